/*
 * Connects OrderEvaluateActivity's annotated fields to views found under a source view, and sends
 * back-button clicks to its onViewClicked method. The constructor looks up each view by id, and
 * the description string names the field in the error raised when a view is missing or has the
 * wrong type. unbind reverses this by clearing every field and the click listener, and it can run
 * only once per instance.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.R;

public class OrderEvaluateActivity_ViewBinding<T extends OrderEvaluateActivity> implements Unbinder {
	/**
	 * The activity whose fields are filled; set to null by unbind, which marks the binding as
	 * cleared.
	 */
	protected T target;

	/**
	 * Keeps the back-button view so unbind can remove the click listener that refers to target.
	 */
	private View view2131231110;

	@UiThread
	public OrderEvaluateActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// One lookup serves two purposes: the view is cast to ImageView for the field and also
		// kept in view for the click wiring below.
		target.ibtnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'"), R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
		view2131231110 = view;
		// The debouncing listener drops extra clicks that arrive together, so a double tap does
		// not call onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
		target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here, because the last step below nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ibtnBack = null;
		target.tvTitle = null;
		target.tvTitleRight = null;
		target.tablayout = null;
		target.viewpager = null;
		target.contentLayout = null;
		target.emptyLayout = null;
		target.tvLeftText = null;
		target.toolbar = null;

		// Removing the listener drops the anonymous class's reference to target, so the view no
		// longer holds the activity.
		view2131231110.setOnClickListener(null);
		view2131231110 = null;

		this.target = null;
	}
}

/*
 * Binds the activity's nine view fields to views found by id under the given root, and clears them
 * again on unbind. The constructor must run after the layout is set so that every id can be found,
 * and unbind may be called only once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ChooseSchoolActivity_ViewBinding<T extends ChooseSchoolActivity> implements Unbinder {
	/**
	 * Holds the activity between construction and unbind; null marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public ChooseSchoolActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is absent or the view has another type,
		// so a layout that drops one of these views fails at creation.
		target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
		target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.rightBar = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'rightBar'", LinearLayout.class);
		target.tagtv = Utils.findRequiredViewAsType(source, R.id.tagtv, "field 'tagtv'", TextView.class);
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call fails here rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ibtnBack = null;
		target.tvLeftText = null;
		target.tvTitle = null;
		target.tvTitleRight = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.rightBar = null;
		target.tagtv = null;
		target.tvSearch = null;

		// Dropping the reference releases the activity and arms the check above.
		this.target = null;
	}
}

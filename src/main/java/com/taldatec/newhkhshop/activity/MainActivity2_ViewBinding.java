package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.UnSlideViewPager;

/**
 * ButterKnife binding for MainActivity2. It finds views in source, stores them in the target's
 * fields and routes clicks on the four tab layouts to onViewClicked.
 */
public class MainActivity2_ViewBinding<T extends MainActivity2> implements Unbinder {
  protected T target;

  /**
   * The clickable layouts are kept here so unbind can detach their listeners.
   */
  private View view2131231336;

  private View view2131231334;

  private View view2131231328;

  private View view2131231352;

  @UiThread
  public MainActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from source or the view has another type. The
    // quoted text names the field in that error.
    target.iamgeHome = Utils.findRequiredViewAsType(source, R.id.iamge_home, "field 'iamgeHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    view2131231336 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four layouts share this handler; the clicked view is passed on so the target can
        // tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.iamgeFenlei = Utils.findRequiredViewAsType(source, R.id.iamge_fenlei, "field 'iamgeFenlei'", ImageView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fenlei, "field 'layoutFenlei' and method 'onViewClicked'");
    target.layoutFenlei = Utils.castView(view, R.id.layout_fenlei, "field 'layoutFenlei'", LinearLayout.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iamgeCar = Utils.findRequiredViewAsType(source, R.id.iamge_car, "field 'iamgeCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layoutCar' and method 'onViewClicked'");
    target.layoutCar = Utils.castView(view, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iamgeUser = Utils.findRequiredViewAsType(source, R.id.iamge_user, "field 'iamgeUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", UnSlideViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iamgeHome = null;
    target.tvHome = null;
    target.layoutHome = null;
    target.iamgeFenlei = null;
    target.tvFenlei = null;
    target.layoutFenlei = null;
    target.iamgeCar = null;
    target.tvCar = null;
    target.layoutCar = null;
    target.iamgeUser = null;
    target.tvUser = null;
    target.layoutUser = null;
    target.viewpager = null;
    target.tvCount = null;

    // Detaching the listeners drops the views' references to target, which the anonymous listeners
    // hold.
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;

    this.target = null;
  }
}

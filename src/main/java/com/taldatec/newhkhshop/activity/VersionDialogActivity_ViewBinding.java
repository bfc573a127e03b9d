/*
 * At bind time, looks up the version and content texts plus the cancel and download texts. The
 * last two get debouncing listeners that both call onViewClicked, which picks the action by view
 * id. The cancel text is bound and given a listener even when the activity hides it afterwards.
 * unbind clears the four fields, detaches both listeners and nulls target, after which another
 * unbind throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds VersionDialogActivity's views by id and routes their clicks.
 */
public class VersionDialogActivity_ViewBinding<T extends VersionDialogActivity> implements Unbinder {
  protected T target;

  private View viewtv_cancel;

  private View viewtv_download;

  @UiThread
  public VersionDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Declared once and reused for both clickable views. The two plain text views need no listener
    // and skip it.
    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewtv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewtv_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvDownload = null;

    // Listeners are removed through the kept references, because the fields above are already
    // null.
    viewtv_cancel.setOnClickListener(null);
    viewtv_cancel = null;
    viewtv_download.setOnClickListener(null);
    viewtv_download = null;

    this.target = null;
  }
}

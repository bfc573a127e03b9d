/*
 * Wires an after-sale application screen's layout views into fields of the activity and routes the
 * clicks on six of those views to the activity's single onViewClicked method. The constructor
 * looks up every view in the given root, casts it to the field's type and assigns it, so all
 * lookups happen once, up front, on the UI thread. The six clickable views are also kept in this
 * object's own fields, because unbind needs them to detach their listeners after the activity's
 * fields are nulled. Calls must go in this order: construct once, then call unbind at most once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Implements Butterknife's Unbinder so the activity can keep this object and release its views
 * later; the type parameter lets a subclass of the activity be bound with the same code.
 */
public class OrderApplyAfterSaleActivity_ViewBinding<T extends OrderApplyAfterSaleActivity> implements Unbinder {
   /**
    * Set in the constructor and cleared at the end of unbind; null afterwards marks the bindings
    * as released, which is how a second unbind is detected.
    */
   protected T target;
   /**
    * Each click field holds the exact view that received a listener, kept separately from the
    * activity's field so unbind can remove the listener even after that field is nulled.
    */
   private View clickIbtnBack;
   private View clickServiceType;
   private View clickReasonType;
   private View clickComfirm;
   private View clickApplyReturn;
   private View clickApplyExchange;

   /**
    * Any id missing from the source hierarchy, or a view of the wrong class, makes the lookup
    * throw at once with the quoted description in the message, so a layout change fails here
    * rather than later as a null field.
    */
   @UiThread
   public OrderApplyAfterSaleActivity_ViewBinding(final T target, View source) {
      this.target = target;
      View view;
      // Looked up untyped first because the same view is both cast into the field and kept as a
      // click target; the description names both uses for the error message.
      view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
      target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
      this.clickIbtnBack = view;
      // The debouncing listener drops repeat taps that arrive before its re-enable step has run on
      // the main thread, so a quick double tap does not start the back action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Every clickable view sends itself as the argument; for example, a tap on
            // apply_exchange calls onViewClicked with that view, so the activity must tell the six
            // sources apart by their ids.
            target.onViewClicked(clicked);
         }
      });
      // Views with no click handling need no local reference and are found and cast in one call.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
      target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
      target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // Same pattern as the back button: the layout row becomes both a field and a click source.
      view = Utils.findRequiredView(source, R.id.service_type_layout, "field 'serviceTypeLayout' and method 'onViewClicked'");
      target.serviceTypeLayout = Utils.castView(view, R.id.service_type_layout, "field 'serviceTypeLayout'", RelativeLayout.class);
      this.clickServiceType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.reason_type_layout, "field 'reasonTypeLayout' and method 'onViewClicked'");
      target.reasonTypeLayout = Utils.castView(view, R.id.reason_type_layout, "field 'reasonTypeLayout'", RelativeLayout.class);
      this.clickReasonType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
      // The id, field and description all use the spelling comfirm, so a layout and activity
      // renamed to another spelling would need this lookup changed to match.
      view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
      target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
      this.clickComfirm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
      target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
      target.applyCurrent = Utils.findRequiredViewAsType(source, R.id.apply_current, "field 'applyCurrent'", TextView.class);
      view = Utils.findRequiredView(source, R.id.apply_return, "field 'applyReturn' and method 'onViewClicked'");
      target.applyReturn = Utils.castView(view, R.id.apply_return, "field 'applyReturn'", TextView.class);
      this.clickApplyReturn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.apply_exchange, "field 'applyExchange' and method 'onViewClicked'");
      target.applyExchange = Utils.castView(view, R.id.apply_exchange, "field 'applyExchange'", TextView.class);
      this.clickApplyExchange = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.reasonCurrent = Utils.findRequiredViewAsType(source, R.id.reason_current, "field 'reasonCurrent'", TextView.class);
      target.rightIcon1 = Utils.findRequiredViewAsType(source, R.id.right_icon_1, "field 'rightIcon1'", ImageView.class);
      target.rightIcon2 = Utils.findRequiredViewAsType(source, R.id.right_icon_2, "field 'rightIcon2'", ImageView.class);
      target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
      target.detainPostMoney = Utils.findRequiredViewAsType(source, R.id.detain_post_money, "field 'detainPostMoney'", TextView.class);
      target.detainGiftMoney = Utils.findRequiredViewAsType(source, R.id.detain_gift_money, "field 'detainGiftMoney'", TextView.class);
      target.detainYhqMoney = Utils.findRequiredViewAsType(source, R.id.detain_yhq_money, "field 'detainYhqMoney'", TextView.class);
      target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
      target.detainJfMoney = Utils.findRequiredViewAsType(source, R.id.detain_jf_money, "field 'detainJfMoney'", TextView.class);
      target.returnJfMoney = Utils.findRequiredViewAsType(source, R.id.return_jf_money, "field 'returnJfMoney'", TextView.class);
      target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
      // Left as a plain View because the field has no narrower type to cast to; the lookup still
      // fails if the id is absent.
      target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
      target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
      target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
      target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
      target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
      target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
      target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
      target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
      target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
      target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
      target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
      target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
   }

   /**
    * Marked CallSuper so a subclass that overrides unbind must still run this body and release
    * these references.
    */
   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Guards against a second call: once target is null, calling again throws instead of
      // silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling each field drops the activity's references to the view tree, so the views can
         // be collected once the screen is gone; code that reads these fields after unbind gets
         // null.
         target.ibtnBack = null;
         target.tvTitle = null;
         target.tvTitleRight = null;
         target.name = null;
         target.phone = null;
         target.address = null;
         target.recyclerView = null;
         target.serviceTypeLayout = null;
         target.reasonTypeLayout = null;
         target.returnMoney = null;
         target.comfirm = null;
         target.photoList = null;
         target.reasonLayout = null;
         target.applyCurrent = null;
         target.applyReturn = null;
         target.applyExchange = null;
         target.reasonCurrent = null;
         target.rightIcon1 = null;
         target.rightIcon2 = null;
         target.photoLayout = null;
         target.detainPostMoney = null;
         target.detainGiftMoney = null;
         target.detainYhqMoney = null;
         target.text9 = null;
         target.detainJfMoney = null;
         target.returnJfMoney = null;
         target.contentLayout = null;
         target.tvLeftText = null;
         target.toolbar = null;
         target.view1 = null;
         target.text1 = null;
         target.text2 = null;
         target.view2 = null;
         target.text5 = null;
         target.text6 = null;
         target.text7 = null;
         target.text8 = null;
         target.text10 = null;
         target.text11 = null;
         target.text3 = null;
         target.paySuibiCount = null;
         // Listeners are cleared on the saved views, not through the activity fields, which were
         // already nulled above; each anonymous listener captures the target, so leaving it
         // attached would keep the activity reachable through the view.
         this.clickIbtnBack.setOnClickListener(null);
         this.clickIbtnBack = null;
         this.clickServiceType.setOnClickListener(null);
         this.clickServiceType = null;
         this.clickReasonType.setOnClickListener(null);
         this.clickReasonType = null;
         this.clickComfirm.setOnClickListener(null);
         this.clickComfirm = null;
         this.clickApplyReturn.setOnClickListener(null);
         this.clickApplyReturn = null;
         this.clickApplyExchange.setOnClickListener(null);
         this.clickApplyExchange = null;
         // Cleared last, after every step that used it, so the guard above only trips once the
         // unbinding has fully completed.
         this.target = null;
      }
   }
}

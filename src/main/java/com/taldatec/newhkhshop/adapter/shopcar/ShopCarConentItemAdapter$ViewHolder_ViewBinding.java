/*
 * Connects the thirteen child views of one cart row to the matching fields of a
 * ShopCarConentItemAdapter.ViewHolder, and can later disconnect them. The constructor looks up
 * each view by resource id inside the row and stores it in the holder. unbind sets the same fields
 * back to null and drops the target. Because of that, the binding can be cleared only once.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarConentItemAdapter$ViewHolder_ViewBinding<T extends ShopCarConentItemAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * The holder whose fields are filled. It is kept only so that unbind can reach it, and null here
   * means the bindings are already cleared.
   */
  protected T target;
  
  /**
   * Every lookup is limited to the given row view. Each id must exist there with the stated type,
   * or the ButterKnife helper fails and uses the quoted field name in its message.
   */
  @UiThread
  public ShopCarConentItemAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.chkCartItemCheck = Utils.findRequiredViewAsType(view, R.id.chk_cart_item_check, "field 'chkCartItemCheck'", ImageView.class);
    target.ivCartItemImg = Utils.findRequiredViewAsType(view, R.id.iv_cart_item_img, "field 'ivCartItemImg'", ImageView.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(view, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvCartItemName = Utils.findRequiredViewAsType(view, R.id.tv_cart_item_name, "field 'tvCartItemName'", TextView.class);
    target.tvCartItemMiaoshu = Utils.findRequiredViewAsType(view, R.id.tv_cart_item_miaoshu, "field 'tvCartItemMiaoshu'", TextView.class);
    target.tvCartItemPrice = Utils.findRequiredViewAsType(view, R.id.tv_cart_item_price, "field 'tvCartItemPrice'", TextView.class);
    target.ibtnCartItemNumDesc = Utils.findRequiredViewAsType(view, R.id.ibtn_cart_item_num_desc, "field 'ibtnCartItemNumDesc'", ImageView.class);
    // The quantity view is bound as an EditText, despite its tv prefix, because the adapter lets
    // the user type into it.
    target.tvCartItemNum = Utils.findRequiredViewAsType(view, R.id.tv_cart_item_num, "field 'tvCartItemNum'", EditText.class);
    target.ibtnCartItemNumAdd = Utils.findRequiredViewAsType(view, R.id.ibtn_cart_item_num_add, "field 'ibtnCartItemNumAdd'", ImageView.class);
    target.tvKeyongjifen = Utils.findRequiredViewAsType(view, R.id.tv_keyongjifen, "field 'tvKeyongjifen'", TextView.class);
    target.llKyjifen = Utils.findRequiredViewAsType(view, R.id.ll_kyjifen, "field 'llKyjifen'", LinearLayout.class);
    target.tvSb = Utils.findRequiredViewAsType(view, R.id.tv_sb, "field 'tvSb'", TextView.class);
    target.lvZengpin = Utils.findRequiredViewAsType(view, R.id.lv_zengpin, "field 'lvZengpin'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws, so this is a one-time call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.chkCartItemCheck = null;
    target.ivCartItemImg = null;
    target.llBiaoqian = null;
    target.tvCartItemName = null;
    target.tvCartItemMiaoshu = null;
    target.tvCartItemPrice = null;
    target.ibtnCartItemNumDesc = null;
    target.tvCartItemNum = null;
    target.ibtnCartItemNumAdd = null;
    target.tvKeyongjifen = null;
    target.llKyjifen = null;
    target.tvSb = null;
    target.lvZengpin = null;
    // Clearing the reference last marks the binding as spent for the guard above.
    this.target = null;
  }
}

/*
 * Connects a GoodsDetailFragment1 to its inflated layout. The constructor finds each required view
 * by resource id under the given root, casts it to the field's type and stores it on the fragment.
 * Five of those views also get debounced click listeners, and all five forward to the fragment's
 * single onViewClicked handler. The binder keeps its own reference to those five views. unbind may
 * be called once; after it, the fragment's view fields are null, the listeners are detached and
 * the binder no longer refers to the fragment.
 */
package com.taldatec.newhkhshop.fragment;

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

import com.example.library.widget.GiftView;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.MyScrollView;
import com.taldatec.newhkhshop.widget.PullUpToLoadMore;
import com.taldatec.newhkhshop.widget.ScrollWebView;
import com.youth.banner.Banner;

public class GoodsDetailFragment1_ViewBinding<T extends GoodsDetailFragment1> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind,
   * which treats null here as proof of an earlier unbind.
   */
  protected T target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled the fragment's own references.
   */
  private View layout1ClickView;

  private View layout2ClickView;

  private View layout3ClickView;

  private View layout4ClickView;

  private View showMoreEvluateClickView;

  /**
   * Must run on the main thread because it attaches click listeners to views. source is the root
   * the ids are searched under. A missing id or a view of the wrong type makes Utils throw, and
   * the quoted field text goes into the message.
   */
  @UiThread
  public GoodsDetailFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast View so that the same instance is both
    // cast into the fragment field and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsTagLayout = Utils.findRequiredViewAsType(source, R.id.goods_tag_layout, "field 'goodsTagLayout'", LinearLayout.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    target.layout1Text1 = Utils.findRequiredViewAsType(source, R.id.layout1_text1, "field 'layout1Text1'", TextView.class);
    target.layout1Image1 = Utils.findRequiredViewAsType(source, R.id.layout1_image1, "field 'layout1Image1'", ImageView.class);
    target.layout1Count = Utils.findRequiredViewAsType(source, R.id.layout1_count, "field 'layout1Count'", TextView.class);
    target.layout1Class = Utils.findRequiredViewAsType(source, R.id.layout1_class, "field 'layout1Class'", TextView.class);
    // The lookup is split into findRequiredView and then castView, so the uncast view can also be
    // kept in layout1ClickView. The description names both the field and the method, so an error
    // message points at both bindings.
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    layout1ClickView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick. Its
    // guard is shared by every debounced listener, so quick taps on two different layouts also
    // count as repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this one method with the clicked view, so the fragment can only
        // tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.layout2Text1 = Utils.findRequiredViewAsType(source, R.id.layout2_text1, "field 'layout2Text1'", TextView.class);
    target.layout2Image1 = Utils.findRequiredViewAsType(source, R.id.layout2_image1, "field 'layout2Image1'", ImageView.class);
    target.layout2Count = Utils.findRequiredViewAsType(source, R.id.layout2_count, "field 'layout2Count'", TextView.class);
    target.layout2Class = Utils.findRequiredViewAsType(source, R.id.layout2_class, "field 'layout2Class'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    layout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout3Text1 = Utils.findRequiredViewAsType(source, R.id.layout3_text1, "field 'layout3Text1'", TextView.class);
    target.layout3Image1 = Utils.findRequiredViewAsType(source, R.id.layout3_image1, "field 'layout3Image1'", ImageView.class);
    target.layout3Count = Utils.findRequiredViewAsType(source, R.id.layout3_count, "field 'layout3Count'", TextView.class);
    target.layout3Class = Utils.findRequiredViewAsType(source, R.id.layout3_class, "field 'layout3Class'", TextView.class);
    target.layout3Name = Utils.findRequiredViewAsType(source, R.id.layout3_name, "field 'layout3Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    layout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout4Text1 = Utils.findRequiredViewAsType(source, R.id.layout4_text1, "field 'layout4Text1'", TextView.class);
    target.layout4Image1 = Utils.findRequiredViewAsType(source, R.id.layout4_image1, "field 'layout4Image1'", ImageView.class);
    target.layout4Count = Utils.findRequiredViewAsType(source, R.id.layout4_count, "field 'layout4Count'", TextView.class);
    target.layout4Name = Utils.findRequiredViewAsType(source, R.id.layout4_name, "field 'layout4Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = Utils.castView(view, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
    layout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same two-step lookup as the four layouts, but this field's type is TextView instead
    // of RelativeLayout.
    view = Utils.findRequiredView(source, R.id.show_more_evluate, "field 'showMoreEvluate' and method 'onViewClicked'");
    target.showMoreEvluate = Utils.castView(view, R.id.show_more_evluate, "field 'showMoreEvluate'", TextView.class);
    showMoreEvluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners. Each still throws if its id is absent from
    // source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.goodsTagText = Utils.findRequiredViewAsType(source, R.id.goods_tag_text, "field 'goodsTagText'", TextView.class);
    target.jxmsText = Utils.findRequiredViewAsType(source, R.id.jxms_text, "field 'jxmsText'", TextView.class);
    target.originalMoney = Utils.findRequiredViewAsType(source, R.id.original_money, "field 'originalMoney'", TextView.class);
    target.jxTimeLayout = Utils.findRequiredViewAsType(source, R.id.jx_time_layout, "field 'jxTimeLayout'", LinearLayout.class);
    target.layoutbaoyouClass = Utils.findRequiredViewAsType(source, R.id.layoutbaoyou_class, "field 'layoutbaoyouClass'", TextView.class);
    target.layoutBaoyou = Utils.findRequiredViewAsType(source, R.id.layout_baoyou, "field 'layoutBaoyou'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownTextView.class);
    target.recyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recyclerView_shop, "field 'recyclerViewShop'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.goodsBiaoqian = Utils.findRequiredViewAsType(source, R.id.goods_biaoqian, "field 'goodsBiaoqian'", TextView.class);
    target.layoutbaoyouText1 = Utils.findRequiredViewAsType(source, R.id.layoutbaoyou_text1, "field 'layoutbaoyouText1'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ScrollWebView.class);
    target.uptoloadview = Utils.findRequiredViewAsType(source, R.id.uptoloadview, "field 'uptoloadview'", PullUpToLoadMore.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", GiftView.class);
    target.layoutjifenClass = Utils.findRequiredViewAsType(source, R.id.layoutjifen_class, "field 'layoutjifenClass'", TextView.class);
    // Fetched without a cast, so any View type under this id is accepted.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.layoutpeisongClass = Utils.findRequiredViewAsType(source, R.id.layoutpeisong_class, "field 'layoutpeisongClass'", TextView.class);
    target.layoutPeisong = Utils.findRequiredViewAsType(source, R.id.layout_peisong, "field 'layoutPeisong'", RelativeLayout.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field means the fragment no longer holds any part of the view tree once
    // unbound.
    target.banner = null;
    target.goodsName = null;
    target.goodsTagLayout = null;
    target.goodsMoney = null;
    target.layout1Text1 = null;
    target.layout1Image1 = null;
    target.layout1Count = null;
    target.layout1Class = null;
    target.layout1 = null;
    target.layout2Text1 = null;
    target.layout2Image1 = null;
    target.layout2Count = null;
    target.layout2Class = null;
    target.layout2 = null;
    target.layout3Text1 = null;
    target.layout3Image1 = null;
    target.layout3Count = null;
    target.layout3Class = null;
    target.layout3Name = null;
    target.layout3 = null;
    target.layout4Text1 = null;
    target.layout4Image1 = null;
    target.layout4Count = null;
    target.layout4Name = null;
    target.layout4 = null;
    target.showMoreEvluate = null;
    target.recyclerView = null;
    target.scrollview = null;
    target.goodsTagText = null;
    target.jxmsText = null;
    target.originalMoney = null;
    target.jxTimeLayout = null;
    target.layoutbaoyouClass = null;
    target.layoutBaoyou = null;
    target.tvTime = null;
    target.recyclerViewShop = null;
    target.ivMore = null;
    target.tv = null;
    target.goodsBiaoqian = null;
    target.layoutbaoyouText1 = null;
    target.webview = null;
    target.uptoloadview = null;
    target.actionIcon = null;
    target.layoutjifenClass = null;
    target.line5 = null;
    target.text11 = null;
    target.layoutpeisongClass = null;
    target.layoutPeisong = null;
    target.tvSb = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // fragment reachable from its view.
    layout1ClickView.setOnClickListener(null);
    layout1ClickView = null;
    layout2ClickView.setOnClickListener(null);
    layout2ClickView = null;
    layout3ClickView.setOnClickListener(null);
    layout3ClickView = null;
    layout4ClickView.setOnClickListener(null);
    layout4ClickView = null;
    showMoreEvluateClickView.setOnClickListener(null);
    showMoreEvluateClickView = null;

    // Cleared last, so the null check at the top fires on any later call.
    this.target = null;
  }
}

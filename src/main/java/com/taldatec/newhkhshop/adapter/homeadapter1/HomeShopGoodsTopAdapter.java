/*
 * Renders a single-row block for a vlayout DelegateAdapter from one CalssShop: its title and, when
 * its msg1 list has entries, a card built from the first entry's image, text, prices and count.
 * Tapping the card opens GoodsDetailActivity. The constructor fixes a LinearLayoutHelper at one
 * item, which matches getItemCount, so the parent always lays out exactly one view for this block.
 * Each bind reads only the stored CalssShop, so new data needs a new adapter or a rebind.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.bean.CalssShop;
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

public class HomeShopGoodsTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * The CalssShop being shown. It is read on every bind and never replaced after construction.
     */
    CalssShop homeZhuanQu;
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp;
    /**
     * Chosen by the caller and returned unchanged by getItemViewType for every position.
     */
    private int viewType;

    public HomeShopGoodsTopAdapter(Context context,int viewType, CalssShop homeZhuanQu, RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.homeZhuanQu = homeZhuanQu;
        this.clickHelp = clickHelp;
        layoutHelper = new LinearLayoutHelper();
        // Kept at 1 to agree with getItemCount, so vlayout reserves exactly one row for this
        // block.
        layoutHelper.setItemCount(1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_shop_xinpin_top_view1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //顶部新品推荐
        CalssShop item = homeZhuanQu;
        // Each view is looked up by id in the inflated layout through BaseViewHolder.getView.
        TextView tvClassName = holder.getView(R.id.tv_class_name);LinearLayout llClassLayout = holder.getView(R.id.ll_class_layout); ImageView ivShopTuClass = holder.getView(R.id.iv_shop_tu_class); TextView tvShopNameClass = holder.getView(R.id.tv_shop_name_class); TextView tvShopMoneyXianClass = holder.getView(R.id.tv_shop_money_xian_class); TextView tvShopMiaoshuClass = holder.getView(R.id.tv_shop_miaoshu_class); TextView tvShopPinglunClass = holder.getView(R.id.tv_shop_pinglun_class);
        LinearLayout llJinfen = holder.getView(R.id.ll_jinfen); TextView tvKyJifen = holder.getView(R.id.tv_ky_jifen);TextView tvSb = holder.getView(R.id.tv_sb);

        // The DIN font is read from assets on every bind, so each bind creates a new Typeface for
        // the price.
        tvShopMoneyXianClass.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/DINMedium.ttf"));
        // The points row and the "水贝付" line are set only when msg1 has an entry. With a null or
        // empty list they keep whatever an earlier bind left in them.
        if (item.getMsg1()!=null&&!item.getMsg1().isEmpty()) {
            if (ToolsUtils.isNotNull((item.getMsg1().get(0)).getCanusejf())) {
                llJinfen.setVisibility(View.VISIBLE);
                tvKyJifen.setText((item.getMsg1().get(0)).getCanusejf());
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the card's height does not
                // change with or without points.
                llJinfen.setVisibility(View.INVISIBLE);
            }
            tvSb.setText("水贝付" + (item.getMsg1().get(0)).getSbprice());
        }
        tvClassName.setText(item.getTitle());
        // The same check runs again here. When it fails, the whole card is GONE and only the title
        // stays visible.
        if (item.getMsg1()!=null&&!item.getMsg1().isEmpty()){
            llClassLayout.setVisibility(View.VISIBLE);
            String img = (item.getMsg1().get(0)).getImg();
            GlideUtil.loadImageBanner(context, Constants.getUrlStr(img), ivShopTuClass, R.mipmap.image_holder_landscape,R.mipmap.image_holder_landscape);
            tvShopMiaoshuClass.setText((item.getMsg1().get(0)).getKeys());
            tvShopMoneyXianClass.setText((item.getMsg1().get(0)).getXsprice());
            tvShopNameClass.setText((item.getMsg1().get(0)).getSalename());
            // The count is capped: empty gives "0人关注", "150" gives "99+人关注", and "42" gives
            // "42人关注". Integer.valueOf throws NumberFormatException on non-numeric text, which
            // ends the bind.
            if (StringUtils.empty(item.getMsg1().get(0).getGzcn())){
                tvShopPinglunClass.setText("0人关注");
            }else if (Integer.valueOf(item.getMsg1().get(0).getGzcn())>99){
                tvShopPinglunClass.setText("99+人关注");
            }else {
                tvShopPinglunClass.setText(item.getMsg1().get(0).getGzcn()+"人关注");
            }
            // A new listener replaces the previous one on each bind. It reads the first msg1 entry
            // when clicked, not when bound.
            llClassLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The entry's pid and id are passed as the "pid" and "cid" extras.
                    intent.putExtra("pid",item.getMsg1().get(0).getPid());
                    intent.putExtra("cid",item.getMsg1().get(0).getId());
                    context.startActivity(intent);
                }
            });
        }else {
            // GONE removes the card's space entirely.
            llClassLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}

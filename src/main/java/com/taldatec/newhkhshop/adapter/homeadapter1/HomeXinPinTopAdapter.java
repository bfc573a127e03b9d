/*
 * Renders one header block for a HomeZhuanQu. It shows a banner image whose address is built from
 * the item's title, and a product card built from the first msg1 entry; tapping the card opens
 * GoodsDetailActivity. Like HomeShopGoodsTopAdapter it takes exactly one vlayout row, but it reads
 * msg1.get(0) with no emptiness check. msg1 must therefore be non-null and non-empty before the
 * block is bound. The detail screen gets the entry's urlid and cid.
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
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

public class HomeXinPinTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * The only data source for this block. It is read on every bind.
     */
    HomeZhuanQu homeZhuanQu;
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp;
    private int viewType;

    public HomeXinPinTopAdapter(Context context,int viewType, HomeZhuanQu homeZhuanQu, RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.homeZhuanQu = homeZhuanQu;
        this.clickHelp = clickHelp;
        layoutHelper = new LinearLayoutHelper();
        // One row, in step with getItemCount.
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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_xinpin_top_view1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //顶部新品推荐
        HomeZhuanQu item = homeZhuanQu;
        ImageView ivShopToutu = holder.getView(R.id.iv_shop_toutu);
        LinearLayout llClassLayout = holder.getView(R.id.ll_class_layout);
        ImageView ivShopTuClass = holder.getView(R.id.iv_shop_tu_class);
        TextView tvShopNameClass = holder.getView(R.id.tv_shop_name_class);
        TextView tvShopMoneyXianClass = holder.getView(R.id.tv_shop_money_xian_class);
        TextView tvShopMiaoshuClass = holder.getView(R.id.tv_shop_miaoshu_class);
        TextView tvShopPinglunClass = holder.getView(R.id.tv_shop_pinglun_class);
        LinearLayout llJinfen = holder.getView(R.id.ll_jinfen);
        TextView tvKyJifen = holder.getView(R.id.tv_ky_jifen);
        TextView tvSb = holder.getView(R.id.tv_sb);
        // The font is read from assets on every bind, which creates a new Typeface each time.
        tvShopMoneyXianClass.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/DINMedium.ttf"));
        // The title string, not an image field, goes through Constants.getUrlStr to form the
        // banner's address.
        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(item.getTitle()), ivShopToutu, R.mipmap.image_holder_landscape,R.mipmap.image_holder_landscape);
        String img = (item.getMsg1().get(0)).getImg();
        // The product image uses loadImageBanner, while the banner above uses loadImageFitCenter.
        GlideUtil.loadImageBanner(context, Constants.getUrlStr(img), ivShopTuClass, R.mipmap.image_holder_landscape,R.mipmap.image_holder_landscape);
        if (ToolsUtils.isNotNull((item.getMsg1().get(0)).getCanusejf())) {
            llJinfen.setVisibility(View.VISIBLE);
            tvKyJifen.setText((item.getMsg1().get(0)).getCanusejf());
        } else {
            // INVISIBLE keeps the points row's height in the card.
            llJinfen.setVisibility(View.INVISIBLE);
        }
        tvShopMiaoshuClass.setText((item.getMsg1().get(0)).getKeys());
        tvShopMoneyXianClass.setText((item.getMsg1().get(0)).getXsprice());
        tvSb.setText("水贝付"+(item.getMsg1().get(0)).getSbprice());
        tvShopNameClass.setText((item.getMsg1().get(0)).getSalename());
        // The count takes the "人关注" suffix: empty gives "0人关注", "300" gives "99+人关注", and "7"
        // gives "7人关注". A non-numeric value throws NumberFormatException.
        if (StringUtils.empty(item.getMsg1().get(0).getGzcn())){
            tvShopPinglunClass.setText("0人关注");
        }else if (Integer.valueOf(item.getMsg1().get(0).getGzcn())>99){
            tvShopPinglunClass.setText("99+人关注");
        }else {
            tvShopPinglunClass.setText(item.getMsg1().get(0).getGzcn()+"人关注");
        }
        // The card is never hidden in this adapter. Its listener is replaced on each bind and
        // reads the entry when clicked.
        llClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // urlid is sent as "pid" and cid as "cid", unlike the pid and id used by the other
                // adapters.
                intent.putExtra("pid",item.getMsg1().get(0).getUrlid());
                intent.putExtra("cid",item.getMsg1().get(0).getCid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}

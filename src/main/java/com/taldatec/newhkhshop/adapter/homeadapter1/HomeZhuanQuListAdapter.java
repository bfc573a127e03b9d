/*
 * Shows a list of HomeZhuanQuDet products as a two-column grid section inside a vlayout
 * DelegateAdapter. The constructor builds one GridLayoutHelper from the list's size, and
 * onCreateLayoutHelper hands that helper to the delegate layout. Each bound cell is filled with
 * the image, name, keywords, price, points, a capped count badge and an optional activity tag.
 * Tapping a cell opens GoodsDetailActivity for that product. The list reference is stored as
 * given, so later changes to it are seen by getItemCount and onBindViewHolder.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.bean.HomeZhuanQuDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * 商品列表适配器（2列）
 */

public class HomeZhuanQuListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Used to inflate cells, read colors and font assets, load images and start the detail
     * activity.
     */
    private Context context;
    /**
     * Returned for every position, so all cells of this section report one view type.
     */
    private int viewType;
    private List<HomeZhuanQuDet> homeZhuanQu;
    private RecyclerViewItemClickHelp<HomeZhuanQuDet> clickHelp;
    private GridLayoutHelper layoutHelper;

    /**
     * Layout setup happens once here: the helper's item count is taken from the list size at
     * construction, while getItemCount reads the live size; a null list throws at size().
     */
    public HomeZhuanQuListAdapter(Context context, int viewType, List<HomeZhuanQuDet> homeZhuanQu, RecyclerViewItemClickHelp<HomeZhuanQuDet> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.homeZhuanQu = homeZhuanQu;
        this.clickHelp = clickHelp;
        layoutHelper = new GridLayoutHelper(2);/***** 此处设置列数为2 *****/
        layoutHelper.setGap(20);//设置组件间的水平间距
        layoutHelper.setVGap(20);//设置组件间的垂直间距
        layoutHelper.setPaddingLeft(20);
        layoutHelper.setPaddingRight(20);
        // With auto-expand off, a lone last item keeps single-column width instead of stretching
        // across both columns.
        layoutHelper.setAutoExpand(false);// 是否自动填充空格
        layoutHelper.setBgColor(context.getResources().getColor(R.color.color_fa));
        layoutHelper.setItemCount(homeZhuanQu.size());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_zhuanqu_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final HomeZhuanQuDet det = homeZhuanQu.get(position);
        LinearLayout llDibuShop1 = holder.getView(R.id.ll_dibu_shop_1);
        ImageView ivShopTu1 = holder.getView(R.id.iv_shop_tu1);
        TextView tvShopName1 = holder.getView(R.id.tv_shop_name1);
        TextView tvShopMiaoshu1 = holder.getView(R.id.tv_shop_miaoshu1);
        TextView tvShopMoneyXian1 = holder.getView(R.id.tv_shop_money_xian1);
        TextView tvShopMiaosha1 = holder.getView(R.id.tv_shop_miaosha1);
        TextView tvShopPinglun1 = holder.getView(R.id.tv_shop_pinglun1);
        LinearLayout llJinfen = holder.getView(R.id.ll_jinfen);
        TextView tvKyJifen = holder.getView(R.id.tv_ky_jifen);
        TextView tvSb = holder.getView(R.id.tv_sb);

        // The font is loaded from assets on every bind and applied only to the price text.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINMedium.ttf");
        tvShopMoneyXian1.setTypeface(typeface);

        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(det.getImg()), ivShopTu1);
        tvShopName1.setText(det.getSalename());
        tvShopMiaoshu1.setText(det.getKeys());
        tvShopMoneyXian1.setText(det.getXsprice());
        // The price is prefixed with a fixed label, e.g. sbprice "120" is shown as "水贝付120".
        tvSb.setText("水贝付"+det.getSbprice());
        if (ToolsUtils.isNotNull(det.getCanusejf())) {  //可使用积分
            llJinfen.setVisibility(View.VISIBLE);
            tvKyJifen.setText(det.getCanusejf());
        } else {
            // INVISIBLE rather than GONE keeps the points row's space, so cells with and without
            // points keep the same layout height.
            llJinfen.setVisibility(View.INVISIBLE);
        }
        // The count is capped for display: empty gives "0", "150" gives "99+", "42" stays "42"; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.empty(det.getGzcn())) {
            tvShopPinglun1.setText("0");
        } else if (Integer.valueOf(det.getGzcn()) > 99) {
            tvShopPinglun1.setText("99+");
        } else {
            tvShopPinglun1.setText(det.getGzcn());
        }
        if (ToolsUtils.isNotNull(det.getActtype())) {
            tvShopMiaosha1.setVisibility(View.VISIBLE);
            tvShopMiaosha1.setText(det.getActtype());
        } else {
            // GONE removes the tag's space entirely when no activity type is present.
            tvShopMiaosha1.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures the final det, so a recycled view
        // always opens the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The product id is taken from getUrlid, not a separate product id field.
                intent.putExtra("pid",det.getUrlid());
                intent.putExtra("cid",det.getCid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeZhuanQu.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}

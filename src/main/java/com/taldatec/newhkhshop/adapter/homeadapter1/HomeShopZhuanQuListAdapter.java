/*
 * Fills a two-column vlayout grid with one cell per ClassShopDet in the list. Each cell shows an
 * image, name, keys, prices, a capped count, an optional activity tag and an optional points row.
 * Tapping a cell opens GoodsDetailActivity with that entry's pid and id. The grid helper is
 * configured once in the constructor, and its item count is taken from the list size at that
 * moment. getItemCount reads the list size live on every call.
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
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class HomeShopZhuanQuListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private GridLayoutHelper layoutHelper;
    /**
     * Held by reference. Its size drives getItemCount on every call, but sets the helper count
     * only once.
     */
    private List<ClassShopDet> homeZhuanQu;
    private Context context;
    private RecyclerViewItemClickHelp<ClassShopDet> clickHelp;
    private int viewType;

    public HomeShopZhuanQuListAdapter(Context context,int viewType, List<ClassShopDet> homeZhuanQu, RecyclerViewItemClickHelp<ClassShopDet> clickHelp) {

        this.context = context;
        this.viewType = viewType;
        this.homeZhuanQu = homeZhuanQu;
        this.clickHelp = clickHelp;
        // GridLayoutHelper(2) gives two columns. The gap and left and right padding values are
        // passed to vlayout as they stand.
        layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setGap(20);
        layoutHelper.setPaddingRight(30);
        layoutHelper.setPaddingLeft(30);
        // With auto-expand off, an odd last item stays half width instead of stretching across
        // both columns.
        layoutHelper.setAutoExpand(false);
        // The color_fa resource is read here for the grid's background.
        layoutHelper.setBgColor(context.getResources().getColor(R.color.color_fa));
        // An empty list gives a count of zero, so the block takes no rows.
        layoutHelper.setItemCount(homeZhuanQu.size());

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return homeZhuanQu.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_other_shop_grid_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //其他普通的Viewholder, 跟普通Adapter使用方法一样
        final ClassShopDet det = homeZhuanQu.get(position);

        LinearLayout llDibuShop1 = holder.getView(R.id.ll_dibu_shop_1);
        ImageView ivShopTu1 = holder.getView(R.id.iv_shop_tu1);
        TextView tvShopName1 = holder.getView(R.id.tv_shop_name1);
        TextView tvShopMiaoshu1 = holder.getView(R.id.tv_shop_miaoshu1);
        TextView tvShopMoneyXian1 = holder.getView(R.id.tv_shop_money_xian1);
        TextView tvShopMiaosha1 = holder.getView(R.id.tv_shop_miaosha1);
        TextView tvShopPinglun1 = holder.getView(R.id.tv_shop_pinglun1);
        LinearLayout llJinfen = holder.getView(R.id.ll_jinfen);
        TextView tvKyJifen = holder.getView(R.id.tv_ky_jifen);TextView tvSb = holder.getView(R.id.tv_sb);
        // Loaded fit-center with no placeholder arguments, unlike the top-card adapters.
        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(det.getImg()), ivShopTu1);
        tvShopMoneyXian1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/DINMedium.ttf"));
        if (ToolsUtils.isNotNull(det.getCanusejf())) {
            llJinfen.setVisibility(View.VISIBLE);
            tvKyJifen.setText(det.getCanusejf());
        } else {
            // INVISIBLE keeps the points row's space, so the two cells in a row line up.
            llJinfen.setVisibility(View.INVISIBLE);
        }
        tvShopName1.setText(det.getSalename());
        tvShopMiaoshu1.setText(det.getKeys());
        tvShopMoneyXian1.setText(det.getXsprice());
        tvSb.setText("水贝付"+det.getSbprice());
        // Shows the bare number, with no suffix: empty gives "0", "120" gives "99+", and "8" gives
        // "8". A non-numeric value makes Integer.valueOf throw.
        if (StringUtils.empty(det.getGzcn())){
            tvShopPinglun1.setText("0");
        }else if (Integer.valueOf(det.getGzcn())>99){
            tvShopPinglun1.setText("99+");
        }else {
            tvShopPinglun1.setText(det.getGzcn());
        }
        // The activity tag uses GONE, so its space collapses when acttype is absent.
        if (ToolsUtils.isNotNull(det.getActtype())){
            tvShopMiaosha1.setVisibility(View.VISIBLE);
            tvShopMiaosha1.setText(det.getActtype());
        }else {
            tvShopMiaosha1.setVisibility(View.GONE);
        }

        // The whole cell is clickable. A fresh listener replaces the old one on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("pid", det.getPid());
                intent.putExtra("cid", det.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}

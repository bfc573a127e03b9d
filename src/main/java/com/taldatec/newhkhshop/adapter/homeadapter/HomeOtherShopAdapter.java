/*
 * Renders the home screen's per-category product blocks. Each CalssShop row shows its title, puts
 * the first ClassShopDet of msg1 in a featured panel, and feeds the rest to a nested two-column
 * grid. onCreateViewHolder inflates the row, the ViewHolder binds its views, onBindViewHolder
 * fills them from getItem, and tapping the featured panel opens GoodsDetailActivity. A null or
 * empty msg1 hides the panel and clears the grid, so a recycled row does not keep another
 * category's content.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.CalssShop;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeOtherShopAdapter extends RecylerViewBaseAdapter<CalssShop> {

    public HomeOtherShopAdapter(Context context, List<CalssShop> data, RecyclerViewItemClickHelp<CalssShop> itme_click) {
        super(context, data, itme_click);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(R.layout.home_other_shop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Logs the position at error level on every bind.
        Log.e("HomeOtherShopAdapter", "shopfragment 新品 " + position);
        CalssShop calssShop = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvClassName.setText(calssShop.getTitle());
            // The first detail entry is the featured product, and the panel is made visible again
            // here because a recycled row may have hidden it for an empty category.
            if (calssShop.getMsg1() != null && !calssShop.getMsg1().isEmpty()) {
                viewHolder.llClassLayout.setVisibility(View.VISIBLE);
                ClassShopDet classShopDet = calssShop.getMsg1().get(0);
                GlideUtil.loadImageBanner(context, Constants.getUrlStr(classShopDet.getImg()),
                        viewHolder.ivShopTuClass, R.mipmap.image_holder_landscape
                        , R.mipmap.image_holder_landscape);
                viewHolder.tvShopNameClass.setText(classShopDet.getSalename());
                viewHolder.tvShopMiaoshuClass.setText(classShopDet.getKeys());
                viewHolder.tvShopMoneyXianClass.setText(classShopDet.getXsprice());
                // The follower count is parsed as an integer, and counts above 99 show the capped
                // label. For example, 150 shows 99+人关注.
                if(ToolsUtils.isNotNull(classShopDet.getGzcn())){
                    // Integer.valueOf throws NumberFormatException for non-numeric text, so gzcn
                    // must hold digits whenever isNotNull accepts it.
                    if ((Integer.valueOf(classShopDet.getGzcn())) > 99) {
                        viewHolder.tvShopPinglunClass.setText("99+人关注");
                    } else {
                        // Counts up to 99 keep the raw text; for example, 42 shows 42人关注.
                        viewHolder.tvShopPinglunClass.setText(classShopDet.getGzcn() + "人关注");
                    }
                } else {
                    // Clearing the label stops a recycled row from showing the previous item's
                    // count.
                    viewHolder.tvShopPinglunClass.setText("");
                }

                // The listener is replaced on each bind, so a recycled panel opens the product it
                // now shows; the detail's id is sent as cid and its pid as pid.
                viewHolder.llClassLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", classShopDet.getPid());
                        intent.putExtra("cid", classShopDet.getId());
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.llClassLayout.setVisibility(View.GONE);
            }



            if (calssShop.getMsg1() != null && !calssShop.getMsg1().isEmpty()) {
                List<ClassShopDet> classShopDetList = new ArrayList<>();
                // Entries from index 1 onward fill the grid. With five entries, entry 0 is
                // featured and entries 1 to 4 form two grid rows of two; with a single entry the
                // grid list stays empty.
                if (calssShop.getMsg1().size() >= 2) {
                    // addAll copies the sublist's elements into the new list, so the grid adapter
                    // does not hold a view backed by msg1.
                    classShopDetList.addAll(calssShop.getMsg1().subList(1, calssShop.getMsg1().size()));
                }
                // A new grid adapter and layout manager are built on every bind, with null passed
                // as the grid's click helper.
                OtherShopGridAdapter otherShopGridAdapter = new OtherShopGridAdapter(context, classShopDetList, null);
                GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 2);
                viewHolder.gridList.setLayoutManager(staggeredGridLayoutManager);
                viewHolder.gridList.setAdapter(otherShopGridAdapter);
            } else {
                // Removing the adapter empties the grid, so a recycled row does not show another
                // category's items.
                viewHolder.gridList.setAdapter(null);
            }
        }
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills through the matching ViewBinding class;
     * it is an inner class so it can read the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.iv_shop_tu_class)
        ImageView ivShopTuClass;
        @BindView(R.id.tv_shop_name_class)
        TextView tvShopNameClass;
        @BindView(R.id.tv_shop_money_xian_class)
        TextView tvShopMoneyXianClass;
        @BindView(R.id.tv_shop_miaoshu_class)
        TextView tvShopMiaoshuClass;
        @BindView(R.id.tv_shop_pinglun_class)
        TextView tvShopPinglunClass;
        @BindView(R.id.ll_class_layout)
        LinearLayout llClassLayout;
        @BindView(R.id.grid_list)
        RecyclerView gridList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The divider is added once per holder rather than in onBindViewHolder, because each
            // addItemDecoration call adds another decoration and rebinding would stack them. The 5
            // dp width is converted to pixels with dip2px.
            gridList.addItemDecoration(new GridDividerItemDecoration(ViewUtils.dip2px(context, 5), context.getResources().getColor(R.color.color_no_006)));
        }
    }
}

/*
 * Binds HomeZhuanQu entries, one block per list position, each with a title image and three
 * product images captioned with a price. The title image goes through GlideUtil, while the three
 * product images load directly with Glide using a rounded-corner transform. A tap on any product
 * image forwards the clicked view's id, the position and the whole entry to the caller's click
 * helper, so the helper tells the three products apart by view id. Placement comes from the
 * LayoutHelper passed in, and the item count follows the list's current size.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class HomeJiFenClassifyAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    private int viewType;
    private List<HomeZhuanQu> list;
    private RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp;
    private LayoutHelper layoutHelper;

    public HomeJiFenClassifyAdapter(Context context, int viewType, List<HomeZhuanQu> list, RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp, LayoutHelper layoutHelper) {
        this.context = context;
        this.viewType = viewType;
        this.list = list;
        this.clickHelp = clickHelp;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_ijfen_classify_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Writes one error-level log line per bind with the bound position.
        Log.e("homecommendfragment", "加载一次adpter : " + position);

        ImageView img0 = (ImageView) holder.getView(R.id.img_0);
        ImageView img1 = holder.getView(R.id.img_1);
        ImageView img2 = holder.getView(R.id.img_2);
        ImageView img3 = holder.getView(R.id.img_3);
        TextView text1 = holder.getView(R.id.text_1);
        TextView text2 = holder.getView(R.id.text_2);
        TextView text3 = holder.getView(R.id.text_3);

        // The position indexes the list directly; it must be below list.size(), which getItemCount
        // reports.
        final HomeZhuanQu homeZhuanQu = list.get(position);
        // One options object with the corner transform is built per bind and shared by all three
        // product loads; the radius is ToolsUtils.dip2px(context, 5f).
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new RoundedCorners(ToolsUtils.dip2px(context, 5f)));
        // The title field is used as the image source as it stands, without passing through
        // Constants.getUrlStr.
        GlideUtil.loadImageFitCenter(context, homeZhuanQu.getTitle(), img0);
        // Requires getMsg1() to hold at least three entries: entries 0, 1 and 2 fill img1, img2
        // and img3 in that order, and a shorter list throws IndexOutOfBoundsException during bind.
        Glide.with(context).load(homeZhuanQu.getMsg1().get(0).getImg()).apply(requestOptions).into(img1);
        Glide.with(context).load(homeZhuanQu.getMsg1().get(1).getImg()).apply(requestOptions).into(img2);
        Glide.with(context).load(homeZhuanQu.getMsg1().get(2).getImg()).apply(requestOptions).into(img3);
        // Each caption pairs with the image at the same index and is the fixed prefix followed by
        // that entry's canusejf; for example, canusejf "199" shows the prefix then 199.
        text1.setText("到手价¥" + homeZhuanQu.getMsg1().get(0).getCanusejf());
        text2.setText("到手价¥" + homeZhuanQu.getMsg1().get(1).getCanusejf());
        text3.setText("到手价¥" + homeZhuanQu.getMsg1().get(2).getCanusejf());

        // All three listeners send the same entry and position, so only v.getId() (img_1, img_2 or
        // img_3) tells the helper which product was tapped; img0 and the texts get no listener.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, homeZhuanQu);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, homeZhuanQu);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, homeZhuanQu);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One block per HomeZhuanQu, read from the list on each call.
        return list.size();
    }
}

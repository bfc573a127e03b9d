/*
 * Lists product comments (ShopPingLunDet), each row showing author, avatar, time, text, score,
 * tags, photos, an optional store reply and an optional follow-up. Comment, reply and follow-up
 * texts pass through StringUtils.base64ToStr before display. Each bind builds fresh child
 * adapters: a three-column PhotoSelecteAdapter grid whose taps open a preview of the comment's
 * photos, and a TagAdapter for the comma-separated mark. Rows are recycled, so every optional
 * section is set VISIBLE or GONE on each bind according to whether its source field is empty.
 */
package com.taldatec.newhkhshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.PingLuanTu;
import com.taldatec.newhkhshop.bean.ShopPingLunDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.DateUtil;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends RecylerViewBaseAdapter<ShopPingLunDet> {

    public GoodsCommentAdapter(Context context, List<ShopPingLunDet> data, RecyclerViewItemClickHelp<ShopPingLunDet> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.goods_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ShopPingLunDet b = getItem(position);
        if (holder instanceof ViewHolder) {

            final int spanCount  = 3;
            // A new grid manager and photo adapter are made on every bind, because a recycled
            // row's nested RecyclerView still holds the previous comment's photos.
            GridLayoutManager lm = new GridLayoutManager(context,spanCount );
            ViewHolder vd = (ViewHolder) holder;
            vd.photoList.setLayoutManager(lm);
            final List<PingLuanTu> pingLuanTus = b.getMsg1();
            // Turned off so the photo grid does not take part in nested scrolling with the outer
            // list.
            vd.photoList.setNestedScrollingEnabled(false);
            vd.photoList.setAdapter(new PhotoSelecteAdapter<PingLuanTu>(context, pingLuanTus, null, R.layout.goods_comment_photo_item, new PhotoSelecteAdapter.AdapterHelpter(){
                @Override
                public void onBindViewHolder(PhotoSelecteAdapter.ViewHolder holder, final int position){
                    GlideUtil.loadImageCenterCrop(context, pingLuanTus.get(position).getImg(), holder.content);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview list is rebuilt from all of this comment's photos and
                            // passed with the tapped index. Tapping the second of three photos
                            // passes index 1 and a three-entry list.
                            List<LocalMedia> lms = new ArrayList<>();
                            for (PingLuanTu s : pingLuanTus) {
                                LocalMedia lm = new LocalMedia();
                                lm.setPath(s.getImg());
                                lms.add(lm);
                            }

                            // The preview call takes an Activity, so with any other kind of
                            // Context the tap does nothing.
                            if (context instanceof Activity) {
                                PictureUtils.preview((Activity) context, position, lms);
                            }
                        }
                    });
                }

            }));

            List<String> tags = new ArrayList<>();
            String mark = b.getMark();
            if (!StringUtils.empty(mark)) {
                vd.text2.setVisibility(View.VISIBLE);
                vd.commentTagList.setVisibility(View.VISIBLE);
                // A mark of "a,b" yields two tags, and a mark without a comma becomes a single
                // tag. String.split drops trailing empty strings, so "a,b," also yields two, while
                // "a,,b" keeps an empty middle tag.
                if(mark.contains(",")){
                    String[] split = mark.split(",");
                    for (String s : split){
                        tags.add(s);
                    }
                }else{
                    tags.add(mark);
                }
            }else{
                vd.text2.setVisibility(View.GONE);
                vd.commentTagList.setVisibility(View.GONE);
            }
            vd.commentTagList.setReadOnly(true);
            vd.commentTagList.setAllSelect(true);
            // The tag adapter is set even when mark is empty. Its list is then empty and the
            // layout has already been hidden above.
            vd.commentTagList.setAdapter(new TagAdapter<String>(tags) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.activity_goods_detail_evaluate_type_item, null, false);

                    tv.setText(s);
                    return tv;
                }
            });

            // The rating starts at 4 stars and is replaced only when a score is present. A score
            // of "5" sets 5 stars and the label "5分". An empty score keeps 4 stars and clears the
            // label.
            vd.rating.setStar((float) 4);
            vd.commentContent.setText(StringUtils.base64ToStr(b.getContents()));
            vd.commentTime.setText(DateUtil.transationDateFormat(b.getCreattime()));
            vd.username.setText(b.getNickName());
            GlideUtil.loadImageCenterCrop(context, b.getHeadUrl(), vd.avatar);
            if(!StringUtils.empty(b.getScore())){
                vd.rating.setStar(Integer.parseInt(b.getScore()));
                vd.ratingLevel.setText(b.getScore() + "分");
            }else{
                vd.ratingLevel.setText("");
            }
            // The store reply box's visibility depends on the reply time, not on the reply text.
            if(!StringUtils.empty(b.getReplytime())){
                vd.storeComment.setVisibility(View.VISIBLE);
                vd.storeCommentContent.setText(StringUtils.base64ToStr(b.getReply()));
            }else{
                vd.storeComment.setVisibility(View.GONE);
            }
            if(StringUtils.empty(b.getZcreattime())){
                vd.addCommentTime.setVisibility(View.GONE);
                vd.addCommentContent.setVisibility(View.GONE);
            }else{
                vd.addCommentTime.setVisibility(View.VISIBLE);
                vd.addCommentContent.setVisibility(View.VISIBLE);
                // The follow-up section is keyed on its creation time. Its label is the range from
                // the first comment's time to the follow-up's time, as DateUtil.getTimeRange
                // formats it, followed by a fixed suffix.
                String timeRange = DateUtil.getTimeRange(b.getCreattime(), b.getZcreattime());
                vd.addCommentTime.setText(timeRange+"追评:");
                vd.addCommentContent.setText(StringUtils.base64ToStr(b.getZcontents()));
            }

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.comment_time)
        TextView commentTime;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.photo_list)
        RecyclerView photoList;
        @BindView(R.id.rating)
        RatingBar rating;
        @BindView(R.id.rating_level)
        TextView ratingLevel;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.comment_tag_list)
        TagFlowLayout commentTagList;
        @BindView(R.id.add_comment_time)
        TextView addCommentTime;
        @BindView(R.id.add_comment_content)
        TextView addCommentContent;
        @BindView(R.id.store_comment_content)
        TextView storeCommentContent;
        @BindView(R.id.store_comment)
        LinearLayout storeComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Attaches the fourteen views of a goods comment row to GoodsCommentAdapter.ViewHolder fields and
 * releases them. The constructor resolves each id in the row view and stores it, typed, in the
 * matching field. These are a CircleImageView avatar, a RecyclerView photo grid, a RatingBar, a
 * TagFlowLayout of tags, a LinearLayout around the store reply, and TextViews for the rest.
 * unbind() nulls every field and the target, so the holder keeps no reference to the row's views,
 * and a second call throws.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.taldatec.newhkhshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentAdapter$ViewHolder_ViewBinding<T extends GoodsCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    // photoList is resolved as a RecyclerView, the type the adapter later uses to nest a photo
    // grid inside each row. A view of any other type under this id makes the lookup fail with the
    // quoted field name.
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.ratingLevel = Utils.findRequiredViewAsType(source, R.id.rating_level, "field 'ratingLevel'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.commentTagList = Utils.findRequiredViewAsType(source, R.id.comment_tag_list, "field 'commentTagList'", TagFlowLayout.class);
    target.addCommentTime = Utils.findRequiredViewAsType(source, R.id.add_comment_time, "field 'addCommentTime'", TextView.class);
    target.addCommentContent = Utils.findRequiredViewAsType(source, R.id.add_comment_content, "field 'addCommentContent'", TextView.class);
    target.storeCommentContent = Utils.findRequiredViewAsType(source, R.id.store_comment_content, "field 'storeCommentContent'", TextView.class);
    target.storeComment = Utils.findRequiredViewAsType(source, R.id.store_comment, "field 'storeComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.username = null;
    target.commentTime = null;
    target.commentContent = null;
    target.photoList = null;
    target.rating = null;
    target.ratingLevel = null;
    target.text3 = null;
    target.text2 = null;
    target.commentTagList = null;
    target.addCommentTime = null;
    target.addCommentContent = null;
    target.storeCommentContent = null;
    target.storeComment = null;

    this.target = null;
  }
}

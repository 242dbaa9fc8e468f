/*
 * Looks up a comment row's avatar, user name, time and comment text views on a
 * CommentDetailAdapter.ViewHolder, and clears them again. Each view is looked up as optional, so a
 * layout that lacks one does not raise an error at this step. The holder's constructor calls
 * inject through ButterKnife.inject, and reset sets each of the four references to null so the
 * holder no longer points at the row's views.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/** Generated class from Butter Knife. Do not modify! */
public class CommentDetailAdapter$ViewHolder$$ViewInjector<T extends CommentDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The source is the row's item view passed in by the holder's constructor; each id must belong
   * to the item_goods_comment_detail layout for the field to get a view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_head_person_commtent_detail, null);
    target.sdvHeadPersonCommtentDetail = finder.castView(view, R.id.sdv_head_person_commtent_detail, "field 'sdvHeadPersonCommtentDetail'");
    view = finder.findOptionalView(source, R.id.tv_user_name_commtent_detail, null);
    target.tvUserNameCommtentDetail = finder.castView(view, R.id.tv_user_name_commtent_detail, "field 'tvUserNameCommtentDetail'");
    view = finder.findOptionalView(source, R.id.tv_user_comment_time_commtent_detail, null);
    target.tvUserCommentTimeCommtentDetail = finder.castView(view, R.id.tv_user_comment_time_commtent_detail, "field 'tvUserCommentTimeCommtentDetail'");
    view = finder.findOptionalView(source, R.id.tv_user_comment_commtent_detail, null);
    target.tvUserCommentCommtentDetail = finder.castView(view, R.id.tv_user_comment_commtent_detail, "field 'tvUserCommentCommtentDetail'");
  }

  @Override public void reset(T target) {
    target.sdvHeadPersonCommtentDetail = null;
    target.tvUserNameCommtentDetail = null;
    target.tvUserCommentTimeCommtentDetail = null;
    target.tvUserCommentCommtentDetail = null;
  }
}

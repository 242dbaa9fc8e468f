/*
 * Binds the four views of a store comment row (avatar, user name, time and comment text) into
 * StoreCommentAdapter.ViewHolder by id, and reset nulls the same four fields. All lookups use
 * findOptionalView, which gives null when the row lacks an id. castView passes that null through,
 * so a missing view leaves its field null instead of throwing.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/** Generated class from Butter Knife. Do not modify! */
public class StoreCommentAdapter$ViewHolder$$ViewInjector<T extends StoreCommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_user_header_store_comment, null);
    target.sdvUserHeaderStoreComment = finder.castView(view, R.id.sdv_user_header_store_comment, "field 'sdvUserHeaderStoreComment'");
    view = finder.findOptionalView(source, R.id.tv_user_name_store_comment, null);
    target.tvUserNameStoreComment = finder.castView(view, R.id.tv_user_name_store_comment, "field 'tvUserNameStoreComment'");
    view = finder.findOptionalView(source, R.id.tv_user_comments_time_store_comment, null);
    target.tvUserCommentsTimeStoreComment = finder.castView(view, R.id.tv_user_comments_time_store_comment, "field 'tvUserCommentsTimeStoreComment'");
    view = finder.findOptionalView(source, R.id.tv_user_comments_store_comment, null);
    target.tvUserCommentsStoreComment = finder.castView(view, R.id.tv_user_comments_store_comment, "field 'tvUserCommentsStoreComment'");
  }

  /**
   * Releases the holder's references to the row views.
   */
  @Override public void reset(T target) {
    target.sdvUserHeaderStoreComment = null;
    target.tvUserNameStoreComment = null;
    target.tvUserCommentsTimeStoreComment = null;
    target.tvUserCommentsStoreComment = null;
  }
}

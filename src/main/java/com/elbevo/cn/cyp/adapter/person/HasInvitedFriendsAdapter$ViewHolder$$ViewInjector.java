/*
 * Binds the name view of an invited-friend row into HasInvitedFriendsAdapter.ViewHolder and clears
 * it on reset. The lookup is required: findRequiredView throws, naming the field, when the row
 * lacks that id.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class HasInvitedFriendsAdapter$ViewHolder$$ViewInjector<T extends HasInvitedFriendsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_has_invited_friends, "field 'tvNameHasInvitedFriends'");
    target.tvNameHasInvitedFriends = finder.castView(view, R.id.tv_name_has_invited_friends, "field 'tvNameHasInvitedFriends'");
  }

  @Override public void reset(T target) {
    target.tvNameHasInvitedFriends = null;
  }
}

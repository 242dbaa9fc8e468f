/*
 * Binds the invite-code text, the share button and the invited-friends row into the fragment after
 * inflation, and clears all three in reset.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class InviteFriendsFragment$$ViewInjector<T extends InviteFriendsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_code_invite_friends, "field 'tvInviteCodeInviteFriends'");
    target.tvInviteCodeInviteFriends = finder.castView(view, R.id.tv_invite_code_invite_friends, "field 'tvInviteCodeInviteFriends'");
    view = finder.findRequiredView(source, R.id.tv_share_invite_friends, "field 'tvShareInviteFriends'");
    target.tvShareInviteFriends = finder.castView(view, R.id.tv_share_invite_friends, "field 'tvShareInviteFriends'");
    // The fragment declares this field as a LinearLayout, so castView must produce that type. A
    // different kind of view under this id fails here, during binding, with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.ll_has_invited_invite_friends, "field 'llHasInvitedInviteFriends'");
    target.llHasInvitedInviteFriends = finder.castView(view, R.id.ll_has_invited_invite_friends, "field 'llHasInvitedInviteFriends'");
  }

  @Override public void reset(T target) {
    target.tvInviteCodeInviteFriends = null;
    target.tvShareInviteFriends = null;
    target.llHasInvitedInviteFriends = null;
  }
}

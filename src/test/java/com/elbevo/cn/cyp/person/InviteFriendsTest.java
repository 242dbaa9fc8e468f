/*
 * Walks the invite flow from the person tab. The code shown is the seed user's mobile number. The
 * share button starts a chooser that wraps an ACTION_SEND intent whose text contains that number.
 * The invited-friends entry opens a list of five rows.
 */
package com.elbevo.cn.cyp.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.person.HasInvitedFriendsFragment;
import com.elbevo.cn.cyp.fragment.person.InviteFriendsFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends: the invitation code, sharing it, and the list of invited friends. */
public class InviteFriendsTest extends PersonCase {

    @Test
    public void invitePageSharesTheCodeAndLeadsToTheInvitedFriends() throws Exception {
        assertTrue(openEntry(R.id.ll_invite_friends_person) instanceof InviteFriendsFragment);
        assertEquals("我的邀请码：" + MOBILE, text(R.id.tv_invite_code_invite_friends));

        tap(R.id.tv_share_invite_friends);
        // The share tap starts a chooser, so the real send intent is read back from the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(MOBILE));

        assertTrue(tap(R.id.ll_has_invited_invite_friends) instanceof HasInvitedFriendsFragment);
        // PullToRefreshRecyclerView wraps the RecyclerView; the item count is read from the inner
        // view's adapter.
        RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.prrcv)).getRefreshableView();
        assertEquals(5, list.getAdapter().getItemCount());
    }
}

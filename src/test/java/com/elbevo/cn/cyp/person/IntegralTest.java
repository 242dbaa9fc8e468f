/*
 * Checks the points screen opened from the person tab. Once its reply has loaded, the two radio
 * tabs switch both the balance shown and the usage text under it. Leaving the screen before the
 * reply arrives still lands back on the person tab home.
 */
package com.elbevo.cn.cyp.person;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.person.IntegralFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My points: tab A and tab B show the user's two balances. */
public class IntegralTest extends PersonCase {

    @Test
    public void tabsShowTheTwoBalances() throws Exception {
        assertTrue(openEntry(R.id.ll_integral_person) instanceof IntegralFragment);
        // The balance text is filled in only after the request returns, so the test waits for it
        // instead of asserting at once; tab A is the one selected on entry.
        idleUntil(() -> text(R.id.tv_current_integral).equals("当前积分：120"));
        tap(R.id.rb_b_integral);
        assertEquals("当前积分：30", text(R.id.tv_current_integral));
        assertEquals(main.getString(R.string.tv_b_integral), text(R.id.tv_integral_use_info));
        tap(R.id.rb_a_integral);
        assertEquals("当前积分：120", text(R.id.tv_current_integral));
        assertEquals(main.getString(R.string.tv_a_integral), text(R.id.tv_integral_use_info));
    }

    /** The points screen left before its reply lands. */
    @Test
    public void leftBeforeThePointsArrive() throws Exception {
        loginSeedUser();
        openPersonTab();
        main.findViewById(R.id.ll_integral_person).performClick();
        assertTrue(current() instanceof IntegralFragment);
        // The screen is popped at once, with no idling, so its request is still pending; settle()
        // then runs on so the reply arrives after the screen is gone.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(current() instanceof PersonCenterHome);
    }
}

/*
 * Covers the person tab's home screen when logged in and when logged out. Logged in, it shows the
 * seed user's nickname and loads an avatar. Logged out, each gated entry keeps the home screen,
 * starts LoginActivity for a result with its own request code, and opens its screen once the user
 * logs in and a RESULT_OK result is delivered. An order state behaves the same way, and "about"
 * loads a fixed web page with its title.
 */
package com.elbevo.cn.cyp.person;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.fragment.person.AddressManagerFragment;
import com.elbevo.cn.cyp.fragment.person.FeedbackFragment;
import com.elbevo.cn.cyp.fragment.person.IntegralFragment;
import com.elbevo.cn.cyp.fragment.person.InviteFriendsFragment;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;
import com.elbevo.cn.cyp.fragment.person.PersonInfoFragment;
import com.elbevo.cn.cyp.view.WebFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person tab: who is logged in, the login gate in front of its entries, "about". */
public class PersonTabTest extends PersonCase {

    @Test
    public void loggedInShowsNicknameAndAvatar() throws Exception {
        loginSeedUser();
        openPersonTab();
        assertTrue(current() instanceof PersonCenterHome);
        assertEquals("小明", text(R.id.tv_name_person));
        ImageView head = main.findViewById(R.id.sdv_head_person);
        // The avatar loads asynchronously, so the test waits only until some drawable is set.
        idleUntil(() -> head.getDrawable() != null);
    }

    @Test
    public void loggedOutShowsLoginAndEachGatedEntryOpensAfterLoggingIn() throws Exception {
        openPersonTab();
        assertEquals("登录", text(R.id.tv_name_person));
        // entries, codes and screens are parallel arrays: index i pairs the tapped view with the
        // request code the login start must carry and the fragment class expected afterwards; for
        // example, index 1 taps the address entry, expects 20008 and AddressManagerFragment.
        int[] entries = {R.id.sdv_head_person, R.id.ll_address_manager_person, R.id.ll_invite_friends_person,
                R.id.ll_integral_person, R.id.ll_feedback_person};
        int[] codes = {20001, 20008, 20009, 20010, 20011};
        Class<?>[] screens = {PersonInfoFragment.class, AddressManagerFragment.class, InviteFriendsFragment.class,
                IntegralFragment.class, FeedbackFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // The session is cleared each round because the previous round logged in; without
            // this, later entries would open directly and start no login.
            BaseActivity.ssid = "";
            // The person tab is tapped again so each round starts from its home screen rather than
            // from the last entry's screen.
            tabPerson();
            assertTrue(tap(entries[i]) instanceof PersonCenterHome);
            ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(codes[i], login.requestCode);
            loginSeedUser();
            // The result is delivered only after loginSeedUser has set the session, so the app
            // sees a logged-in user when it handles the result.
            shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
            frame();
            assertEquals(screens[i], current().getClass());
            idle(500); // the screen's first request is answered before the user leaves it
        }
    }

    /** Logged out, an order state opens its orders after logging in, and again when tapped later. */
    @Test
    public void orderStateOpensAgainAfterLoggingIn() throws Exception {
        openPersonTab();
        // Logged out, tapping the waiting-pay state starts login instead of opening the orders.
        tap(R.id.rb_waiting_pay_person);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        loginSeedUser();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        frame();
        assertTrue(current() instanceof OrderFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        frame();
        assertTrue(current() instanceof PersonCenterHome);
        // The session from the first login is still set, so this second tap opens the orders
        // directly.
        assertTrue(tap(R.id.rb_waiting_pay_person) instanceof OrderFragment);
    }

    @Test
    public void aboutOpensItsWebPage() {
        openPersonTab();
        assertTrue(tap(R.id.ll_about_person) instanceof WebFragment2);
        WebView web = main.findViewById(R.id.wv_web);
        // The last loaded URL is read through the WebView's Robolectric shadow; the title comes
        // from the activity's mTvTitle view.
        assertEquals("http://shop.example/help/mobile-about", shadowOf(web).getLastLoadedUrl());
        assertEquals("关于示例商城", main.mTvTitle.getText().toString());
    }
}

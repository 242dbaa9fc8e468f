/*
 * Tests MainActivity as the app's shell. It covers the welcome image hiding after about three
 * seconds, recreation while home loads, the four bottom tabs with their highlighted labels, the
 * exit prompt on Back, and the login gate in front of my orders. The receipt tests open the
 * all-orders list, scroll to the first shipped order, tap its confirm button and then the dialog's
 * OK. This captures the receipt screen's start with request code 1003. They then either feed
 * results back to MainActivity or run that screen directly to see its failure toasts.
 */
package com.elbevo.cn.cyp.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.activity.TranslucenceActivity;
import com.elbevo.cn.cyp.application.CYPApp;
import com.elbevo.cn.cyp.bean.Order;
import com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment;
import com.elbevo.cn.cyp.fragment.category.CategoryHome;
import com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;
import com.elbevo.cn.cyp.fragment.store.StoreHome;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell: MainActivity's start, bottom tabs, exit on Back and the login gate. */
public class ShellTest extends AppCase {

    /**
     * Moves the paused main looper's clock forward by ms, running every task posted to fall due
     * within that time.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads a label's current text color, which is how the highlighted tab is told apart from the
     * rest.
     */
    private int color(int tv) {
        return ((TextView) main.findViewById(tv)).getCurrentTextColor();
    }

    @Test
    public void opensOnHomeTabAndHidesWelcomeAfterThreeSeconds() {
        startMain();
        // The application the activity sees must be the same object that CYPApp.getInstance
        // returns.
        assertSame(main.getApplication(), CYPApp.getInstance());
        assertTrue(current() instanceof IndulgenceHome);
        View welcome = main.findViewById(R.id.iv_welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        // 2800 ms is just under three seconds, so the image is still shown; 300 ms more makes 3100
        // ms, and it is gone.
        advance(2800);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        advance(300);
        assertEquals(View.GONE, welcome.getVisibility());
    }

    /** The activity made anew while home loads (the device turned): it shows home again. */
    @Test
    public void recreatedWhileHomeLoadsShowsHomeAgain() {
        // recreate() rebuilds the activity right after setup while home's first load is pending;
        // main is replaced so that current() and the other helpers use the new instance.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        settle();
        assertTrue(current() instanceof IndulgenceHome);
    }

    @Test
    public void eachBottomTabShowsItsScreenAndIsHighlighted() {
        startMain();
        int red = main.getResources().getColor(R.color.common_red);
        int gray = main.getResources().getColor(R.color.common_gray);
        // tabs, labels and screens are parallel arrays; the home tab comes last, so the loop first
        // leaves it and then returns to it.
        int[] tabs = {R.id.ll_category_bottom, R.id.ll_store_bottom, R.id.ll_person_bottom, R.id.ll_indulgence_bottom};
        int[] labels = {R.id.tv_category_bootom, R.id.tv_store_bootom, R.id.tv_per_bootom, R.id.tv_indulgence_bootom};
        Class<?>[] screens = {CategoryHome.class, StoreHome.class, PersonCenterHome.class, IndulgenceHome.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(300);
            assertEquals(screens[i], current().getClass());
            // For tab i only label i is red and every other label is gray; for example, on the
            // store tab (i = 1) only the store label is red.
            for (int j = 0; j < labels.length; j++) assertEquals(i == j ? red : gray, color(labels[j]));
            // The bottom bar stays visible on every top-level tab.
            assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom).getVisibility());
        }
    }

    @Test
    public void backOnTabPromptsThenSecondBackWithinTwoSecondsFinishes() {
        startMain();
        // The first Back only shows the prompt.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idle(2100); // too late (wall clock): prompts again
        // The toast record is cleared so the next check sees a new prompt, not the earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This Back comes right after the last one, within the window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myOrdersWhenLoggedOutOpensLoginThenTheOrders() {
        startMain();
        main.findViewById(R.id.ll_person_bottom).performClick();
        idle(300);
        // Logged out, my orders starts LoginActivity for a result with
        // PersonCenterHome.REQUES_ORDER_PERSON instead of opening.
        main.findViewById(R.id.ll_order_person).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(PersonCenterHome.REQUES_ORDER_PERSON, login.requestCode);
        assertTrue(current() instanceof PersonCenterHome);

        // the user logs in on the login screen, which then closes
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_user_name_login)).setText(MOBILE);
        ((EditText) loginActivity.findViewById(R.id.et_user_pwd_login)).setText(PASSWORD);
        // The real login screen logs in with the seed account and finishes itself once the reply
        // arrives.
        loginActivity.findViewById(R.id.tv_login).performClick();
        idleUntil(loginActivity::isFinishing);
        // The result is delivered as RESULT_CANCELED, and the test still expects the orders to
        // open.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle(300);

        Fragment orders = current();
        assertTrue(orders instanceof OrderFragment);
        // The orders are a sub-screen: the bottom bar hides and the toolbar gains a navigation
        // icon.
        assertEquals(View.GONE, main.findViewById(R.id.rl_bottom).getVisibility());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // the back arrow returns to the person tab with its bottom bar
        View up = null;
        // The up arrow is found as an ImageButton child of the toolbar; if there are several, the
        // last one is kept.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = toolbar.getChildAt(i);
        }
        up.performClick();
        idle(300);
        assertTrue(current() instanceof PersonCenterHome);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom).getVisibility());
        // Back on the person tab, the navigation icon is removed again.
        assertNull(toolbar.getNavigationIcon());
    }

    @Test
    public void confirmReceiptResultReloadsTheOrderTabThatIsOpen() throws Exception {
        openAllOrders();
        // The full list's row count is taken before the result so it can be compared after the
        // reload.
        int all = orderRows();
        ShadowActivity.IntentForResult gif = confirmFirstShippedOrder();
        Order order = gif.intent.getParcelableExtra("order");
        // what the receipt screen sends before it answers 1004
        get("/order/confirm-receipt?ajax=json&ssid=" + BaseActivity.ssid + "&orderid=" + order.getOrder_id());
        // Delivers 1004 as the result code for the 1003 request, with a data intent carrying an
        // "ok" extra.
        shadowOf(main).receiveResult(gif.intent, 1004, new Intent().putExtra("ok", "Back Data"));
        idle(1000);
        assertTrue(current() instanceof OrderFragment);
        assertEquals(all, orderRows()); // still every order, not only the ones awaiting receipt
    }

    /** The receipt result lands when another screen than the orders is shown: that screen stays as it is. */
    @Test
    public void confirmReceiptResultAfterLeavingTheOrdersKeepsTheHomeTab() throws Exception {
        openAllOrders();
        ShadowActivity.IntentForResult gif = confirmFirstShippedOrder();
        main.onBackPressed(); // the points dialog
        main.onBackPressed(); // the orders
        idle(300);
        // The result arrives while the home tab is shown, and the test expects that tab to stay
        // rather than the orders to reopen.
        shadowOf(main).receiveResult(gif.intent, Activity.RESULT_CANCELED, null);
        idle(300);
        assertTrue(current() instanceof IndulgenceHome);
    }

    /** A receipt that the server refuses (confirmed meanwhile elsewhere), or that the network drops, says so. */
    @Test
    public void failedConfirmReceiptSaysSoAndCloses() throws Exception {
        openAllOrders();
        Intent intent = confirmFirstShippedOrder().intent;
        // The confirm is sent once beforehand, so the screen's own request for the same order is
        // refused by the server.
        Order order = intent.getParcelableExtra("order");
        get("/order/confirm-receipt?ajax=json&ssid=" + BaseActivity.ssid + "&orderid=" + order.getOrder_id());
        assertReceiptScreenClosesWith(intent, "该订单不能确认收货");
        BaseActivity.BASE_URL = "http://localhost:1"; // the network is down
        assertReceiptScreenClosesWith(intent, "网络请求失败");
        // Restores the base URL from resources so that later requests in this process reach the
        // server again.
        BaseActivity.BASE_URL = main.getString(R.string.http_url);
    }

    /** Opens the receipt screen, taps "是", and checks its toast and that it closes without the receipt result. */
    private void assertReceiptScreenClosesWith(Intent intent, String toast) {
        // Runs the receipt screen with the captured intent and waits for its dialog, tagged
        // "TvDialogFragment", since it may appear only after setup.
        TranslucenceActivity gif = Robolectric.buildActivity(TranslucenceActivity.class, intent).setup().get();
        idleUntil(() -> gif.getSupportFragmentManager().findFragmentByTag("TvDialogFragment") != null);
        ((TvDialogFragment) gif.getSupportFragmentManager().findFragmentByTag("TvDialogFragment")).getView()
                .findViewById(R.id.tv_ok).performClick();
        advance(300); // the request leaves 200 ms after the tap
        idleUntil(gif::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // On failure the screen finishes with RESULT_CANCELED, so the receipt result is not sent
        // to the opener.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gif).getResultCode());
    }

    /** Logs the seed user in, starts the app and opens the "全部" orders once they have loaded. */
    private void openAllOrders() throws Exception {
        loginSeedUser();
        startMain();
        // Opens the orders list directly on main rather than through the person tab, then waits
        // for its first rows.
        OrderFragment.jumpIn(main, 0);
        idleUntil(() -> orderRows() > 0);
    }

    /** Taps "确认收货" on the first shipped order of the open list and "是否确认收货？"; returns the receipt screen's start. */
    private ShadowActivity.IntentForResult confirmFirstShippedOrder() throws Exception {
        // The same order list is read from the backend to find the index of the first order whose
        // shipping_status is "1"; if no order matches, getJSONObject goes past the end and throws
        // JSONException.
        org.json.JSONArray orders = new org.json.JSONArray(get("/order/all?ajax=json&ssid=" + BaseActivity.ssid));
        int shipped = 0;
        while (!orders.getJSONObject(shipped).getString("shipping_status").equals("1")) shipped++;
        // Scrolling there binds that order's row so its confirm button becomes visible; only
        // visible views are collected.
        recycler().scrollToPosition(shipped);
        idleUntil(() -> !confirmButtons().isEmpty());
        confirmButtons().get(0).performClick();
        idle(200);
        // The confirmation dialog is found among the attached fragments, and its OK button is
        // clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TvDialogFragment) f.getView().findViewById(R.id.tv_ok).performClick(); // "是否确认收货？"
        }
        idle(200);
        ShadowActivity.IntentForResult gif = shadowOf(main).getNextStartedActivityForResult();
        // The confirmation starts the receipt screen for a result with request code 1003.
        assertEquals(1003, gif.requestCode);
        return gif;
    }

    private RecyclerView recycler() {
        // The list lives in the current fragment's view and is reached through the pull-to-refresh
        // wrapper.
        return ((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv_goods_order)).getRefreshableView();
    }

    private int orderRows() {
        return recycler().getAdapter().getItemCount();
    }

    private List<View> confirmButtons() {
        List<View> out = new ArrayList<>();
        // Collects every visible confirm button in the current fragment, in depth-first order.
        collectById(current().getView(), R.id.tv_confirmation_waiting_receipt_order, out);
        return out;
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE together with its whole subtree, so
     * buttons in hidden rows are never returned.
     */
    private static void collectById(View v, int id, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectById(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }
}

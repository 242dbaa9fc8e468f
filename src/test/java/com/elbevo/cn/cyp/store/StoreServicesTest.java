/*
 * Drives a store's services screen and the order flow behind it: ticking services updates the pay
 * button's count and the total, paying needs a login, the confirmation screen takes points off,
 * and paying creates an unpaid order that the test reads back from the server. The nearest store's
 * three services cost 30, 120 and 200, so totals like 150 and 350 show which boxes are ticked. Two
 * tests act while a reply is still pending and compare the server's unpaid-order list before and
 * after to show that no order was made.
 */
package com.elbevo.cn.cyp.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.fragment.category.OrderPayFragment;
import com.elbevo.cn.cyp.fragment.store.OrderStoreFragment;
import com.elbevo.cn.cyp.fragment.store.StoreDetailFragment;
import com.elbevo.cn.cyp.fragment.store.StoreOrderListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's services: choosing them, and ordering them through the confirmation to the pay screen. */
public class StoreServicesTest extends StoreCase {

    /** Opens the services of the nearest store (精致洗车 30, 打蜡 120, 内饰清洗 200). */
    private RecyclerView openServices() {
        // The row is tapped at once; the waits below then cover the detail's replies.
        RecyclerView stores = openStoreTab();
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> current() instanceof StoreDetailFragment);
        View detail = current().getView();
        // Both the comment section and the name must be in before the services tap, so the
        // detail's requests have finished.
        idleUntil(() -> detail.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE
                && text(detail, R.id.tv_name_store_detail).length() > 0); // the page has loaded
        detail.findViewById(R.id.ll_service_store_detail).performClick();
        idleUntil(() -> current() instanceof StoreOrderListFragment);
        RecyclerView services = current().getView().findViewById(R.id.rv_maintain);
        // The nearest store offers three services.
        waitRows(services, 3);
        return services;
    }

    /**
     * The scroll and frame make sure the row's holder is bound before its box is clicked; the
     * second frame lets the totals redraw.
     */
    private static void tick(RecyclerView list, int position, int checkBox) {
        list.scrollToPosition(position);
        frame();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(checkBox).performClick();
        frame();
    }

    /**
     * Reads a text view of whichever fragment is current.
     */
    private String shown(int id) {
        return text(current().getView(), id);
    }

    @Test
    public void chosenServicesShowTheirCountAndTotal() {
        RecyclerView services = openServices();
        tick(services, 0, R.id.ck_choose_shopping_cart);
        tick(services, 1, R.id.ck_choose_shopping_cart);
        assertEquals("结算（2）", shown(R.id.tv_pay));
        // Services 0 and 1: 30 + 120 = 150, shown with one decimal.
        assertEquals("$150.0\n不含运费", shown(R.id.tv_goods_price_and_carriage));
        // With only two of three ticked, check-all stays off.
        assertFalse(((CheckBox) current().getView().findViewById(R.id.ck_check_all)).isChecked());

        // Check-all ticks the third too: 30 + 120 + 200 = 350.
        current().getView().findViewById(R.id.ck_check_all).performClick();
        assertEquals("结算（3）", shown(R.id.tv_pay));
        assertEquals("$350.0\n不含运费", shown(R.id.tv_goods_price_and_carriage));

        // The frame rebinds the rows before the row's views are read.
        frame();
        View row = services.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_item).performClick(); // a tap on the row shows what the service includes
        assertEquals(View.VISIBLE, row.findViewById(R.id.mb_dsc).getVisibility());
    }

    @Test
    public void payingAsksToLogInThenConfirmsWithPointsAndOpensThePayScreen() throws Exception {
        RecyclerView services = openServices();
        tick(services, 0, R.id.ck_choose_shopping_cart);
        tick(services, 1, R.id.ck_choose_shopping_cart);
        current().getView().findViewById(R.id.tv_pay).performClick();
        // Not logged in, the pay tap starts LoginActivity and leaves the services screen current.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(current() instanceof StoreOrderListFragment);

        // After the seed user logs in, the same tap opens the confirmation.
        loginSeedUser();
        current().getView().findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> current() instanceof OrderStoreFragment);
        RecyclerView lines = current().getView().findViewById(R.id.rcv);
        // 150.0 confirms the pre-order for the two chosen services has arrived.
        idleUntil(() -> shown(R.id.tv_money_order_confirmation).equals("150.0"));
        assertEquals(3, lines.getAdapter().getItemCount()); // two services and the points row
        // The user's 120 points come off the 150: 150 − 120 = 30.0.
        tick(lines, 2, R.id.cb_use_integral_order_confirmation); // the user's 120 points
        assertEquals("30.0", shown(R.id.tv_money_order_confirmation));

        current().getView().findViewById(R.id.tv_pay_order_confirmation).performClick();
        idleUntil(() -> current() instanceof OrderPayFragment);
        // The unpaid order is named after the first service with a count of two and carries the
        // amount after points, 30.00.
        String unpaid = get("/order/unpaid?ajax=json&ssid=" + BaseActivity.ssid);
        assertTrue(unpaid, unpaid.contains("精致洗车等2项") && unpaid.contains("30.00"));
    }

    @Test
    public void leavingBeforeTheServicesArriveReturnsToTheStore() {
        // The detail is not waited for, so the services request is sent before anything has
        // loaded.
        openStoreTab().findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> current() instanceof StoreDetailFragment);
        current().getView().findViewById(R.id.ll_service_store_detail).performClick();
        assertTrue(current() instanceof StoreOrderListFragment); // the services are on their way
        // Leaving before the services arrive, then handling the reply, must leave the detail
        // current.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(current() instanceof StoreDetailFragment);
    }

    @Test
    public void payingWithPointsBeforeThePreOrderArrivesMakesNoOrder() throws Exception {
        loginSeedUser();
        // The unpaid list is read first so the end of the test can show it unchanged.
        String unpaid = get("/order/unpaid?ajax=json&ssid=" + BaseActivity.ssid);
        tick(openServices(), 0, R.id.ck_choose_shopping_cart);
        current().getView().findViewById(R.id.tv_pay).performClick();
        // Cast at once: the confirmation is current but its pre-order has not arrived.
        OrderStoreFragment order = (OrderStoreFragment) current(); // its pre-order is on its way
        // The same method the points box calls, since the box's row does not exist yet.
        order.settvMoneyOrderConfirmation(true); // what ticking the points box does
        order.getView().findViewById(R.id.tv_pay_order_confirmation).performClick();
        settle();
        // Paying before the pre-order arrives keeps the confirmation current and makes no order.
        assertTrue(current() instanceof OrderStoreFragment);
        assertEquals(unpaid, get("/order/unpaid?ajax=json&ssid=" + BaseActivity.ssid));
    }

    @Test
    public void payingWithNoServiceChosenMakesNoOrder() throws Exception {
        loginSeedUser();
        String unpaid = get("/order/unpaid?ajax=json&ssid=" + BaseActivity.ssid);
        openServices();
        current().getView().findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> current() instanceof OrderStoreFragment);
        // Even after 500 ms the amount stays empty, since no service was ticked.
        idle(500);
        assertEquals("", shown(R.id.tv_money_order_confirmation));
        current().getView().findViewById(R.id.tv_pay_order_confirmation).performClick();
        // The pay tap leaves the confirmation current and the unpaid list as it was.
        idle(500);
        assertTrue(current() instanceof OrderStoreFragment);
        assertEquals(unpaid, get("/order/unpaid?ajax=json&ssid=" + BaseActivity.ssid));
    }
}

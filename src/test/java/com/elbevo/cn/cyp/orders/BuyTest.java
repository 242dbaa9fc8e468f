/*
 * Drives the buying flow through the running app and checks what the screens show against the
 * backend's JSON answers. Each test starts logged in, moves between screens with tapTo, which
 * clicks and then runs the main looper until the current fragment has the expected class, and
 * reads views of that current fragment by id. Rows arrive from asynchronous replies, so lists are
 * polled with waitFor until their adapters hold the expected count before any row is read. Backend
 * state is set up or checked with direct get calls that carry BaseActivity.ssid, so the login has
 * to come before any of them.
 */
package com.elbevo.cn.cyp.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.category.ChooseAdressFragment;
import com.elbevo.cn.cyp.fragment.category.OrderConfirmationFragment;
import com.elbevo.cn.cyp.fragment.category.OrderPayFragment;
import com.elbevo.cn.cyp.fragment.person.AddAddressFragment;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8: buy now, the cart, the order confirmation and paying through the billing stand-ins. */
public class BuyTest extends OrdersCase {

    /** Home, recommended row: "buy now" of a product without SKUs opens its confirmation, one piece. */
    @Test
    public void buyNowOnHomeOpensConfirmation() throws Exception {
        startLoggedIn();
        RecyclerView home = list(R.id.rcv);
        // Waiting for all five items guarantees that position 4, read below, exists in the
        // adapter. row() scrolls a position into view and throws AssertionError if no view holder
        // is bound there.
        waitFor(() -> home.getAdapter().getItemCount() == 5);
        idle(500);
        View buy = row(home, 4).findViewById(R.id.tv_2_buy_now_single_product_recommendation);
        tapTo(buy, OrderConfirmationFragment.class);

        RecyclerView items = list(R.id.rcv);
        // The confirmation list holds two items: the product row at 0 and, at 1, the row with the
        // points checkbox that the later tests reach through row(items, 1).
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(items, 0)).contains("高清行车记录仪 X2"));
        assertTrue(texts(row(items, 0)).contains("×1"));
        // The amount is a double shown with one decimal, so one piece reads "309.0".
        assertEquals("309.0", text(R.id.tv_money_order_confirmation));
    }

    /** The cart lists what was added; the chosen rows make the total and check out together. */
    @Test
    public void cartChecksOutChosenItems() throws Exception {
        startLoggedIn();
        // Emptying the cart first makes it hold exactly the two products added below; leftovers
        // from other tests would break the count of 2 and the total.
        emptyCart();
        get("/cart/add?ajax=json&ssid=" + BaseActivity.ssid + "&pid=18&quantity=2");
        get("/cart/add?ajax=json&ssid=" + BaseActivity.ssid + "&pid=20&quantity=1");
        tapTo(view(R.id.iv_shopping_cart_indulgence), ShoppingCartFragment.class);
        RecyclerView cart = list(R.id.rcv);
        waitFor(() -> cart.getAdapter().getItemCount() == 2);

        ((CheckBox) rowWith(cart, "双口快充车载充电器").findViewById(R.id.ck_choose_shopping_cart)).performClick();
        // Only the charger row is ticked, so the total and the checkout count come from that row
        // alone, and the confirmation below repeats the same 98.0.
        assertEquals("合计：$98.0", text(R.id.tv_total_shopping_cart));
        assertEquals("结算（2）", text(R.id.tv_settle_shopping_cart));
        tapTo(view(R.id.tv_settle_shopping_cart), OrderConfirmationFragment.class);

        RecyclerView items = list(R.id.rcv);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(items, 0)).contains("双口快充车载充电器"));
        assertEquals("98.0", text(R.id.tv_money_order_confirmation));
    }

    /**
     * Confirmation: points lower the amount, the chosen address comes back, submitting makes an
     * unpaid order and the pay screen; Alipay's stand-in answers cancelled and the order stays unpaid.
     */
    @Test
    public void confirmationChoosesAddressSubmitsAndPayFails() throws Exception {
        startLoggedIn();
        // The balance is read before any points are used, because the expected amount after the
        // deduction depends on it.
        int have = new JSONObject(get("/member/points?ajax=json&ssid=" + BaseActivity.ssid)).getInt("points1");
        // jumpIn opens the confirmation directly for product "17" with quantity "2", without going
        // through home or the cart.
        OrderConfirmationFragment.jumpIn(main, "17", "2");
        RecyclerView items = list(R.id.rcv);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("116.0", text(R.id.tv_money_order_confirmation));
        assertTrue(texts(row(items, 0)).contains(main.getString(R.string.money_us_dollar) + "116.00")); // 58.00 × 2
        CheckBox points = (CheckBox) row(items, 1).findViewById(R.id.cb_use_integral_order_confirmation);
        points.performClick();
        // With the points ticked, the amount drops by the balance but never below zero. For
        // example, with have = 30 the text is "86.0" (116.0 − 30, turned into a string by
        // ""+double); with have = 200 it is "0".
        assertEquals(have <= 116 ? "" + (116.0 - have) : "0", text(R.id.tv_money_order_confirmation));
        // Unticking has to restore the full 116.0, which shows that the deduction is not kept once
        // the box is cleared.
        points.performClick();
        assertEquals("116.0", text(R.id.tv_money_order_confirmation));

        tapTo(view(R.id.ll_address_order_confirmation), ChooseAdressFragment.class);
        // This switches the chooser to the user's own addresses; its ListView gets its adapter
        // only when the reply arrives, hence the wait that follows.
        view(R.id.tv_person_address).performClick();
        ListView lv = (ListView) view(R.id.lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // performItemClick is given a freshly built view for position 0, which picks the first
        // address; the app then returns to the confirmation on its own.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        waitFor(() -> current() instanceof OrderConfirmationFragment);
        assertTrue(text(R.id.tv_address_order_confirmation).startsWith("收货人：小明"));

        tapTo(view(R.id.tv_pay_order_confirmation), OrderPayFragment.class);
        assertEquals("车载香水 海洋香型", text(R.id.tv_goods_name_order_pay));
        // The pay screen shows the price with two decimals, "116.00", whereas the confirmation
        // shows "116.0".
        assertEquals("116.00", text(R.id.tv_goods_price_order_pay));
        assertEquals("2", text(R.id.tv_goods_number_order_pay));

        view(R.id.tv_confirmation_pay_order_pay).performClick();
        waitToast("支付失败");
        // The order just submitted is expected at index 0 of the first unpaid page.
        JSONArray unpaid = new JSONArray(get("/order/unpaid?ajax=json&page=1&psize=10&ssid=" + BaseActivity.ssid));
        assertEquals("车载香水 海洋香型", unpaid.getJSONObject(0).getString("subject"));
    }

    /**
     * Pick-up at a store after a detour to "add address" (the store tap still answers), with points:
     * the order costs the amount less the points, and the user's points go down by as much.
     */
    @Test
    public void storePickupWithPoints() throws Exception {
        startLoggedIn();
        int before = new JSONObject(get("/member/points?ajax=json&ssid=" + BaseActivity.ssid)).getInt("points1");
        // Quantity 1 makes the amount 58, the number used in the points arithmetic below.
        OrderConfirmationFragment.jumpIn(main, "17", "1");
        tapTo(view(R.id.ll_address_order_confirmation), ChooseAdressFragment.class);
        view(R.id.tv_person_address).performClick();
        tapTo(view(R.id.tv_add_address), AddAddressFragment.class);
        // Popping back from the add-address screen before choosing a store checks that the store
        // list still answers a tap after the detour.
        main.getSupportFragmentManager().popBackStack();
        waitFor(() -> current() instanceof ChooseAdressFragment);
        RecyclerView stores = list(R.id.prrcv_store_address);
        waitFor(() -> stores.getAdapter().getItemCount() > 0);
        // The store's first text is kept so it can be matched inside the address line once the
        // confirmation is back.
        String store = texts(row(stores, 0)).get(0);
        row(stores, 0).performClick();
        waitFor(() -> current() instanceof OrderConfirmationFragment);
        assertTrue(text(R.id.tv_address_order_confirmation).contains(store));

        RecyclerView items = list(R.id.rcv);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        ((CheckBox) row(items, 1).findViewById(R.id.cb_use_integral_order_confirmation)).performClick();
        tapTo(view(R.id.tv_pay_order_confirmation), OrderPayFragment.class);
        // At most the order amount can be used. With before = 100, used is 58, the price is "0.00"
        // and 42 points remain; with before = 20, the price is "38.00" and 0 points remain.
        int used = Math.min(before, 58);
        // String.format follows the default locale, which decides the decimal separator compared
        // here.
        assertEquals(String.format("%.2f", 58.0 - used), text(R.id.tv_goods_price_order_pay));
        assertEquals(before - used, new JSONObject(get("/member/points?ajax=json&ssid=" + BaseActivity.ssid)).getInt("points1"));
    }

    /** Submitting with neither an address nor a store is refused with a message; no order is made. */
    @Test
    public void submitWithoutAddressIsRefused() throws Exception {
        startLoggedIn();
        OrderConfirmationFragment.jumpIn(main, "17", "1");
        RecyclerView items = list(R.id.rcv);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        // A plain click is used instead of tapTo, because the screen is expected not to change.
        view(R.id.tv_pay_order_confirmation).performClick();
        waitToast("请选择收货地址或自提门店");
        // Idling after the toast gives any navigation a chance to happen before the test checks
        // that the confirmation is still current.
        idle(300);
        assertTrue(current() instanceof OrderConfirmationFragment);
    }

    /**
     * Lists the cart and removes its rows one request at a time by cart_id; an empty cart sends no
     * remove request.
     */
    private static void emptyCart() throws Exception {
        JSONArray rows = new JSONArray(get("/cart/list?ajax=json&ssid=" + BaseActivity.ssid));
        for (int i = 0; i < rows.length(); i++) {
            get("/cart/remove?ajax=json&ssid=" + BaseActivity.ssid + "&ids=" + rows.getJSONObject(i).getString("cart_id"));
        }
    }
}

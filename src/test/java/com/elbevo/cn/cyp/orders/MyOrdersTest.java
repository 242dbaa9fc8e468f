/*
 * Exercises the person tab's order list and every screen reached from it. Most tests open the list
 * through openOrders, which clicks the person tab, taps an entry (all orders or a state shortcut)
 * and waits for at least one row. Tests that need an order in a known state make it first at the
 * backend with newOrder or cancelledOrder, after loginSeedUser has set BaseActivity.ssid. Rows are
 * found by their order-number text through rowWith, confirmations go through okDialog, and
 * outcomes are checked both by toasts and by reading the order back with order(id). Several tests
 * leave a screen before its reply lands and then settle, checking that the late reply neither
 * breaks the app nor undoes the backend change.
 */
package com.elbevo.cn.cyp.orders;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.TranslucenceActivity;
import com.elbevo.cn.cyp.fragment.category.OrderPayFragment;
import com.elbevo.cn.cyp.fragment.person.GoodsEvaluateFragment;
import com.elbevo.cn.cyp.fragment.person.LogisticsFragment;
import com.elbevo.cn.cyp.fragment.person.OrderDetailFragment;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;
import com.elbevo.cn.cyp.fragment.person.StoreEvaluateFragment;
import com.elbevo.cn.cyp.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: the person tab's orders, their actions, the detail, logistics and ratings. */
public class MyOrdersTest extends OrdersCase {

    /** Opens "my orders" from the person tab (by the row or one of the state shortcuts). */
    private RecyclerView openOrders(int entry) throws Exception {
        startLoggedIn();
        // The bottom tab lives in the activity rather than in the current fragment, so it is
        // looked up on main instead of through view().
        main.findViewById(R.id.ll_person_bottom).performClick();
        frame();
        tapTo(view(entry), OrderFragment.class);
        RecyclerView orders = list(R.id.prrcv_goods_order);
        // Only a non-empty list is awaited here; callers that need an exact count, such as ten,
        // wait again themselves.
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        return orders;
    }

    /** Ten a page, pull up for the next; each tab shows only its own action block. */
    @Test
    public void tabsListOrdersTenAPage() throws Exception {
        RecyclerView orders = openOrders(R.id.ll_order_person);
        // The first page is expected to hold exactly ten orders.
        waitFor(() -> orders.getAdapter().getItemCount() == 10);
        // pullUp drags the list up from its end, which should load page 2 and raise the count past
        // ten.
        pullUp((PullToRefreshRecyclerView) view(R.id.prrcv_goods_order));
        waitFor(() -> orders.getAdapter().getItemCount() > 10);

        int[] tabs = {R.id.rb_waiting_pay_person_order, R.id.rb_waiting_send_out_person_order,
                R.id.rb_waiting_receipt_person_order};
        // The actions are paired with the tabs by index: each tab's rows must show the action at
        // the same index.
        String[] actions = {"去支付", "提醒发货", "确认收货"};
        for (int t = 0; t < tabs.length; t++) {
            view(tabs[t]).performClick();
            String action = actions[t];
            // Right after a tab click the adapter can still hold the previous tab's rows, so the
            // wait is for the first row to show this tab's action; a count check alone would pass
            // on those stale rows.
            waitFor(() -> orders.getAdapter().getItemCount() > 0 && rowTexts(orders, 0).contains(action));
            for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
                assertTrue(actions[t] + " in row " + i, texts(row(orders, i)).contains(actions[t]));
            }
        }
    }

    /** Unpaid: cancel asks first; the order leaves the unpaid tab and is cancelled at the backend. */
    @Test
    public void cancelUnpaidOrder() throws Exception {
        loginSeedUser();
        // This runs after loginSeedUser because newOrder needs the ssid. openOrders then logs in
        // again and starts the app.
        String id = newOrder("18", 1);
        RecyclerView orders = openOrders(R.id.rb_waiting_pay_person);
        // rowWith scrolls through every row and returns null if the number is not listed, in which
        // case the next line fails.
        View row = rowWith(orders, "订单编号：" + id);
        row.findViewById(R.id.tv_cancel_order_order).performClick();
        assertEquals("是否取消订单？", okDialog(main));
        waitToast("取消订单成功!");
        // The row leaves the list only after the cancel reply and the reload, so its absence is
        // polled for.
        waitFor(() -> rowWith(orders, "订单编号：" + id) == null);
        // The backend reports a cancelled order with status -1.
        assertEquals(-1, order(id).getInt("status"));
    }

    /** Unpaid: pay opens the pay screen with the order; WeChat's stand-in answers cancel, it stays unpaid. */
    @Test
    public void payUnpaidOrderStaysUnpaid() throws Exception {
        loginSeedUser();
        String id = newOrder("20", 2);
        RecyclerView orders = openOrders(R.id.rb_waiting_pay_person);
        tapTo(rowWith(orders, "订单编号：" + id).findViewById(R.id.tv_pay_order), OrderPayFragment.class);
        assertEquals("高泡洗车液", text(R.id.tv_goods_name_order_pay));
        // For two pieces the pay screen shows the order's total, "78.00".
        assertEquals("78.00", text(R.id.tv_goods_price_order_pay));

        view(R.id.rb_weixin_order_pay).performClick();
        view(R.id.tv_confirmation_pay_order_pay).performClick();
        // Paying through WeChat starts an activity, which Robolectric only records. The test waits
        // until an intent is queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike the peek above.
        Intent wx = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // The recorded intent is used to build and run the payment-result activity by hand, so the
        // app's handling of that result can be checked.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        waitToast("用户取消");
        assertEquals(0, order(id).getInt("pay_status"));
    }

    /** Paid and unshipped: notify the seller. */
    @Test
    public void notifySellerOfUnshippedOrder() throws Exception {
        RecyclerView orders = openOrders(R.id.rb_waiting_send_out_person);
        // The first row of the awaiting-shipment tab comes from the seed data, so no order is made
        // for this test.
        row(orders, 0).findViewById(R.id.tv_notify_seller_send_out_order).performClick();
        assertEquals("是否通知卖家发货？", okDialog(main));
        waitToast("通知卖家发货成功!");
    }

    /** The order ids a list shows, top to bottom. */
    private static List<String> ids(RecyclerView orders) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            // substring(5) cuts exactly the five characters of the order-number prefix. Rows that
            // cannot be bound give no texts and are skipped.
            for (String t : rowTexts(orders, i)) if (t.startsWith("订单编号：")) out.add(t.substring(5));
        }
        return out;
    }

    /**
     * Cancelled: delete asks first; the order is gone from the backend, and the list, page 2 loaded
     * before, reloads from page 1 as the backend has it.
     */
    @Test
    public void deleteCancelledOrder() throws Exception {
        loginSeedUser();
        // cancelledOrder makes an order of product 21 and cancels it at the backend, which puts it
        // in the state that offers deletion.
        String id = cancelledOrder();
        RecyclerView orders = openOrders(R.id.ll_order_person);
        // Page 2 is loaded first, so the test can check that after the delete the list falls back
        // to page 1 instead of keeping the later page.
        pullUp((PullToRefreshRecyclerView) view(R.id.prrcv_goods_order));
        waitFor(() -> orders.getAdapter().getItemCount() > 10);
        View row = rowWith(orders, "订单编号：" + id);
        assertTrue(texts(row).contains("删除订单"));
        row.findViewById(R.id.tv_delete_order).performClick();
        assertEquals("是否删除订单？", okDialog(main));
        waitToast("删除订单成功!");
        assertTrue(get("/order?ajax=json&id=" + id + "&ssid=" + BaseActivity.ssid).contains("订单不存在"));
        // The backend's first page, read after the delete, is the list the screen must now show:
        // same ids, same order, nothing from page 2.
        JSONArray page1 = new JSONArray(get("/order/all?ajax=json&page=1&psize=10&ssid=" + BaseActivity.ssid));
        List<String> backend = new ArrayList<>();
        for (int i = 0; i < page1.length(); i++) backend.add(page1.getJSONObject(i).getString("order_id"));
        waitFor(() -> orders.getAdapter().getItemCount() == backend.size());
        assertEquals(backend, ids(orders));
    }

    /**
     * Shipped: the logistics screen shows the tracking; confirming receipt plays the animation,
     * the backend marks it received and the shipped list refreshes without it.
     */
    @Test
    public void logisticsAndConfirmReceipt() throws Exception {
        RecyclerView orders = openOrders(R.id.rb_waiting_receipt_person);
        // Order 1012 is a shipped order in the seed data, with tracking steps.
        String id = "1012";
        String number = "订单编号：" + id;
        tapTo(rowWith(orders, number).findViewById(R.id.tv_logistics_order), LogisticsFragment.class);
        RecyclerView steps = list(R.id.rcv);
        waitFor(() -> steps.getAdapter().getItemCount() > 2);
        // The first tracking row holds the order number and then its state; the last row is the
        // oldest step.
        assertEquals(number, texts(row(steps, 0)).get(0));
        assertEquals("状态：派件,即快递正在进行同城派件", texts(row(steps, 0)).get(1)); // its state is 5
        assertEquals("卖家已发货", texts(row(steps, steps.getAdapter().getItemCount() - 1)).get(0));
        // The test pops back to the list so it can confirm receipt from the shipped tab.
        main.getSupportFragmentManager().popBackStack();
        waitFor(() -> current() instanceof OrderFragment);

        RecyclerView shipped = list(R.id.prrcv_goods_order);
        waitFor(() -> rowWith(shipped, number) != null);
        rowWith(shipped, number).findViewById(R.id.tv_confirmation_waiting_receipt_order).performClick();
        // The dialog text is not checked here; the call only confirms.
        okDialog(main);
        // Confirming receipt starts an activity for a result; its intent is taken so that activity
        // can be run by hand.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<TranslucenceActivity> gif = Robolectric.buildActivity(TranslucenceActivity.class, intent).setup();
        // The points dialog is a fragment tagged "TvDialogFragment" in that activity, so the test
        // waits for it before calling okDialog.
        waitFor(() -> gif.get().getSupportFragmentManager().findFragmentByTag("TvDialogFragment") != null);
        assertEquals("恭喜你获得A积分，请到积分查收", okDialog(gif.get()));
        waitFor(() -> gif.get().isFinishing());
        // Robolectric does not route a finished activity's result by itself, so the result code
        // and intent are handed to main by hand before the list is checked.
        shadowOf(main).receiveResult(intent, shadowOf(gif.get()).getResultCode(), shadowOf(gif.get()).getResultIntent());
        waitFor(() -> rowWith(shipped, number) == null);
        // The backend's shipping_status of 2 marks the order as received.
        assertEquals(2, order(id).getInt("shipping_status"));
    }

    /**
     * Detail of a received order: its items, rating a product (no stars is refused, then two
     * ratings and a comment), after which it offers no rating; and rating the store from the list.
     */
    @Test
    public void detailAndRatings() throws Exception {
        // Orders 1005 and 1004 are seed orders that are still waiting for a rating.
        RecyclerView orders = openOrders(R.id.rb_waiting_evaluate_person);
        tapTo(rowWith(orders, "订单编号：1005"), OrderDetailFragment.class);
        RecyclerView items = list(R.id.rcv);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        // endsWith is used because the price text carries a prefix in front of the amount.
        assertTrue(text(R.id.tv_order_price).endsWith("357.00"));
        assertTrue(texts(row(items, 0)).contains("纳米镀晶套装"));
        tapTo(row(items, 0).findViewById(R.id.tv_goods_comments_order), GoodsEvaluateFragment.class);

        view(R.id.tv_finish_evaluate).performClick();
        // With no stars set, the submit is refused with a toast and the screen stays.
        waitToast("商品描述不能为零颗星！");
        ((RatingBar) view(R.id.ratingBar_goods_detail)).setRating(4);
        ((RatingBar) view(R.id.ratingBar_goods_quality)).setRating(5);
        ((EditText) view(R.id.et_content)).setText("镀晶效果很好");
        view(R.id.tv_finish_evaluate).performClick();
        waitToast("评价成功");
        waitFor(() -> current() instanceof OrderDetailFragment);
        RecyclerView again = list(R.id.rcv);
        // After the rating the first item reads as rated, while the second still offers its
        // product rating.
        waitFor(() -> again.getAdapter().getItemCount() == 2 && texts(row(again, 0)).contains("已 评 价"));
        assertTrue(texts(row(again, 1)).contains("商品评价"));

        main.getSupportFragmentManager().popBackStack();
        waitFor(() -> current() instanceof OrderFragment);
        RecyclerView unrated = list(R.id.prrcv_goods_order);
        waitFor(() -> rowWith(unrated, "订单编号：1004") != null);
        View rated = rowWith(unrated, "订单编号：1004");
        // The store-rating action is looked for on order 1004's row in the list, not on the detail
        // screen.
        assertTrue(texts(rated).contains("门店评价"));
        tapTo(rated.findViewById(R.id.tv_store_comments_order), StoreEvaluateFragment.class);
        int[] bars = {R.id.ratingBar_send_out_speek, R.id.ratingBar_service_attitude, R.id.ratingBar_store_environment,
                R.id.ratingBar_ervice_quality};
        for (int b : bars) ((RatingBar) view(b)).setRating(4);
        // The reset clears the earlier success toast with the same text, so the wait below can
        // only pass on a new toast.
        ShadowToast.reset();
        view(R.id.tv_finish_evaluate).performClick();
        waitToast("评价成功");
        assertEquals(1, order("1004").getInt("is_store_rated"));
    }

    /** Replies that land after the user left the orders: a tab's list, and a cancel's reload. */
    @Test
    public void repliesAfterLeavingTheOrders() throws Exception {
        loginSeedUser();
        String id = newOrder("18", 1);
        RecyclerView orders = openOrders(R.id.rb_waiting_pay_person);
        rowWith(orders, "订单编号：" + id).findViewById(R.id.tv_cancel_order_order).performClick();
        okDialog(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the cancel is sent
        // The tab is switched through current() because the fragment's own view holds the tabs;
        // this puts a list request in flight just before the screen is left.
        current().getView().findViewById(R.id.rb_waiting_send_out_person_order).performClick();
        // The screen is popped at once, so the replies to both the cancel and the tab request land
        // on a fragment that is no longer shown.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(current() instanceof PersonCenterHome);
        // Even though the screen was left, the cancel has to have reached the backend.
        assertEquals(-1, order(id).getInt("status"));
    }

    /** A pull down and at once a pull up, both answered after: each order is listed once. */
    @Test
    public void pullDownThenUpListsEachOrderOnce() throws Exception {
        RecyclerView orders = openOrders(R.id.ll_order_person);
        waitFor(() -> orders.getAdapter().getItemCount() == 10);
        OrderFragment screen = (OrderFragment) current();
        // The two refresh handlers are called directly with null, one right after the other, so
        // both requests are pending when their replies arrive.
        screen.onPullDownToRefresh(null);
        screen.onPullUpToRefresh(null);
        settle();
        List<String> ids = ids(orders);
        // The ids are compared with an order-keeping copy that has duplicates removed, so any
        // order listed twice fails the assertion.
        assertEquals(new ArrayList<>(new LinkedHashSet<>(ids)), ids);
    }

    /** The order detail left before its replies land: the order's, and a confirmed delete's. */
    @Test
    public void detailLeftBeforeItsReplies() throws Exception {
        loginSeedUser();
        String id = cancelledOrder();
        // startMain is used instead of startLoggedIn because the user is already logged in for
        // cancelledOrder.
        startMain();
        OrderDetailFragment.jumpIn(main, id);
        assertTrue(current() instanceof OrderDetailFragment);
        // The detail screen is left before the reply for its order has landed.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();

        OrderDetailFragment.jumpIn(main, id);
        // The delete action shows only once the cancelled order's details have arrived.
        waitFor(() -> view(R.id.tv_delete_order).getVisibility() == View.VISIBLE);
        view(R.id.tv_delete_order).performClick();
        okDialog(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the delete is sent
        // Leaving right after the delete is sent means the delete's reply and any reload arrive
        // with no detail screen shown.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(get("/order?ajax=json&id=" + id + "&ssid=" + BaseActivity.ssid).contains("订单不存在"));
    }

    /** A cancel and a delete the backend refuses (done elsewhere before) show its message, not success. */
    @Test
    public void refusedActionsAreNotShownAsDone() throws Exception {
        loginSeedUser();
        String id = newOrder("21", 1);
        String ssid = com.elbevo.cn.cyp.activity.BaseActivity.ssid;
        RecyclerView orders = openOrders(R.id.rb_waiting_pay_person);
        // The row is captured while the order is still unpaid, before the backend cancel below, so
        // the screen still offers cancelling.
        View row = rowWith(orders, "订单编号：" + id);
        get("/order/cancel?ajax=json&orderid=" + id + "&ssid=" + ssid);
        row.findViewById(R.id.tv_cancel_order_order).performClick();
        okDialog(main);
        // The toast must carry the backend's refusal text instead of the success message.
        waitToast("该订单不能取消");

        // The test then opens the same order's detail, where deletion is offered because the order
        // is now cancelled.
        tapTo(row, OrderDetailFragment.class);
        waitFor(() -> view(R.id.tv_delete_order).getVisibility() == View.VISIBLE);
        get("/order/remove?ajax=json&orderid=" + id + "&ssid=" + ssid);
        view(R.id.tv_delete_order).performClick();
        okDialog(main);
        waitToast("订单不存在");
        // After a refused delete the detail screen stays open.
        assertTrue(current() instanceof OrderDetailFragment);
    }

    /**
     * Sets each given bar to four stars and submits. The product test and the store test both use
     * it, each with its own bars.
     */
    private void rate(int... bars) {
        for (int b : bars) ((RatingBar) view(b)).setRating(4);
        view(R.id.tv_finish_evaluate).performClick();
    }

    /**
     * These are the store screen's four bars, the same ones that detailAndRatings sets inline.
     */
    private static final int[] STORE_BARS = {R.id.ratingBar_send_out_speek, R.id.ratingBar_service_attitude,
            R.id.ratingBar_store_environment, R.id.ratingBar_ervice_quality};

    /** Rating the product and the store of order 1004, each screen left before the reply lands. */
    @Test
    public void ratingsLeftBeforeTheirReplies() throws Exception {
        startLoggedIn();
        // The screen is opened for order 1004 directly, without going through the list.
        GoodsEvaluateFragment.jumpIn(main, "1004", "502");
        rate(R.id.ratingBar_goods_detail, R.id.ratingBar_goods_quality);
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        StoreEvaluateFragment.jumpIn(main, "1004", "1");
        rate(STORE_BARS);
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // The store rating has to reach the backend even though its screen was popped before the
        // reply.
        assertEquals(1, order("1004").getInt("is_store_rated"));
    }

    /** Rating posts that fail (the backend is down) say so. */
    @Test
    public void failedRatingsSaySo() throws Exception {
        startLoggedIn();
        BaseActivity.BASE_URL = "http://localhost:1"; // the network is down
        GoodsEvaluateFragment.jumpIn(main, "1004", "502");
        rate(R.id.ratingBar_goods_detail, R.id.ratingBar_goods_quality);
        waitToast("提交失败，请稍后再试");
        // Both failures show the same text, so the toast is cleared in between to make the second
        // wait need a new toast.
        ShadowToast.reset();
        StoreEvaluateFragment.jumpIn(main, "1004", "1");
        rate(STORE_BARS);
        waitToast("提交失败，请稍后再试");
    }
}

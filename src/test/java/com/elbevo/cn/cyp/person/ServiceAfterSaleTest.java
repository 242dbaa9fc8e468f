/*
 * Checks the service screen and the after-sale screen, both reached from the person tab. Service
 * dials a fixed hotline without login, but online chat goes through login first. After-sale opens
 * while logged out and starts login only on submit. Once logged in, the test reads the user's
 * orders from the backend to pick one unpaid and one paid order. It expects a missing order
 * number, the unpaid order and the paid order to give three different toasts, with the last
 * returning to the person tab home.
 */
package com.elbevo.cn.cyp.person;

import android.content.Intent;

import com.easemob.easeui.ui.EaseChatFragment;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.fragment.person.AfterSaleFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;
import com.elbevo.cn.cyp.fragment.person.ServiceFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service (customer service: hotline, online chat) and after-sale (policy and a request for an order). */
public class ServiceAfterSaleTest extends PersonCase {

    @Test
    public void serviceDialsTheHotlineAndOpensTheChatAfterLogin() throws Exception {
        openPersonTab();
        assertTrue(tap(R.id.ll_service_person) instanceof ServiceFragment);
        tap(R.id.tv_hotline_service);
        // The hotline uses ACTION_DIAL with a tel: URI, which opens the dialer without placing the
        // call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        tap(R.id.tv_online_service);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // No login result is delivered here; once logged in, a second tap opens the chat directly.
        loginSeedUser();
        assertTrue(tap(R.id.tv_online_service) instanceof EaseChatFragment);
    }

    @Test
    public void afterSaleOpensWithoutLoginAndSendsARequestForAPaidOrder() throws Exception {
        openPersonTab();
        assertTrue(tap(R.id.rb_after_sale_person) instanceof AfterSaleFragment);
        tap(R.id.tv_submit_after_sale);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        loginSeedUser();
        // The first order of each kind is kept: pay_status "1" counts as paid and any other value
        // as unpaid. If the list lacks a kind, that variable stays null.
        String unpaid = null, paid = null;
        JSONArray orders = new JSONArray(call("/order/all", "page", "1", "psize", "50"));
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (!o.getString("pay_status").equals("1") && unpaid == null) unpaid = o.getString("order_id");
            if (o.getString("pay_status").equals("1") && paid == null) paid = o.getString("order_id");
        }
        tap(R.id.tv_submit_after_sale);
        // With the order number left empty, the submit is refused with a toast.
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_order_after_sale, unpaid);
        type(R.id.et_reason_after_sale, "不想要了");
        tap(R.id.tv_submit_after_sale);
        waitToast("订单未付款，无需售后");
        // The unpaid refusal leaves the form open, so the same fields are overwritten for the paid
        // order.
        assertTrue(current() instanceof AfterSaleFragment);

        type(R.id.et_order_after_sale, paid);
        type(R.id.et_reason_after_sale, "镀晶效果不均匀");
        tap(R.id.tv_submit_after_sale);
        waitToast("售后申请已提交，客服将尽快与您联系");
        idleUntil(() -> current() instanceof PersonCenterHome);
    }
}

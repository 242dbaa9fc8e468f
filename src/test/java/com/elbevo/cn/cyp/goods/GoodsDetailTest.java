/*
 * Tests for GoodsDetailFragment against seeded products. open goes in through jumpIn, and tap
 * clicks a view and runs a frame. Some tests log the seed user in partway through. Others point
 * the static BaseActivity.BASE_URL at a dead address so requests fail, then put it back. Since
 * that field is shared by every screen, each test restores it before continuing. Lists such as
 * comments are paged ten at a time and grown with pull.
 */
package com.elbevo.cn.cyp.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.fragment.category.CommentDetailFragment;
import com.elbevo.cn.cyp.fragment.category.GoodsDetailDialogFragment;
import com.elbevo.cn.cyp.fragment.category.GoodsDetailFragment;
import com.elbevo.cn.cyp.fragment.category.GraphicDetailsFragment;
import com.easemob.easeui.ui.EaseChatFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail: product 1 has two SKUs and 13 ratings, product 2 has no SKU. */
public class GoodsDetailTest extends GoodsCase {

    /** Opens a product's detail the app's way and waits for its name. */
    private View open(String pid, String name) {
        GoodsDetailFragment.jumpIn(main, pid);
        // Waits for both the fragment type and the product name, so it does not return on an
        // earlier screen or before the detail's data has arrived.
        idleUntil(() -> current() instanceof GoodsDetailFragment
                && text(current().getView(), R.id.tv_goods_attribute).equals(name));
        return current().getView();
    }

    private void tap(int id) {
        current().getView().findViewById(id).performClick();
        frame();
    }

    @Test
    public void detailShowsPhotosPriceDiscountSalesBrandAndNewestComment() {
        startMain();
        View v = open("1", "高清行车记录仪 X1");
        // One dot per product photo; product 1 has two.
        assertEquals(2, ((ViewGroup) v.findViewById(R.id.ll_container_dot_goods_detail)).getChildCount());
        assertEquals("299.00", text(v, R.id.tv_goods_price));
        // 299.00 against 399.00 is about 0.749, and it is expected as 7.5折.
        assertEquals("7.5折", text(v, R.id.tv_goods_discount));
        assertEquals(main.getString(R.string.money_us_dollar) + "399.00", text(v, R.id.tv_area_price));
        assertEquals("27", text(v, R.id.tv_sale_goods_number_goods_detail));
        assertEquals("途安", text(v, R.id.tv_merchant_name_goods_detail));
        // The newest rating is the thirteenth, and it arrives separately from the detail, hence
        // the wait.
        idleUntil(() -> text(current().getView(), R.id.tv_person_comment_goods_detail).startsWith("第13条评价"));
    }

    @Test
    public void quantityNeverGoesBelowOne() {
        startMain();
        View v = open("2", "高清行车记录仪 X2");
        // At 1, minus keeps 1. Then plus, plus and minus go 1 → 2 → 3 → 2.
        tap(R.id.iv_cut_down);
        assertEquals("1", text(v, R.id.tv_goods_number));
        tap(R.id.iv_add);
        tap(R.id.iv_add);
        tap(R.id.iv_cut_down);
        assertEquals("2", text(v, R.id.tv_goods_number));
    }

    @Test
    public void addToCartPicksASkuInTheDialogAndShowsTheServersMessage() throws Exception {
        loginSeedUser();
        startMain();
        open("1", "高清行车记录仪 X1");
        tap(R.id.tv_add_to_shopping_cart);
        // Product 1 has SKUs, so the add button opens this dialog, which is found under its TAG.
        GoodsDetailDialogFragment dialog = (GoodsDetailDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(GoodsDetailDialogFragment.TAG);
        RadioGroup skus = dialog.getView().findViewById(R.id.rg_sku_dialog);
        assertEquals(2, skus.getChildCount());
        skus.getChildAt(1).performClick(); // 黑色，32G
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addToCartWithoutSkuIsRefusedUntilLoggedIn() throws Exception {
        startMain();
        open("2", "高清行车记录仪 X2");
        tap(R.id.tv_add_to_shopping_cart);
        idle(1000);
        assertNull(ShadowToast.getTextOfLatestToast()); // the server asks for a login, which the app does not show
        // Product 2 has no SKU, so once logged in the same tap adds directly without a dialog.
        loginSeedUser();
        tap(R.id.tv_add_to_shopping_cart);
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allCommentsPageThroughAndDotsStayAfterReturning() {
        startMain();
        open("1", "高清行车记录仪 X1");
        tap(R.id.ll_goods_all_evaluate_goods_detail);
        assertTrue(current() instanceof CommentDetailFragment);
        PullToRefreshRecyclerView p = pullList(R.id.prrcv);
        RecyclerView list = p.getRefreshableView();
        // The first page holds ten ratings, newest first. Pulling up adds the last three, with the
        // oldest at position 12.
        waitRows(list, 10);
        assertEquals("第13条评价：画面清晰，安装方便。", text(row(list, 0), R.id.tv_user_comment_commtent_detail));
        pull(p, true);
        waitRows(list, 13);
        assertEquals("第1条评价：画面清晰，安装方便。", text(row(list, 12), R.id.tv_user_comment_commtent_detail));

        back();
        // Back rebuilds the detail's view, so the test waits for the two dots again and checks
        // that each has a background.
        idleUntil(() -> current() instanceof GoodsDetailFragment
                && ((ViewGroup) current().getView().findViewById(R.id.ll_container_dot_goods_detail)).getChildCount() == 2);
        ViewGroup dots = current().getView().findViewById(R.id.ll_container_dot_goods_detail);
        for (int i = 0; i < 2; i++) assertNotNull(dots.getChildAt(i).getBackground());
    }

    /** A failed pull-up is told, and the next pull-up asks for the same page again. */
    @Test
    public void failedPullUpOfCommentsIsToldAndTheNextOneLoadsThatPage() {
        startMain();
        open("1", "高清行车记录仪 X1");
        tap(R.id.ll_goods_all_evaluate_goods_detail);
        PullToRefreshRecyclerView p = pullList(R.id.prrcv);
        RecyclerView list = p.getRefreshableView();
        waitRows(list, 10);
        String up = BaseActivity.BASE_URL;
        BaseActivity.BASE_URL = "http://localhost:1"; // nothing answers there, so the request fails
        pull(p, true);
        idleUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The address is restored before the second pull, so the page that failed is the one now
        // expected to load, taking the list to 13.
        BaseActivity.BASE_URL = up;
        pull(p, true);
        waitRows(list, 13);
    }

    /** Back before the detail and its newest comment arrive: the replies land on no screen. */
    @Test
    public void repliesAfterLeavingTheDetailAreHarmless() {
        startMain();
        GoodsDetailFragment.jumpIn(main, "1");
        // executePendingTransactions adds the fragment at once so its requests start.
        // popBackStackImmediate removes it before any reply comes back. settle lets the replies
        // arrive, and the test passes if none of them throws.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertFalse(current() instanceof GoodsDetailFragment);
    }

    @Test
    public void descriptionPageShowsTheProductsHtml() {
        startMain();
        open("1", "高清行车记录仪 X1");
        tap(R.id.tv_graphic_detail);
        assertTrue(current() instanceof GraphicDetailsFragment);
        WebView web = current().getView().findViewById(R.id.wv_graphic_details);
        // The HTML is loaded through loadDataWithBaseURL, which the shadow records, so the test
        // waits until a call is seen.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>高清行车记录仪 X1</h3>"));
    }

    @Test
    public void serviceOpensTheChatWithTheServiceAccountAfterLogin() throws Exception {
        startMain();
        open("1", "高清行车记录仪 X1");
        tap(R.id.tv_service);
        // Without a login, the service button starts LoginActivity and the detail stays on top.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(current() instanceof GoodsDetailFragment);

        loginSeedUser();
        tap(R.id.tv_service);
        Fragment chat = current();
        assertTrue(chat instanceof EaseChatFragment);
        // After login, the chat opens with the service account HX_IM as its userId argument.
        assertEquals(BaseActivity.HX_IM, chat.getArguments().getString("userId"));
    }
}

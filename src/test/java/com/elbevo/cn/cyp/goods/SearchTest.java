/*
 * Tests for search, which starts from the categories tab. The search helper opens the search
 * screen, types the keyword and submits it. The tests cover a keyword that lists the matching
 * products, a blank keyword that is refused with a toast, a pull while offline followed by a pull
 * back online, and leaving the results before their replies arrive. The leaving test points the
 * static BaseActivity.BASE_URL at a dead address and restores it afterwards.
 */
package com.elbevo.cn.cyp.goods;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsFragment;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the categories tab: the keyword reaches the product list. */
public class SearchTest extends GoodsCase {

    private void search(String keyword) {
        startMain();
        main.findViewById(R.id.ll_category_bottom).performClick();
        frame();
        current().getView().findViewById(R.id.rl_search_goods).performClick();
        frame();
        assertTrue(current() instanceof SearchGoodsFragment);
        ((EditText) current().getView().findViewById(R.id.et_search_goods)).setText(keyword);
        current().getView().findViewById(R.id.tv_search_goods).performClick();
        frame();
    }

    @Test
    public void searchListsTheProductsWhoseNameHoldsTheKeyword() {
        search("车载");
        RecyclerView list = pullList(R.id.prrcv_search_goods_result).getRefreshableView();
        // Three products contain 车载 in their name, and their order is checked at positions 0 and
        // 2.
        waitRows(list, 3);
        assertEquals("车载香水 海洋香型", text(row(list, 0), R.id.tv_goods_name_search_result));
        assertEquals("智能车载导航仪", text(row(list, 2), R.id.tv_goods_name_search_result));
    }

    @Test
    public void emptySearchAsksForAKeywordAndStays() {
        // Two spaces count as an empty keyword, so only the toast appears and the search screen
        // stays.
        search("  ");
        assertEquals(main.getString(R.string.toast_empty_search_goods), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof SearchGoodsFragment);
    }

    /** A pull while offline ends at once, so the next pull, back online, loads the next page. */
    @Test
    public void pullWhileOfflineEndsAndTheNextPullLoads() {
        startMain();
        SearchGoodsResult2Fragment.jumpIn(main, "行车记录仪", "21"); // 13 products
        PullToRefreshRecyclerView p = pullList(R.id.prrcv_search_goods_result);
        waitRows(p.getRefreshableView(), 10);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be put back after the offline pull.
        NetworkInfo online = cm.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(cm);
        net.setActiveNetworkInfo(null);
        pull(p, false);
        net.setActiveNetworkInfo(online);
        // Back online, pulling up loads the second page, bringing the 13 products in.
        pull(p, true);
        waitRows(p.getRefreshableView(), 13);
    }

    /** Back at once: the list's reply, answered or failed, lands on no screen. */
    @Test
    public void repliesAfterLeavingTheResultsAreHarmless() {
        startMain();
        // Runs once with the working server and once with every request failing. Both kinds of
        // reply must land harmlessly.
        openAndLeave();
        String up = BaseActivity.BASE_URL;
        BaseActivity.BASE_URL = "http://localhost:1"; // nothing answers there, so the requests fail
        openAndLeave();
        BaseActivity.BASE_URL = up;
    }

    private void openAndLeave() {
        SearchGoodsResult2Fragment.jumpIn(main, "行车记录仪", "21");
        // executePendingTransactions adds the results at once so the list request starts.
        // popBackStackImmediate removes them before the reply. settle lets the reply arrive.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertFalse(current() instanceof SearchGoodsResult2Fragment);
    }
}

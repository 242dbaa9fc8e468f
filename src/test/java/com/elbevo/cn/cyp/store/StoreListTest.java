/*
 * Tests the store tab's nearby list, sorted from the device fix StoreCase sets up, through paging,
 * races between pulls and their replies, an offline pull and the type, region, sort and feature
 * filters. The seed holds 13 Shenzhen stores served ten a page, so the expected counts of 10, 13,
 * 3 and 6 show which page or filter is in effect. Filter popups are driven through popup() and
 * StoreCase.tapListRow, which clicks the first child of the row whose texts contain the given
 * label.
 */
package com.elbevo.cn.cyp.store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.store.StoreDetailFragment;
import com.elbevo.cn.cyp.fragment.store.StoreHome;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab: nearby stores ten a page, and each filter reloads the list. */
public class StoreListTest extends StoreCase {

    @Test
    public void nearbyStoresLoadTenAPageAndPullUpLoadsMore() {
        RecyclerView list = openStoreTab();
        // A full first page: ten of the thirteen stores.
        assertEquals(10, list.getAdapter().getItemCount());
        // nearest first: store 1 lies about 0.8 km from the device
        List<String> first = row(list, 0);
        assertTrue(first.toString(), first.contains("车易美汽车美容(福田店)"));
        // Only the 0.8…km shape is checked here; the detail test checks the exact 0.829km.
        assertTrue(first.toString(), first.stream().anyMatch(t -> t.startsWith("0.8") && t.endsWith("km")));
        assertTrue(first.contains("09:00-18:00"));

        pull((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv), true);
        // The pull-up appends page 2, three more stores, for thirteen.
        waitRows(list, 13); // Shenzhen has 13 stores
        assertTrue(row(list, 12).contains("龙岗汽车维修厂")); // the farthest
    }

    @Test
    public void pullDownThenPullUpBeforeTheRepliesShowEachStoreOnce() throws Exception {
        RecyclerView list = openStoreTab();
        StoreHome home = (StoreHome) current();
        // The refresh callbacks are called directly with a null view to control the order: the
        // pull-down's request is sent first.
        home.onPullDownToRefresh(null);
        // repliesPosted waits, up to ten seconds, until no xutils-http thread is left, so the
        // pull-down's reply is posted but not yet run when the pull-up starts.
        repliesPosted();
        home.onPullUpToRefresh(null);
        settle();
        // Thirteen rows mean page 1 replaced the list and page 2 was appended once, each store
        // listed only once.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void storeOpenedBeforeThePullUpReplyKeepsThatPage() {
        RecyclerView list = openStoreTab();
        pull((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv), true);
        // Row 9, the last of page 1, is tapped before the page-2 reply arrives.
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertTrue(current() instanceof StoreDetailFragment); // the list's view is gone, its page on its way
        // The page-2 reply is handled while the list's view is gone.
        settle();
        main.getSupportFragmentManager().popBackStackImmediate();
        // The rebuilt list must show 13, so that reply was kept and not dropped with the old view.
        assertEquals(13, storeList().getAdapter().getItemCount());
    }

    @Test
    public void pullUpOfflineLoadsThatPageOnceOnline() {
        RecyclerView list = openStoreTab();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so it can be restored; a null active network makes the
        // app see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        PullToRefreshRecyclerView p = current().getView().findViewById(R.id.prrcv);
        pull(p, true);
        frame();
        shadowOf(cm).setActiveNetworkInfo(online);
        // The offline pull-up must not have advanced the page: back online, the next pull fetches
        // page 2, giving 13.
        pull(p, true);
        waitRows(list, 13);
    }

    @Test
    public void typeFilterShowsOnlyThatType() {
        RecyclerView list = openStoreTab();
        // The 4S filter leaves three stores.
        main.findViewById(R.id.tv_4s).performClick();
        waitRows(list, 3);
        // Still nearest first, so row 2 is the farthest of the three.
        assertTrue(row(list, 0).contains("星辰4S店")); // the nearest 4S store
        assertTrue(row(list, 2).contains("光明4S中心"));
    }

    @Test
    public void regionPopupPicksProvinceThenCity() {
        RecyclerView list = openStoreTab();
        main.findViewById(R.id.tv_province_city).performClick();
        frame();
        ListView provinces = popup().findViewById(R.id.lv_province);
        tapListRow(provinces, "广东省");
        ListView cities = popup().findViewById(R.id.lv_city);
        // The cities load after the province tap; the seed gives that province three.
        idleUntil(() -> cities.getAdapter().getCount() == 3);
        tapListRow(cities, "广州市");

        // Picking a city closes the popup and puts the short city name on the region label.
        assertNull(popup());
        assertEquals("广州", text(main.findViewById(android.R.id.content), R.id.tv_province_city));
        waitRows(list, 3);
        // The list now holds only that city's three stores, nearest first.
        assertTrue(row(list, 0).contains("天河汽车美容")); // Guangzhou stores only, nearest first
    }

    @Test
    public void regionPopupOpenedBeforeTheProvincesArriveListsThem() {
        // Unlike openStoreTab, this does not wait for the first page, so the region popup opens
        // before the provinces' reply.
        startMain();
        main.findViewById(R.id.ll_store_bottom).performClick();
        current();
        main.findViewById(R.id.tv_province_city).performClick(); // the provinces are still on their way
        frame();
        ListView provinces = popup().findViewById(R.id.lv_province);
        tapListRow(provinces, "广东省");
        ListView cities = popup().findViewById(R.id.lv_city);
        // The province list must still fill when the reply arrives after the popup opened, or no
        // city list would load.
        idleUntil(() -> cities.getAdapter().getCount() == 3);
    }

    @Test
    public void sortRowsSortByRatingAndByDistance() {
        RecyclerView list = openStoreTab();
        main.findViewById(R.id.tv_default_selection).performClick();
        frame();
        tapListRow(popup().findViewById(R.id.lv_default_choose), "按照评分排序");
        // The top-rated store, at 4.9, comes first once sorting by rating.
        idleUntil(() -> row(list, 0).contains("星辰4S店")); // rated 4.9
        assertEquals("按照评分排序", text(main.findViewById(android.R.id.content), R.id.tv_default_selection));

        main.findViewById(R.id.tv_default_selection).performClick();
        frame();
        ListView sorts = popup().findViewById(R.id.lv_default_choose);
        // On reopening, the popup marks row 1 (rating) as the current sort and row 0 not.
        assertFalse(((RadioButton) sorts.getAdapter().getView(0, null, sorts).findViewById(R.id.rb_default_choose)).isChecked());
        assertTrue(((RadioButton) sorts.getAdapter().getView(1, null, sorts).findViewById(R.id.rb_default_choose)).isChecked());
        tapListRow(sorts, "按照距离排序");
        // Sorting by distance again puts store 1, the nearest, back on top.
        idleUntil(() -> row(list, 0).contains("车易美汽车美容(福田店)"));
    }

    @Test
    public void featuresFilterAndReset() {
        RecyclerView list = openStoreTab();
        main.findViewById(R.id.tv_selection).performClick();
        frame();
        View pop = popup();
        ((CheckBox) pop.findViewById(R.id.ck_service_store)).performClick();
        pop.findViewById(R.id.tv_finish_choose).performClick();
        // Door service in Shenzhen matches six stores, fewer than a page.
        waitRows(list, 6); // door service in Shenzhen: stores 1, 5, 6, 7, 12, 13
        main.findViewById(R.id.tv_selection).performClick();
        frame();
        pop = popup();
        // The reopened popup keeps the box ticked.
        assertTrue(((CheckBox) pop.findViewById(R.id.ck_service_store)).isChecked());
        // Reset unticks the features; finish reloads without filter, back to a full first page of
        // ten.
        pop.findViewById(R.id.tv_reset_choose).performClick();
        pop.findViewById(R.id.tv_finish_choose).performClick();
        waitRows(list, 10);
    }
}

/*
 * Drives a store's detail screen through the app's UI, starting from the store tab with the device
 * placed at 22.54, 114.05 by StoreCase. The tests check the fields filled from the store's reply,
 * the two states of the comment section, the three outcomes of the navigation button and the
 * paging of the all-comments list. Most tests go through openStore, which waits until the name
 * field has text, so their assertions read a loaded screen. Two tests instead act while requests
 * are still pending, then check which fragment is current once those replies have been handled.
 */
package com.elbevo.cn.cyp.store;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.store.StoreCommentFragment;
import com.elbevo.cn.cyp.fragment.store.StoreDetailFragment;
import com.elbevo.cn.cyp.fragment.store.StoreHome;
import com.elbevo.cn.cyp.fragment.store.StoreOrderListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's detail: its data, its newest comment, navigation, and all its comments. */
public class StoreDetailTest extends StoreCase {

    /** Opens the store at position of the nearby list. */
    private View openStore(int position) {
        // openStoreTab returns only after the first page is in, so position must be one of its
        // first ten rows.
        RecyclerView list = openStoreTab();
        // The scroll and the frame lay the row out; findViewHolderForAdapterPosition returns null
        // for an unbound row, and the click below would then throw.
        list.scrollToPosition(position);
        frame();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> current() instanceof StoreDetailFragment);
        View detail = current().getView();
        // The fragment is current before its reply arrives; waiting for the name text means the
        // reply has been applied, so callers can read every field.
        idleUntil(() -> text(detail, R.id.tv_name_store_detail).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsStoreAndItsNewestComment() {
        View d = openStore(0);
        assertEquals("车易美汽车美容(福田店)", text(d, R.id.tv_name_store_detail));
        assertEquals("13800130001", text(d, R.id.tv_phone_store_detail));
        assertEquals("4.8分", text(d, R.id.tv_comment_store_detail));
        // The device is at 22.54,114.05 and store 1 at 22.541,114.058 (the route below shows
        // both): 0.001° of latitude is about 111 m and 0.008° of longitude about 822 m here, about
        // 830 m in all, shown to three decimals.
        assertEquals("0.829km", text(d, R.id.tv_distance_store_detial));
        assertEquals("深圳市福田区深南大道1001号", text(d, R.id.tv_location_store_detial));
        assertEquals("09:00-18:00", text(d, R.id.tv_service_time_store_detail));
        // The picture and then the comment section fill in after the store data, so each gets its
        // own wait.
        idleUntil(() -> ((ImageView) d.findViewById(R.id.iv_store_picture)).getDrawable() != null);
        idleUntil(() -> d.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
        assertEquals("王先生", text(d, R.id.tv_user_name_store_detail));
        // The suffix numbers the comment: 13 is the newest of the store's thirteen, the same row
        // the all-comments test finds first.
        assertEquals("环境不错，下次还来（第13条）", text(d, R.id.tv_user_comments_store_detail));
    }

    @Test
    public void storeWithoutCommentsOrMobileShowsEmptyViewAndLandline() {
        View d = openStore(4); // store 9: no comments, no mobile number
        idleUntil(() -> d.findViewById(R.id.ll_empty_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("0755-86000009", text(d, R.id.tv_phone_store_detail)); // the landline instead
    }

    @Test
    public void navigationOpensTheMapAppOrOffersItsDownload() {
        View d = openStore(0);
        // With no activity that handles the map scheme, the click shows a dialog instead of
        // starting navigation.
        d.findViewById(R.id.tv_gps_store_detial).performClick(); // no map app on the device
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals("map.baidu.com", download.getData().getHost());

        // An activity with an ACTION_VIEW filter for the baidumap scheme and the default category
        // is registered, so the package manager now resolves the navigation intent.
        ComponentName mapApp = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Navi");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mapApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mapApp, filter);
        d.findViewById(R.id.tv_gps_store_detial).performClick();
        String route = shadowOf(main).getNextStartedActivity().getData().toString();
        // The origin is the fix set in placeDevice and the destination is store 1, both written as
        // latitude,longitude.
        assertTrue(route, route.startsWith("baidumap://map/direction?origin=latlng:22.54,114.05"));
        assertTrue(route, route.contains("destination=latlng:22.541,114.058"));
    }

    @Test
    public void repliesAfterLeavingTheDetailTouchNoViews() {
        RecyclerView list = openStoreTab();
        // Unlike openStore, this clicks and does not wait, so the detail's requests are still
        // pending.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(current() instanceof StoreDetailFragment); // its requests are on their way
        // The pop removes the detail's view before its replies arrive; settle then lets them be
        // handled, and the store home must be current again.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(current() instanceof StoreHome);
    }

    @Test
    public void navigationWithoutALocationFixOpensNothing() {
        // noFix clears the last known location before the app starts, so the detail has no device
        // position to route from.
        noFix();
        View d = openStore(0);
        d.findViewById(R.id.tv_gps_store_detial).performClick();
        // Without a fix the button neither shows a dialog nor starts an activity.
        assertNull(latestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void navigationOnADetailOpenedByIdOnlyOpensNothing() {
        openStoreTab();
        // The detail is opened by jumpIn with the id "1" alone, not from a list row; navigation
        // must then do nothing either.
        StoreDetailFragment.jumpIn(main, "1");
        View d = current().getView();
        idleUntil(() -> text(d, R.id.tv_name_store_detail).length() > 0);
        d.findViewById(R.id.tv_gps_store_detial).performClick();
        assertNull(latestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void allCommentsPageThroughTheStoresComments() {
        openStore(0).findViewById(R.id.tv_all_comments_store_detail).performClick();
        idleUntil(() -> current() instanceof StoreCommentFragment);
        PullToRefreshRecyclerView p = current().getView().findViewById(R.id.prrcv);
        RecyclerView list = p.getRefreshableView();
        // The first page holds ten of the store's thirteen comments.
        waitRows(list, 10);
        List<String> newest = row(list, 0);
        assertTrue(newest.toString(), newest.contains("环境不错，下次还来（第13条）"));
        // BASE_URL is static; port 1 on localhost refuses the connection, so this pull-up's
        // request fails.
        BaseActivity.BASE_URL = "http://localhost:1"; // the network is down: this pull-up fails
        pull(p, true);
        // Restored before the retry, or the retry fails too and later tests inherit the broken
        // address.
        BaseActivity.BASE_URL = main.getString(R.string.http_url);
        pull(p, true); // asks for page 2 again
        // 13 rows means the retry fetched page 2 (comments 3 to 1): ten plus three, with no page
        // skipped and none added twice.
        waitRows(list, 13);
        // The list runs newest first, so the last row, 12, holds comment 1.
        assertTrue(row(list, 12).contains("服务很好，速度快（第1条）"));
        // A pull-down reloads page 1 and replaces the rows, going from 13 back to 10.
        pull(p, false); // back to the first page
        waitRows(list, 10);
    }

    @Test
    public void commentsShownAgainAfterAnotherScreenListEachCommentOnce() {
        openStore(0).findViewById(R.id.tv_all_comments_store_detail).performClick();
        idleUntil(() -> current() instanceof StoreCommentFragment);
        PullToRefreshRecyclerView p = current().getView().findViewById(R.id.prrcv);
        waitRows(p.getRefreshableView(), 10);
        pull(p, true);
        waitRows(p.getRefreshableView(), 13);
        // Opening another screen on top and popping back rebuilds the comment fragment's view.
        StoreOrderListFragment.jumpIn(main, "1");
        frame();
        main.getSupportFragmentManager().popBackStackImmediate();
        frame();
        // storeList reads the prrcv of the current fragment, here the comment list; after two
        // pages were shown it must come back with page 1's ten rows.
        assertEquals(10, storeList().getAdapter().getItemCount()); // page 1 again, each comment once
    }
}

package com.elbevo.cn.cyp.store;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The store tab's tests: the device stands in Shenzhen's Futian district, near store 1 of the seed. */
public abstract class StoreCase extends AppCase {

    static final double LAT = 22.5400, LNG = 114.0500;

    @Before
    public void placeDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The device has no location fix (as on a phone without GPS). */
    protected static void noFix() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
    }

    /** Waits until the requests on their way have posted their replies, without running them yet. */
    protected static void repliesPosted() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("xutils-http"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Starts the app and taps the store tab; returns the store list once its first page is in. */
    protected RecyclerView openStoreTab() {
        startMain();
        main.findViewById(R.id.ll_store_bottom).performClick();
        RecyclerView list = storeList();
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        frame();
        return list;
    }

    protected RecyclerView storeList() {
        frame();
        return ((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv)).getRefreshableView();
    }

    /** The texts of a list's row at position (scrolled into view). */
    protected static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? new ArrayList<>() : texts(h.itemView);
    }

    /** Waits for a list to reload and hold count rows. */
    protected static void waitRows(RecyclerView list, int count) {
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        frame();
    }

    /** Taps the row of a popup list that shows text (the row's own clickable view). */
    protected static void tapListRow(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (texts(row).contains(text)) {
                View target = row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 ? ((ViewGroup) row).getChildAt(0) : row;
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in the popup list");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}

package com.elbevo.cn.cyp.orders;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The order screens' tests: the seed user is logged in before the app starts. */
public abstract class OrdersCase extends AppCase {

    /** Logs the seed user in and starts the app on its home tab. */
    protected void startLoggedIn() throws Exception {
        loginSeedUser();
        startMain();
    }

    /** The view of a list's row at position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not shown");
        return h.itemView;
    }

    /** The texts of a list's row at position; none while it is not shown. */
    protected static java.util.List<String> rowTexts(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? new java.util.ArrayList<>() : texts(h.itemView);
    }

    /** The first row of a list that shows text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frame();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h == null) continue;
            for (String t : texts(h.itemView)) if (t.contains(text)) return h.itemView;
        }
        return null;
    }

    protected View view(int id) {
        frame();
        return current().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected RecyclerView list(int id) {
        View v = view(id);
        return v instanceof PullToRefreshRecyclerView ? ((PullToRefreshRecyclerView) v).getRefreshableView() : (RecyclerView) v;
    }

    /** Taps a view and runs the looper until the screen in the container is of the given class. */
    protected void tapTo(View v, Class<? extends Fragment> screen) {
        v.performClick();
        waitFor(() -> screen.isInstance(current()));
        frame();
    }

    /** The text of the confirm dialog shown in an activity, then its ok button is tapped. */
    protected static String okDialog(AppCompatActivity activity) {
        frame();
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TvDialogFragment.TAG);
        String info = ((TextView) d.getDialog().findViewById(R.id.tv)).getText().toString();
        d.getDialog().findViewById(R.id.tv_ok).performClick();
        return info;
    }

    /** Waits for a toast with the text. */
    protected static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the main looper, its clock moving on (the app posts some steps with a delay), until cond
     * holds, at most 10 s.
     */
    protected static void waitFor(java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) {
                settle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** A finger pull up at the end of the list. */
    protected static void pullUp(PullToRefreshRecyclerView p) {
        RecyclerView rv = p.getRefreshableView();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frame();
        float x = p.getWidth() / 2f;
        float from = p.getHeight() - 20;
        float step = -40 * p.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, from + 5 * step, 0));
    }

    /** Makes a new order of product 21 at the backend and cancels it there; its id. */
    protected static String cancelledOrder() throws Exception {
        String id = newOrder("21", 1);
        get("/order/cancel?ajax=json&orderid=" + id + "&ssid=" + BaseActivity.ssid);
        return id;
    }

    /** Makes a new unpaid order of one product at the backend (delivered to the seed address); its id. */
    protected static String newOrder(String pid, int quantity) throws Exception {
        String ssid = BaseActivity.ssid;
        String token = new JSONObject(get("/shopping/confirm?ajax=json&type=1&ssid=" + ssid + "&products%5B" + pid + "%5D=" + quantity))
                .getString("token");
        return new JSONObject(get("/order/confirm?ajax=json&type=1&addr_id=1&ssid=" + ssid + "&token=" + token)).getString("orderid");
    }

    /** The order as the backend's /order tells it. */
    protected static JSONObject order(String id) throws Exception {
        return new JSONObject(get("/order?ajax=json&ssid=" + BaseActivity.ssid + "&id=" + id)).getJSONObject("order");
    }
}

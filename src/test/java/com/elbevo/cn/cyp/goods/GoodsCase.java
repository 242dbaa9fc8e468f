package com.elbevo.cn.cyp.goods;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The goods screens' tests: helpers to reach rows of the app's lists and to pull them. */
public abstract class GoodsCase extends AppCase {

    /** Lets the views lay out (the looper clock moves on a few frames). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of a list's row at position, scrolled into view (null while not bound). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    protected static String text(View root, int id) {
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the screen in the container that sits in a PullToRefreshRecyclerView. */
    protected PullToRefreshRecyclerView pullList(int id) {
        frame();
        return (PullToRefreshRecyclerView) current().getView().findViewById(id);
    }

    /** Waits for a list to hold count rows. */
    protected static void waitRows(RecyclerView list, int count) {
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        frame();
    }

    /** A finger pull: down from the top of the list, or up at its end. */
    protected static void pull(PullToRefreshRecyclerView p, boolean up) {
        RecyclerView rv = p.getRefreshableView();
        if (up) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            frame();
            rv.scrollBy(0, 100000); // a staggered grid settles its end on a second pass
        } else {
            rv.scrollToPosition(0);
        }
        frame();
        rv.stopScroll();
        float x = p.getWidth() / 2f;
        float from = up ? p.getHeight() - 20 : 20;
        float step = (up ? -1 : 1) * 40 * p.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, from + 5 * step, 0));
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** Presses Back in the app. */
    protected void back() {
        main.getSupportFragmentManager().popBackStack();
        frame();
    }

    /** The home tab's list, once its ten recommended products are in. */
    protected RecyclerView openHome() {
        startMain();
        RecyclerView home = current().getView().findViewById(R.id.rcv);
        idleUntil(() -> !text(row(home, 4), R.id.tv_10_name_single_product_recommendation).isEmpty());
        return home;
    }
}

package com.elbevo.cn.cyp.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;




/** The goods screens' tests: helpers to reach rows of the app's lists and to pull them. */
public abstract class GoodsCase extends AppCase {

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

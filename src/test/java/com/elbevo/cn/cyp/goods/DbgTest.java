package com.elbevo.cn.cyp.goods;

import android.support.v7.widget.RecyclerView;
import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import org.junit.Test;

public class DbgTest extends GoodsCase {
    @Test
    public void dbg() {
        RecyclerView home = openHome();
        row(home, 2).findViewById(R.id.iv_1_hot_shop).performClick();
        PullToRefreshRecyclerView p = pullList(R.id.prrcv_search_goods_result);
        RecyclerView list = p.getRefreshableView();
        waitRows(list, 10);
        System.out.println("DBG p h=" + p.getHeight() + " w=" + p.getWidth() + " rv h=" + list.getHeight() + " children=" + list.getChildCount());
        list.scrollToPosition(9);
        frame();
        System.out.println("DBG canDown=" + list.canScrollVertically(1) + " canUp=" + list.canScrollVertically(-1));
        list.scrollBy(0, 100000);
        frame();
        System.out.println("DBG after scrollBy canDown=" + list.canScrollVertically(1));
        pull(p, true);
        idle(1500);
        try {
            java.lang.reflect.Field f = current().getClass().getDeclaredField("page");
            f.setAccessible(true);
            System.out.println("DBG page=" + f.get(current()) + " count=" + list.getAdapter().getItemCount());
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}

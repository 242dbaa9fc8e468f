/*
 * Tests the goods list that a home hot-category tile opens, which holds 13 products. The first
 * page shows 10 in a two-column staggered grid. Pulling up appends the last 3, and pulling down
 * reloads back to 10. The brand popup lists this category's 3 brands. Choosing one narrows the
 * list to 4 products, closes the popup, and puts the brand's name on the button.
 */
package com.elbevo.cn.cyp.goods;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The goods list of a hot category: two columns, ten a page, and the brand popup. */
public class GoodsListTest extends GoodsCase {

    @Test
    public void pagesReloadsAndNarrowsToOneBrand() {
        RecyclerView home = openHome();
        row(home, 2).findViewById(R.id.iv_1_hot_shop).performClick(); // 行车记录仪: 13 products
        PullToRefreshRecyclerView p = pullList(R.id.prrcv_search_goods_result);
        RecyclerView list = p.getRefreshableView();
        waitRows(list, 10);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        pull(p, true);
        waitRows(list, 13);
        pull(p, false);
        waitRows(list, 10);

        current().getView().findViewById(R.id.tv_brand_category_result).performClick();
        frame();
        RecyclerView brands = popup().findViewById(R.id.rcv);
        assertEquals(3, brands.getAdapter().getItemCount()); // the brands of this category
        assertEquals("驰耀", text(row(brands, 1), R.id.tv_popwindow));
        row(brands, 1).performClick();
        waitRows(list, 4);
        // popup() is null once a choice has closed it.
        assertNull(popup());
        assertEquals("驰耀", text(current().getView(), R.id.tv_brand_category_result));
        assertEquals("高清行车记录仪 X2", text(row(list, 0), R.id.tv_goods_name_search_result));
    }
}

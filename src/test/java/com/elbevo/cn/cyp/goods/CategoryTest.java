/*
 * Tests for the categories tab, where two lists sit side by side: the first-level categories on
 * the left and the chosen category's children on the right. Rows are reached through the GoodsCase
 * helpers, which scroll a row into view before reading it. One test follows a child through to its
 * goods list. The other checks that an item listener fires on a tap and not when rows are rebound.
 */
package com.elbevo.cn.cyp.goods;

import android.support.v7.widget.RecyclerView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.category.SubCategoryAdapter;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The categories tab: first level on the left, the tapped one's children on the right, a child opens its goods. */
public class CategoryTest extends GoodsCase {

    @Test
    public void leftLevelShowsItsChildrenAndAChildOpensItsGoods() {
        startMain();
        main.findViewById(R.id.ll_category_bottom).performClick();
        frame();
        RecyclerView left = current().getView().findViewById(R.id.rcv_category);
        RecyclerView right = current().getView().findViewById(R.id.rcv_sub_category);
        // The right list is read as soon as the left one holds five rows. This relies on the first
        // category's children arriving with it.
        waitRows(left, 5);
        assertEquals("汽车用品", text(row(left, 0), R.id.rb_category_item));
        assertEquals(3, right.getAdapter().getItemCount()); // the first one's children
        assertEquals("座垫座套", text(row(right, 0), R.id.tv_sub_category_item));

        // Both the first and second categories have three children, so only the texts show that
        // the right list was replaced.
        row(left, 1).performClick(); // 车载电器
        frame();
        assertEquals(3, right.getAdapter().getItemCount());
        assertEquals("行车记录仪", text(row(right, 0), R.id.tv_sub_category_item));
        assertEquals("车载导航", text(row(right, 2), R.id.tv_sub_category_item));

        row(right, 0).findViewById(R.id.tv_sub_category_item).performClick();
        assertTrue(current() instanceof SearchGoodsResult2Fragment);
        // The child's goods list is done once its first page of ten rows is in.
        waitRows(pullList(R.id.prrcv_search_goods_result).getRefreshableView(), 10);
    }

    /** A listener on the children's rows hears a tap, and nothing while the rows are only shown. */
    @Test
    public void childRowListenerHearsTapsOnly() {
        startMain();
        main.findViewById(R.id.ll_category_bottom).performClick();
        frame();
        waitRows(current().getView().findViewById(R.id.rcv_category), 5);
        RecyclerView right = current().getView().findViewById(R.id.rcv_sub_category);
        List<Integer> heard = new ArrayList<>();
        ((SubCategoryAdapter) right.getAdapter()).setOnItemClickLitener((view, position) -> heard.add(position));
        right.getAdapter().notifyDataSetChanged();
        frame();
        assertTrue(heard.isEmpty());
        row(right, 1).performClick();
        // A tap on the row at position 1 gives exactly one call, with position 1.
        assertEquals(Collections.singletonList(1), heard);
    }
}

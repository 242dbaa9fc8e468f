package com.elbevo.cn.cyp.goods;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        waitRows(list, 3);
        assertEquals("车载香水 海洋香型", text(row(list, 0), R.id.tv_goods_name_search_result));
        assertEquals("智能车载导航仪", text(row(list, 2), R.id.tv_goods_name_search_result));
    }

    @Test
    public void emptySearchAsksForAKeywordAndStays() {
        search("  ");
        assertEquals(main.getString(R.string.toast_empty_search_goods), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof SearchGoodsFragment);
    }
}

/*
 * Tests for the home tab, whose list has five rows in order: banners with dots, daily offers, hot
 * shops, brands and recommended products. The tests check that each section loads, that tiles open
 * a product detail, a filtered goods list or the categories, and that empty tiles of a home loaded
 * offline do nothing. Going back rebuilds home's view, so home() looks the list up again rather
 * than reusing an old reference. dots() returns -1 while the banner row is unbound, which keeps
 * idleUntil waiting.
 */
package com.elbevo.cn.cyp.goods;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.category.CategoryHome;
import com.elbevo.cn.cyp.fragment.category.GoodsDetailFragment;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;
import com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its five sections load, and their tiles open the detail, the goods list and the categories. */
public class HomeTest extends GoodsCase {

    @Test
    public void homeLoadsBannersOffersHotCategoriesBrandsAndProducts() {
        RecyclerView home = openHome();
        // Three banners are expected, so three dots.
        idleUntil(() -> dots(home) == 3);
        View offers = row(home, 1);
        assertEquals("爆款直降", text(offers, R.id.tv_1_every_day_discount));
        assertEquals("轮胎节", text(offers, R.id.tv_4_every_day_discount));
        View hot = row(home, 2);
        assertEquals("行车记录仪", text(hot, R.id.tv_1_hot_shop));
        assertEquals("守护安全", text(hot, R.id.tv_sub_5_hot_shop));
        assertEquals("车载香水", text(hot, R.id.tv_6_hot_shop));
        // Brand images load asynchronously, so the test waits for a drawable.
        idleUntil(() -> ((ImageView) row(home, 3).findViewById(R.id.iv_12_brand_direct)).getDrawable() != null);
        View products = row(home, 4);
        assertEquals("高清行车记录仪 X1", text(products, R.id.tv_1_name_single_product_recommendation));
        // The price is the currency string from resources followed by 299.00.
        assertEquals(main.getString(R.string.money_us_dollar) + "299.00", text(products, R.id.tv_1_new_price_single_product_recommendation));
        assertEquals("智能车载导航仪", text(products, R.id.tv_10_name_single_product_recommendation));
    }

    @Test
    public void tilesOpenDetailGoodsListAndCategories() {
        RecyclerView home = openHome();
        row(home, 1).findViewById(R.id.iv_2_every_day_discount).performClick(); // the offer points at product 15
        idleUntil(() -> current() instanceof GoodsDetailFragment
                && text(current().getView(), R.id.tv_goods_attribute).equals("冰丝夏季座套"));
        back();
        // Back rebuilt the home view, so the list is looked up again.
        RecyclerView again = current().getView().findViewById(R.id.rcv);
        idle(1500); // home asks for its sections again
        assertEquals(3, dots(again)); // one dot per banner, not one more set per visit

        row(again, 4).findViewById(R.id.iv_3_single_product_recommendation).performClick();
        idleUntil(() -> current() instanceof GoodsDetailFragment
                && text(current().getView(), R.id.tv_goods_attribute).equals("高清行车记录仪 X3"));
        back();

        // home() is called afresh after each back because the previous list belongs to a destroyed
        // view.
        row(home(), 2).findViewById(R.id.iv_4_hot_shop).performClick(); // 轮胎: one product
        assertTrue(current() instanceof SearchGoodsResult2Fragment);
        RecyclerView tyres = pullList(R.id.prrcv_search_goods_result).getRefreshableView();
        waitRows(tyres, 1);
        assertEquals("静音舒适轮胎 205/55R16", text(row(tyres, 0), R.id.tv_goods_name_search_result));
        back();

        row(home(), 3).findViewById(R.id.iv_5_brand_direct).performClick(); // brand 安途: one product
        RecyclerView brand = ((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv_search_goods_result)).getRefreshableView();
        waitRows(brand, 1);
        assertEquals("冰丝夏季座套", text(row(brand, 0), R.id.tv_goods_name_search_result));
        back();

        row(home(), 2).findViewById(R.id.tv_more_hot_shop).performClick();
        assertTrue(current() instanceof CategoryHome);
    }

    /** Home opened offline has no offers, shops, brands or products; a tap on their empty tiles stays home. */
    @Test
    public void emptyTilesOfAnOfflineHomeDoNothing() {
        startMain();
        main.findViewById(R.id.ll_category_bottom).performClick();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.ll_indulgence_bottom).performClick();
        frame();
        // Each pair is a row position of the home list and a tile view in that row.
        int[][] tiles = {{1, R.id.iv_1_every_day_discount}, {2, R.id.iv_1_hot_shop}, {3, R.id.iv_2_brand_direct},
                {4, R.id.iv_1_single_product_recommendation}, {4, R.id.tv_1_buy_now_single_product_recommendation}};
        for (int[] tile : tiles) {
            row(home(), tile[0]).findViewById(tile[1]).performClick();
            frame();
            // Every tap must leave the home fragment current.
            assertTrue(current() instanceof IndulgenceHome);
        }
    }

    private RecyclerView home() {
        return current().getView().findViewById(R.id.rcv);
    }

    private static int dots(RecyclerView home) {
        // row returns null while the banner is not bound; that case maps to -1.
        View banner = row(home, 0);
        return banner == null ? -1 : ((LinearLayout) banner.findViewById(R.id.ll_container_dot_indulgence)).getChildCount();
    }
}

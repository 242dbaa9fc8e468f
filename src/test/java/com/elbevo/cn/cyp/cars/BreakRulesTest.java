/*
 * Exercises the traffic-violation lookup reached from the person tab. plate fills province, city
 * and plate letter from list popups through pick and types the digits, query taps search and waits
 * for the result fragment, and rows renders each adapter item to read its texts. The tests cover a
 * plate with pending and processed records in two tabs, a plate with none, a city that needs
 * engine and frame numbers, refusals for short digits and for a missing city or letter after a
 * province change, and the result screen opened with no car.
 */
package com.elbevo.cn.cyp.cars;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.person.BreakRulesFragment;
import com.elbevo.cn.cyp.fragment.person.BreakRulesResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Traffic violations: province, city, plate, query, and the pending and processed tabs. */
public class BreakRulesTest extends CarsCase {

    /** Opens the lookup from the person tab (no login needed) and waits for juhe's city list. */
    private void openLookup() {
        openPersonTab();
        tap(R.id.ll_break_rules_person);
        assertTrue(current() instanceof BreakRulesFragment);
        idle(500);
    }

    /**
     * Picks in this order because a new province clears the city and the letter, as
     * queryAfterANewProvinceAsksForCityAndLetterAgain shows.
     */
    private void plate(String province, String city, String letter, String digits) {
        tap(R.id.tv_province_break_rules);
        pick(province);
        tap(R.id.tv_city_break_rules);
        pick(city);
        tap(R.id.tv_plate_number_two_break_rules);
        pick(letter);
        ((EditText) current().getView().findViewById(R.id.et_plate_number_third_break_rules)).setText(digits);
    }

    private void query() {
        tap(R.id.tv_find_break_rules_result);
        idleUntil(() -> current() instanceof BreakRulesResultFragment);
        // Runs a frame after the switch so the result list is drawn before rows reads it.
        frame();
    }

    /**
     * Binds each position into a new holder created with view type 0 and joins its texts with
     * spaces, so each row is compared as one string. A hidden list gives an empty list without
     * asking its adapter.
     */
    private List<String> rows() {
        RecyclerView rcv = current().getView().findViewById(R.id.rcv);
        List<String> out = new ArrayList<>();
        if (!shown(rcv)) return out;
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rcv.getAdapter().createViewHolder(rcv, 0);
            rcv.getAdapter().bindViewHolder(h, i);
            out.add(String.join(" ", texts(h.itemView)));
        }
        return out;
    }

    @Test
    public void queryShowsPendingAndProcessedViolationsInTwoTabs() {
        openLookup();
        plate("广东", "广州", "A", "12345");
        // Choosing 广东 fills the first plate box with that province's abbreviation.
        assertEquals("粤", text(R.id.tv_plate_number_one_break_rules));
        query();

        assertEquals(Arrays.asList(
                "2016-03-02 08:15:00 广州大道中与天河路交叉口 驾驶机动车违反道路交通信号灯通行的 扣分：6 罚款：200元",
                "2016-04-11 18:40:00 环城高速K12+300 机动车行驶超过规定时速未达20%的 扣分：3 罚款：200元"), rows());
        // The processed tab swaps the same list over to the handled record.
        tap(R.id.rb_processed_break_rules_result);
        assertEquals(Arrays.asList("2015-11-20 09:05:00 中山一路 机动车违反规定停放、临时停车 扣分：0 罚款：150元"), rows());
    }

    @Test
    public void plateWithoutViolationsShowsNone() {
        openLookup();
        plate("广东", "广州", "A", "00000");
        query();
        assertTrue(rows().isEmpty());
        // With no records, the list is hidden and the tv_empty view is shown.
        assertTrue(shown(current().getView().findViewById(R.id.tv_empty)));
        tap(R.id.rb_processed_break_rules_result);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void cityThatNeedsEngineNumberShowsItsRowAndAsksForIt() {
        openLookup();
        plate("广东", "深圳", "B", "12345");
        // Picking 深圳 brings up the engine-number and frame-number rows.
        assertTrue(shown(current().getView().findViewById(R.id.ll_engine_type_break_rules)));
        assertTrue(shown(current().getView().findViewById(R.id.ll_frame_number_break_rules)));
        EditText engine = current().getView().findViewById(R.id.et_engine_type_break_rules);
        assertEquals("请输入发动机号后6位", engine.getHint().toString());
        tap(R.id.tv_find_break_rules_result);
        // The missing engine number is refused at once with a toast, before any request.
        assertEquals("请输入发动机号！", ShadowToast.getTextOfLatestToast());

        engine.setText("123456");
        ((EditText) current().getView().findViewById(R.id.et_frame_number_break_rules)).setText("654321");
        query();
        assertTrue(rows().isEmpty());
    }

    @Test
    public void queryWithDigitsMissingIsRefused() {
        openLookup();
        plate("广东", "广州", "A", "123");
        tap(R.id.tv_find_break_rules_result);
        idle(300);
        // Three digits are refused, and the lookup screen stays in place.
        assertEquals("请输入五位车牌尾号！", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof BreakRulesFragment);
    }

    @Test
    public void queryAfterANewProvinceAsksForCityAndLetterAgain() {
        openLookup();
        plate("广东", "广州", "A", "12345");
        tap(R.id.tv_province_break_rules);
        pick("北京");
        tap(R.id.tv_find_break_rules_result);
        // After the province changes, the old city no longer counts. Once a city is chosen again,
        // the letter is asked for next.
        assertEquals("请先选择城市！", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_city_break_rules);
        pick("北京");
        tap(R.id.tv_find_break_rules_result);
        assertEquals("请选择车牌字母！", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof BreakRulesFragment);
    }

    @Test
    public void resultOpenedWithoutACarShowsNoViolations() {
        startMain();
        // Opens the result screen directly, with no plate chosen.
        BreakRulesResultFragment.jumpIn(main);
        frame();
        assertTrue(rows().isEmpty());
        assertTrue(shown(current().getView().findViewById(R.id.tv_empty)));
    }
}

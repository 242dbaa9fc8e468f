/*
 * Covers the my-cars list and the add-car flow. carList waits for the list's adapter, and names
 * reads the first text of each row. Each test logs in, either through the gate on the person tab
 * or with loginSeedUser, then picks a brand (from the hot grid or from the A–Z list with its side
 * index), a series from a popup, the plate's province and letter from popups plus typed digits,
 * and displacement and year chips on CarInfoFragment, then returns to the form and saves. Other
 * tests check that changing the displacement clears the chosen year, and that leaving a screen
 * before its reply arrives does no harm.
 */
package com.elbevo.cn.cyp.cars;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.fragment.person.AddTheCarInfoFragment;
import com.elbevo.cn.cyp.fragment.person.CarInfoFragment;
import com.elbevo.cn.cyp.fragment.person.MyCarsrFragment;
import com.elbevo.cn.cyp.fragment.person.mycarsr.AddTheCarFragment;
import com.elbevo.cn.cyp.fragment.person.mycarsr.AssortView;

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars: the list behind the login gate, and adding a car through brand, series, plate and model. */
public class MyCarsTest extends CarsCase {

    /**
     * Waits until the list has an adapter, then runs a frame so its rows can be read.
     */
    private ListView carList() {
        ListView lv = current().getView().findViewById(R.id.lv_mycarsr);
        idleUntil(() -> lv.getAdapter() != null);
        frame();
        return lv;
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(texts(lv.getAdapter().getView(i, null, lv)).get(0));
        }
        return out;
    }

    @Test
    public void myCarsAfterLoginListsTheUsersCars() {
        openPersonTab();
        tap(R.id.ll_mycarsr_person);
        // While logged out, the my-cars entry starts LoginActivity for result.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_user_name_login)).setText(MOBILE);
        ((EditText) loginActivity.findViewById(R.id.et_user_pwd_login)).setText(PASSWORD);
        loginActivity.findViewById(R.id.tv_login).performClick();
        idleUntil(loginActivity::isFinishing);
        // Delivers the login result to main as RESULT_CANCELED. The test still expects
        // MyCarsrFragment to open.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle(300);

        assertTrue(current() instanceof MyCarsrFragment);
        assertEquals(Arrays.asList("粤A12345 大众 朗逸 1.6L 2015款"), names(carList()));
    }

    @Test
    public void addCarFromHotBrandThenItIsInMyCars() throws Exception {
        loginSeedUser();
        openPersonTab();
        tap(R.id.ll_mycarsr_person);
        // The count before adding, compared later with before + 1.
        int before = carList().getAdapter().getCount();
        tap(R.id.tv_add_mycarsr);
        assertTrue(current() instanceof AddTheCarFragment);

        GridView hot = current().getView().findViewById(R.id.gv_hot_brand_car);
        idleUntil(() -> hot.getAdapter() != null);
        assertEquals("大众", texts(hot.getAdapter().getView(0, null, hot)).get(0));
        // Clicks position 0, 大众, with no item view passed.
        hot.performItemClick(null, 0, 0);
        frame();
        assertTrue(current() instanceof AddTheCarInfoFragment);

        // series popup of the brand, then the plate: province, letter and the last five
        tap(R.id.ll_brand_car_info);
        pick("帕萨特");
        tap(R.id.tv_area_car_info);
        pick("京");
        tap(R.id.tv_letter_car_info);
        pick("B");
        ((EditText) current().getView().findViewById(R.id.et_5_car_info)).setText("67890");

        // displacement chip, then the year chips of that displacement
        tap(R.id.ll_car_type_car_info);
        assertTrue(current() instanceof CarInfoFragment);
        MultipleTextViewGroup numbers = current().getView().findViewById(R.id.mtvg_number);
        idleUntil(() -> numbers.getChildCount() > 0);
        assertEquals(Arrays.asList("1.8T"), texts(numbers));
        numbers.getChildAt(0).performClick();
        MultipleTextViewGroup years = current().getView().findViewById(R.id.mtvg_year);
        idleUntil(() -> years.getChildCount() > 0);
        assertEquals(Arrays.asList("2015", "2016"), texts(years));
        // The second year chip, 2016, is chosen.
        years.getChildAt(1).performClick();
        tap(R.id.tv_finish);

        // back on the form: the chosen province stays on its label
        assertTrue(current() instanceof AddTheCarInfoFragment);
        assertEquals("京", text(R.id.tv_area_car_info));
        assertEquals("B", text(R.id.tv_letter_car_info));
        // The form shows the choice as year, hyphen, displacement.
        assertEquals("2016-1.8T", text(R.id.tv_number_year));
        tap(R.id.tv_save_car_info);
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        frame();
        assertTrue(current() instanceof AddTheCarFragment);

        // Back from the add screen returns to the car list, which must gain one row.
        main.onBackPressed();
        idle(200);
        assertTrue(current() instanceof MyCarsrFragment);
        ListView cars = carList();
        idleUntil(() -> cars.getAdapter().getCount() == before + 1);
        assertTrue(names(cars).contains("京B67890 大众 帕萨特 1.8T 2016款"));
    }

    @Test
    public void azListIsGroupedByInitialAndSideIndexJumpsToTheLetter() throws Exception {
        loginSeedUser();
        startMain();
        AddTheCarFragment.jumpIn(main);
        // a finger on the index before the list has loaded leaves everything as it is
        AssortView early = current().getView().findViewById(R.id.assort_add_the_car);
        // Lays the index out by hand at 40 by 540 px so touches have a height to map to letters.
        early.layout(0, 0, 40, 540);
        long t0 = SystemClock.uptimeMillis();
        early.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 5, 200, 0));
        early.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, 5, 200, 0));
        frame();
        ExpandableListView list = current().getView().findViewById(R.id.elist_add_the_car);
        idleUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) groups.add(texts(a.getGroupView(g, true, null, list)).get(0));
        // Groups list only the initials that have brands, so J is group 4.
        assertEquals(Arrays.asList("A", "B", "D", "F", "J", "M", "R", "X"), groups);
        List<String> b = new ArrayList<>();
        // Group 1 is B, and its brands are expected in this order.
        for (int c = 0; c < a.getChildrenCount(1); c++) b.add(texts(a.getChildView(1, c, false, null, list)).get(0));
        assertEquals(Arrays.asList("宝马", "奔驰", "本田", "比亚迪", "别克"), b);

        // a finger on "J" of the side index brings group J to the top and shows the letter
        AssortView index = current().getView().findViewById(R.id.assort_add_the_car);
        // Aims at the middle of slot 9 of 27 equal slots, which the test takes to be J. At a
        // height of 540, that is 540 × 9.5 / 27 = 190.
        float y = index.getHeight() * (9 + 0.5f) / 27;
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        frame();
        // Group 4 (J) must be the first visible row.
        assertEquals(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(4)), list.getFirstVisiblePosition());
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));

        // choosing a brand there opens the form with that brand's series
        a.getChildView(4, 0, false, null, list).performClick();
        frame();
        assertTrue(current() instanceof AddTheCarInfoFragment);
        tap(R.id.ll_brand_car_info);
        pick("自由光");
        assertEquals("自由光", text(R.id.tv_brand_car_info));
    }

    @Test
    public void changingTheDisplacementAfterAYearAsksForTheYearAgain() throws Exception {
        loginSeedUser();
        startMain();
        // Opens the form directly with the brand argument "1".
        AddTheCarInfoFragment.jumpIn(main, "1");
        frame();
        tap(R.id.ll_brand_car_info);
        pick("朗逸");
        tap(R.id.ll_car_type_car_info);
        MultipleTextViewGroup numbers = current().getView().findViewById(R.id.mtvg_number);
        MultipleTextViewGroup years = current().getView().findViewById(R.id.mtvg_year);
        // The 朗逸 series has two displacement chips.
        idleUntil(() -> numbers.getChildCount() == 2);
        numbers.getChildAt(0).performClick();
        idleUntil(() -> years.getChildCount() > 0);
        years.getChildAt(0).performClick();
        // Choosing the other displacement reloads the years to 2016 and 2017.
        numbers.getChildAt(1).performClick();
        idleUntil(() -> Arrays.asList("2016", "2017").equals(texts(years)));
        tap(R.id.tv_finish);
        // Finishing is refused because the chosen year was cleared, and the year label stays
        // empty.
        assertEquals("请先选择年份", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tv_year));
        assertTrue(current() instanceof CarInfoFragment);
    }

    /** Replies that land after the user has left the add-car screens change nothing. */
    @Test
    public void leavingTheAddCarScreensBeforeTheirRepliesIsHarmless() throws Exception {
        loginSeedUser();
        startMain();
        FragmentManager fm = main.getSupportFragmentManager();
        AddTheCarFragment.jumpIn(main);
        current();
        // Pops the A–Z screen at once, before its list can load.
        fm.popBackStackImmediate();
        settle();

        AddTheCarInfoFragment.jumpIn(main, "1");
        frame();
        tap(R.id.ll_brand_car_info);
        pick("朗逸");
        // performClick is called without tap's frame, so the pop below happens before the reply
        // arrives.
        current().getView().findViewById(R.id.ll_car_type_car_info).performClick();
        current();
        fm.popBackStackImmediate(); // before the displacements arrive
        settle();
        tap(R.id.ll_car_type_car_info);
        MultipleTextViewGroup numbers = current().getView().findViewById(R.id.mtvg_number);
        idleUntil(() -> numbers.getChildCount() > 0);
        numbers.getChildAt(0).performClick();
        fm.popBackStackImmediate(); // before the years arrive
        settle();

        AddTheCarInfoFragment form = (AddTheCarInfoFragment) current();
        // Fills displacement and year directly so the save can be sent without waiting for the
        // chip screen.
        form.setNumberAndYear("1", "1", "1.6L", "2015");
        ((EditText) form.getView().findViewById(R.id.et_5_car_info)).setText("12345");
        form.getView().findViewById(R.id.tv_save_car_info).performClick();
        fm.popBackStackImmediate(); // before the save is answered
        settle();
        // After the pop, the form is gone even though the save reply lands later.
        assertFalse(current() instanceof AddTheCarInfoFragment);
    }
}

/*
 * Tests the address book screens against the backend: listing, adding through the province and
 * city popups, the add screen's field checks, editing, making an address the default and deleting.
 * openAddresses opens the entry from the person tab and waits until the ListView holds as many
 * rows as the backend's /address/list returns, so later lookups by row text see the whole list.
 * Addresses that a test creates with addOnServer, or saves through the add screen, are removed in
 * a finally block once their id is known. deleteRemovesTheAddress is the exception: it removes its
 * own address through the screen.
 */
package com.elbevo.cn.cyp.person;

import android.view.View;
import android.widget.ListView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.person.AddAddressFragment;
import com.elbevo.cn.cyp.fragment.person.AddressManagerFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: list, add (with its checks), edit, make default, delete. */
public class AddressTest extends PersonCase {

    /**
     * The list is looked up again on each call instead of being kept. waitReload also guards
     * against it being null while the screen changes.
     */
    private ListView list() {
        return main.findViewById(R.id.lv_address_manage);
    }

    private ListView openAddresses() throws Exception {
        assertTrue(openEntry(R.id.ll_address_manager_person) instanceof AddressManagerFragment);
        // The expected row count is taken from the backend at call time, so addresses left by
        // other tests do not break the wait.
        int count = new JSONArray(call("/address/list")).length();
        idleUntil(() -> list().getAdapter() != null && list().getAdapter().getCount() == count);
        frame();
        return list();
    }

    /** The row of the list that shows text. */
    private View row(String text) {
        // Only the child views laid out at the moment are searched, so a row scrolled out of view
        // is not found and null is returned.
        ListView lv = list();
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(text)) return lv.getChildAt(i);
        }
        return null;
    }

    private void waitReload(int count) {
        idleUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getCount() == count);
        frame();
    }

    /**
     * Creates an address at the backend for the logged-in user, with fixed phone, city code and
     * street and is_default "0", and returns the id the backend gives it.
     */
    private String addOnServer(String name) throws Exception {
        return new JSONObject(call("/address/add", "realname", name, "mobile", "13512345678",
                "city", "100440400", "address", "香洲区情侣路100号", "is_default", "0")).getString("id");
    }

    /** Picks province and city in their popups on the add screen (each list comes from the backend). */
    private void pickCity(String province, String city) {
        openPopupShowing(R.id.tv_province_add_address, province);
        tapRow(popupList(), province);
        openPopupShowing(R.id.tv_city_add_address, city);
        tapRow(popupList(), city);
    }

    /** Opens a popup until its list holds text: closes and opens it again while the list is loading. */
    private void openPopupShowing(int id, String text) {
        // Each try taps the field to open the popup. If the list does not yet hold the text, the
        // popup is closed, so the next try reopens it with whatever has loaded since.
        idleUntil(() -> {
            tap(id);
            ListView lv = popupList();
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) return true;
            }
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            return false;
        });
    }

    @Test
    public void listShowsTheUsersAddressesDefaultFirst() throws Exception {
        // The list is expected to show the default address first.
        ListView lv = openAddresses();
        List<String> first = texts(lv.getChildAt(0));
        assertTrue(first.toString(), first.contains("默认"));
        assertTrue(first.contains("小明"));
        assertTrue(first.contains("广东省 深圳市  南山区科技园科技南路18号"));
        assertFalse(texts(row("王芳")).contains("默认"));
    }

    @Test
    public void addWithProvinceAndCityPopupsSavesTheNewDefault() throws Exception {
        // The count is taken before saving, so the reload can be awaited at exactly one more row.
        int before = openAddresses().getAdapter().getCount();
        main.findViewById(R.id.iv_add_address).performClick();
        frame();
        assertTrue(current() instanceof AddAddressFragment);
        pickCity("广东省", "广州市");
        assertEquals("广州市", text(R.id.tv_city_add_address));
        type(R.id.et_name_add_address, "李四");
        type(R.id.et_phone_add_address, "13600001111");
        type(R.id.et_address_add_address, "天河区体育西路1号");
        type(R.id.tv_encode_add_address, "510620");
        // Ticking the default box is what makes the new address expected at the top of the list.
        tap(R.id.ck_default_address);
        tap(R.id.tv_save_address);
        waitToast("添加地址成功");
        waitReload(before + 1);
        // The id stays null unless the backend lists the new address, and only a found id is
        // removed in the finally block.
        String id = null;
        try {
            List<String> first = texts(list().getChildAt(0));
            assertTrue(first.contains("李四"));
            assertTrue(first.contains("默认"));
            assertTrue(first.contains("广东省 广州市  天河区体育西路1号"));
            for (Object o : toList(new JSONArray(call("/address/list")))) {
                JSONObject a = (JSONObject) o;
                if (a.getString("realname").equals("李四")) {
                    id = a.getString("id");
                    assertEquals("510620", a.getString("zip"));
                    assertEquals(1, a.getInt("is_default"));
                }
            }
        } finally {
            if (id != null) call("/address/remove", "id", id);
        }
    }

    @Test
    public void addRefusesBadFieldsOneAtATime() throws Exception {
        openAddresses();
        main.findViewById(R.id.iv_add_address).performClick();
        frame();
        // Each case leaves one field bad, and the checks are expected to run in this order: empty
        // name, name length, phone length, then city. The city has not been picked yet, so the
        // fourth case fails on it even with a valid name and phone.
        String[][] cases = {
                {"", "13600001111", "天河区体育西路1号", "姓名不能为空!"},
                {"张", "13600001111", "天河区体育西路1号", "姓名请输入2-8个字!"},
                {"张三", "136", "天河区体育西路1号", "电话不能少于7位!"},
                {"张三", "13600001111", "", "请选择城市!"},
        };
        for (String[] c : cases) {
            type(R.id.et_name_add_address, c[0]);
            type(R.id.et_phone_add_address, c[1]);
            type(R.id.et_address_add_address, c[2]);
            // The reset makes the toast read below come from this tap only.
            ShadowToast.reset();
            tap(R.id.tv_save_address);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        pickCity("北京市", "北京市");
        type(R.id.et_address_add_address, "朝阳");
        tap(R.id.tv_save_address);
        assertEquals("地址请输入最少5个字!", ShadowToast.getTextOfLatestToast());
        idle(300);
        // The short address is refused by the screen's own check, so the screen must still be
        // there after idling.
        assertTrue(current() instanceof AddAddressFragment); // nothing was sent

        // a refusal of the backend (here: the session has ended) is shown and the screen stays
        type(R.id.et_address_add_address, "朝阳区建国路99号");
        // An ssid the backend does not accept makes it refuse the save, so the test can check that
        // the refusal is shown.
        BaseActivity.ssid = "ended";
        tap(R.id.tv_save_address);
        waitToast("请先登录");
        assertTrue(current() instanceof AddAddressFragment);
    }

    @Test
    public void editChangesTheAddressAndKeepsItsCity() throws Exception {
        // Login comes first because addOnServer talks to the backend before any screen is opened.
        loginSeedUser();
        String id = addOnServer("赵六");
        try {
            openAddresses();
            row("赵六").findViewById(R.id.tv_edit_address_manage).performClick();
            frame();
            assertEquals("赵六", text(R.id.et_name_add_address));
            // The edit screen fills the city from the stored address, so the address is saved with
            // the city unchanged.
            assertEquals("珠海市", text(R.id.tv_city_add_address));
            type(R.id.et_address_add_address, "香洲区情侣中路200号");
            tap(R.id.tv_save_address);
            waitToast("编辑地址成功");
            // The wait covers the return to the manager screen and the reload showing the edited
            // row.
            idleUntil(() -> current() instanceof AddressManagerFragment && list() != null && row("赵六") != null);
            assertTrue(texts(row("赵六")).contains("广东省 珠海市  香洲区情侣中路200号"));
        } finally {
            call("/address/remove", "id", id);
        }
    }

    @Test
    public void saveAnsweredAfterLeavingIsHarmless() throws Exception {
        openAddresses();
        row("王芳").findViewById(R.id.tv_edit_address_manage).performClick();
        frame();
        type(R.id.et_address_add_address, "朝阳区建国路99号");
        // The save is clicked on main and the screen is popped at once, so the reply arrives after
        // the add screen is gone.
        main.findViewById(R.id.tv_save_address).performClick();
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(current() instanceof AddressManagerFragment);
    }

    @Test
    public void radioMakesTheAddressTheDefault() throws Exception {
        loginSeedUser();
        String id = addOnServer("钱七");
        try {
            ListView lv = openAddresses();
            assertFalse(texts(row("钱七")).contains("默认"));
            row("钱七").findViewById(R.id.rb_default_address_address_manage).performClick();
            waitToast("设置默认地址成功");
            // Making an address the default reorders the list, so the test waits for the new
            // default to reach the top.
            idleUntil(() -> texts(list().getChildAt(0)).contains("钱七"));
            // lv is the ListView captured before the change; the check expects the same instance
            // to show the new default on top.
            assertTrue(texts(lv.getChildAt(0)).contains("默认"));
            assertFalse(texts(row("小明")).contains("默认"));
        } finally {
            call("/address/remove", "id", id);
        }
    }

    @Test
    public void deleteRemovesTheAddress() throws Exception {
        loginSeedUser();
        addOnServer("孙八");
        int count = openAddresses().getAdapter().getCount();
        row("孙八").findViewById(R.id.tv_delete_address_manage).performClick();
        waitToast("删除地址成功");
        // The reload is awaited at exactly one row fewer than before the delete.
        waitReload(count - 1);
        assertNull(row("孙八"));
    }

    /**
     * Copies the array's elements in order into a list so they can be walked with for-each.
     */
    private static List<Object> toList(JSONArray a) throws Exception {
        List<Object> out = new java.util.ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.get(i));
        return out;
    }
}

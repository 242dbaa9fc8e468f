package com.elbevo.cn.cyp.person;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The person tab's tests: helpers to reach its screens and read them. */
public abstract class PersonCase extends AppCase {

    /** Starts the app and taps the person tab. */
    protected void openPersonTab() {
        startMain();
        tabPerson();
    }

    protected void tabPerson() {
        main.findViewById(R.id.ll_person_bottom).performClick();
        frame();
    }

    /** Logs the seed user in, starts the app, and taps a person-tab entry. */
    protected Fragment openEntry(int entryId) throws Exception {
        loginSeedUser();
        openPersonTab();
        return tap(entryId);
    }

    /** Taps a view of the app's window and lets the screen change. */
    protected Fragment tap(int id) {
        main.findViewById(id).performClick();
        frame();
        return current();
    }

    protected void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast says text. */
    protected static void waitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the popup shown last. */
    protected static ListView popupList() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : (ListView) w.getContentView().findViewById(R.id.lv_pop);
    }

    /** Taps the row of a list that shows text. */
    protected static void tapRow(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A backend call as the logged-in user (the stand-in takes form fields from the query too). */
    protected static String call(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder(path).append("?ajax=json&ssid=").append(BaseActivity.ssid);
        for (int i = 0; i < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8.name()));
        }
        return get(q.toString());
    }

    protected static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}

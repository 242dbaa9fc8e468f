package com.elbevo.cn.cyp.cars;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;

import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/** The car screens' tests: helpers for the person tab, the pickers' popups and texts. */
public abstract class CarsCase extends AppCase {

    /** Starts the app and opens the person tab. */
    protected void openPersonTab() {
        startMain();
        main.findViewById(R.id.ll_person_bottom).performClick();
        idle(300);
    }

    /** Taps a view of the screen shown in the container. */
    protected void tap(int id) {
        current().getView().findViewById(id).performClick();
        frame();
    }

    protected String text(int id) {
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }

    /** Taps the row showing text in the list popup shown last (once its list holds it). */
    protected static void pick(String text) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = w.getContentView().findViewById(R.id.lv);
        idleUntil(() -> row(lv, text) >= 0);
        int i = row(lv, text);
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        frame();
    }

    private static int row(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}

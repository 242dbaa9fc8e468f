/*
 * Checks start-up by resolving the package's ACTION_MAIN and CATEGORY_LAUNCHER activity through
 * the package manager rather than naming it, building it with Robolectric, and running the main
 * looper until the home screen's requests and the welcome image's timer have run. It then checks
 * that the four bottom tabs are visible, that the home tab's label has the red colour, that the
 * container shows IndulgenceHome, and that the toolbar has no title. The on-screen texts are
 * printed so a reader of the test output can see them.
 */
package com.elbevo.cn.cyp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts: the LAUNCHER activity comes up on the home tab. The README's start command runs it. */
public class AppStartTest extends AppCase {

    @Test
    public void launcherOpensHomeTab() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match. With no launcher activity declared, the list is empty and
        // this throws IndexOutOfBoundsException instead of failing an assertion.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the launcher is not an Activity. The cast on the
        // next line then also requires it to be MainActivity or a subclass.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the views are attached
        // before they are looked up.
        main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        idle(1000); // the home screen's requests are answered
        // idleFor moves the main looper's clock three seconds ahead and runs every delayed message
        // that falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the welcome image hides

        int[] tabs = {R.id.ll_indulgence_bottom, R.id.ll_category_bottom, R.id.ll_store_bottom, R.id.ll_person_bottom};
        for (int tab : tabs) assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        int red = main.getResources().getColor(R.color.common_red);
        // Only the home tab's label is compared: the selected tab is marked by its text colour,
        // not by its visibility.
        assertEquals(red, ((TextView) main.findViewById(R.id.tv_indulgence_bootom)).getCurrentTextColor());
        assertTrue(current() instanceof IndulgenceHome);

        System.out.println("== the home screen shows ==");
        // Collects the texts under the activity's content root, the same list that the app-name
        // check below searches.
        List<String> shown = texts(main.findViewById(android.R.id.content));
        for (String t : shown) System.out.println(t);
        // the toolbar shows only the centred title, not the app label
        assertTrue(TextUtils.isEmpty(main.mToolbar.getTitle()));
        // The app name must not turn up anywhere in the content view either, not only in the
        // toolbar title.
        assertFalse(shown.contains(main.getString(R.string.app_name)));
    }
}

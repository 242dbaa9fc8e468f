/*
 * Exercises the profile screen opened from the person tab's avatar. The avatar test seeds the
 * media store with three images and drives the photo picker library's activity by hand. It then
 * passes the picker's result back to MainActivity and checks the upload on screen, in shared
 * preferences, in MainActivity.logom and on the backend. Nickname editing toggles the edit
 * button's text, refuses an empty name, saves through the backend and is reset in a finally block.
 * Log-out clears the session and switches to the login screen, and a last test lets replies land
 * after the profile is gone.
 */
package com.elbevo.cn.cyp.person;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.person.PersonInfoFragment;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen: avatar upload, nickname, log-out. */
public class ProfileTest extends PersonCase {

    /**
     * The cast holds only if the avatar entry lands on PersonInfoFragment; otherwise it throws
     * ClassCastException.
     */
    private PersonInfoFragment openProfile() throws Exception {
        return (PersonInfoFragment) openEntry(R.id.sdv_head_person);
    }

    /** Under native graphics, as a screen is drawn to look at it: the picker shows the media store's pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedInThePickerIsUploadedAndShown() throws Exception {
        // Each name must match a file under stubs/server/img, which is copied to the path the
        // media store assigns.
        String[] pictures = {"avatar.png", "goods_banner.png", "goods_strip.png"};
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : pictures) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The insert only creates the row; its DATA column then gives the file path the picker
            // will read, so the parent directories are made and the image bytes copied there.
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                // Without a replace option, Files.copy throws if the target file already exists.
                Files.copy(new File("stubs/server/img/" + name).toPath(), file.toPath());
            }
        }
        openProfile();
        // The avatar URL before the upload is kept so that the saved value can be shown to differ
        // from it.
        String before = MainActivity.logom;
        tap(R.id.sdv_head_person_info);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // in the picker (camera tile first) the three pictures show; the user picks the banner
        PhotoPickerActivity pickerScreen = Robolectric.buildActivity(PhotoPickerActivity.class, picker.intent).setup().get();
        // The picker's view ids come from the library, so they are looked up by name through
        // getIdentifier instead of through R.
        GridView grid = pickerScreen.findViewById(pickerScreen.getResources().getIdentifier("picker_grid", "id", pickerScreen.getPackageName()));
        List<Bitmap> thumbs = new ArrayList<>();
        // Child 0 of the grid is the camera tile, so thumbnails are gathered from index 1; the
        // list is rebuilt on each poll until every seeded picture has a decoded drawable.
        idleUntil(() -> {
            thumbs.clear();
            for (int i = 1; i < grid.getChildCount(); i++) {
                Drawable d = ((ImageView) grid.getChildAt(i)).getDrawable();
                if (d != null) thumbs.add(((BitmapDrawable) d).getBitmap());
            }
            return thumbs.size() == pictures.length;
        });
        for (int i = 0; i < thumbs.size(); i++) {
            // Picks the thumbnail exactly twice as wide as it is tall; child and position are i +
            // 1 to skip the camera tile, so thumbnail 1 is clicked as child and position 2.
            if (thumbs.get(i).getWidth() == 2 * thumbs.get(i).getHeight()) grid.performItemClick(grid.getChildAt(i + 1), i + 1, i + 1);
        }
        // Tapping done finishes the picker. Because it was built on its own, its result code and
        // intent are passed to main by hand.
        pickerScreen.findViewById(pickerScreen.getResources().getIdentifier("picker_done", "id", pickerScreen.getPackageName())).performClick();
        assertTrue(pickerScreen.isFinishing());
        shadowOf(main).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
        waitToast("更新头像成功");
        ImageView preview = main.findViewById(R.id.sdv_head_person_info);
        idleUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // 200 by 100 keeps the 2:1 shape used to choose the picture, so the preview shows the
        // picked image.
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());

        String saved = SharedPrefrecesUtils.getStrFromSharedPrefrences("logom", RuntimeEnvironment.getApplication());
        assertNotEquals(before, saved);
        // The in-memory URL is the saved value followed by a query string, while preferences hold
        // it without one.
        assertTrue(MainActivity.logom.startsWith(saved + "?"));
        // Logging in again on the backend returns the stored userinfo, which must carry the same
        // avatar value.
        JSONObject user = new JSONObject(get("/member/login?ajax=json&username=" + MOBILE + "&password=" + PASSWORD))
                .getJSONObject("userinfo");
        assertEquals(saved, user.getString("logom"));
    }

    @Test
    public void nicknameEditRefusesEmptyThenSaves() throws Exception {
        openProfile();
        assertEquals("小明", text(R.id.tv_nickname_person_info));
        TextView edit = main.findViewById(R.id.tv_edit);
        View et = main.findViewById(R.id.et_nickname_person_info);
        // The first click enters edit mode: the button shows the done text and the input appears.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, et.getVisibility());

        // An empty name is refused with a toast, and edit mode is not left.
        type(R.id.et_nickname_person_info, "");
        edit.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, et.getVisibility()); // still there to type a name

        // The rename changes backend data shared by other tests, so the finally block restores the
        // seed nickname through call even if an assertion fails.
        try {
            type(R.id.et_nickname_person_info, "小明同学");
            edit.performClick();
            // The button returning to its edit text marks that the save reply has been handled.
            idleUntil(() -> "编辑".equals(edit.getText().toString()));
            assertEquals("小明同学", text(R.id.tv_nickname_person_info));
            assertEquals("小明同学", MainActivity.nickname);
            assertEquals("小明同学", new JSONObject(get("/member/login?ajax=json&username=" + MOBILE + "&password=" + PASSWORD))
                    .getJSONObject("userinfo").getString("nickname"));
            // popBackStack is asynchronous, so frame() runs before the person tab's name is read;
            // that name must show the new nickname too.
            main.getSupportFragmentManager().popBackStack();
            frame();
            assertEquals("小明同学", text(R.id.tv_name_person));
        } finally {
            call("/member/complete", "nickname", "小明");
        }
    }

    @Test
    public void logoutLeavesTheAppLoggedOutOnTheLoginScreen() throws Exception {
        openProfile();
        // Log-out empties both the in-memory ssid and the stored one, starts LoginActivity and
        // finishes MainActivity.
        tap(R.id.tv_logout_person_info);
        assertEquals("", BaseActivity.ssid);
        assertEquals("", SharedPrefrecesUtils.getStrFromSharedPrefrences("ssid", RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The avatar and nickname replies land after the user has gone back: the avatar is still kept. */
    @Test
    public void repliesAfterLeavingTheProfileAreHarmless() throws Exception {
        openProfile();
        // The picker is started but never run; its result is made up below as an intent with a
        // SELECTED_PHOTOS list holding one local file.
        tap(R.id.sdv_head_person_info);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        TextView edit = main.findViewById(R.id.tv_edit);
        edit.performClick();
        type(R.id.et_nickname_person_info, "小明同学");
        // The second click saves the nickname, so its request is in flight together with the
        // upload started by the result below.
        edit.performClick();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(new File("stubs/server/img/avatar.png").getAbsolutePath());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The profile is popped immediately, before either reply arrives, and settle() lets both
        // replies land after it is gone.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // Even with the screen gone, the upload's result is stored, and preferences,
        // MainActivity.logom and the backend agree on it.
        String saved = SharedPrefrecesUtils.getStrFromSharedPrefrences("logom", RuntimeEnvironment.getApplication());
        assertTrue(MainActivity.logom.startsWith(saved + "?"));
        assertEquals(saved, new JSONObject(get("/member/login?ajax=json&username=" + MOBILE + "&password=" + PASSWORD))
                .getJSONObject("userinfo").getString("logom"));
    }
}

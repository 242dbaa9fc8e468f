package com.elbevo.cn.cyp.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen: avatar upload, nickname, log-out. */
public class ProfileTest extends PersonCase {

    private PersonInfoFragment openProfile() throws Exception {
        return (PersonInfoFragment) openEntry(R.id.sdv_head_person);
    }

    @Test
    public void avatarPickedInThePickerIsUploadedAndShown() throws Exception {
        openProfile();
        String before = MainActivity.logom;
        tap(R.id.sdv_head_person_info);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // in the picker the user takes a photo with the camera tile
        PhotoPickerActivity pickerScreen = Robolectric.buildActivity(PhotoPickerActivity.class, picker.intent).setup().get();
        GridView grid = pickerScreen.findViewById(pickerScreen.getResources().getIdentifier("picker_grid", "id", pickerScreen.getPackageName()));
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(pickerScreen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(pickerScreen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(pickerScreen.isFinishing());
        shadowOf(main).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
        waitToast("更新头像成功");

        String saved = SharedPrefrecesUtils.getStrFromSharedPrefrences("logom", RuntimeEnvironment.getApplication());
        assertNotEquals(before, saved);
        assertTrue(MainActivity.logom.startsWith(saved + "?"));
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
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, et.getVisibility());

        type(R.id.et_nickname_person_info, "");
        edit.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, et.getVisibility()); // still there to type a name

        try {
            type(R.id.et_nickname_person_info, "小明同学");
            edit.performClick();
            idleUntil(() -> "编辑".equals(edit.getText().toString()));
            assertEquals("小明同学", text(R.id.tv_nickname_person_info));
            assertEquals("小明同学", MainActivity.nickname);
            assertEquals("小明同学", new JSONObject(get("/member/login?ajax=json&username=" + MOBILE + "&password=" + PASSWORD))
                    .getJSONObject("userinfo").getString("nickname"));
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
        tap(R.id.tv_logout_person_info);
        assertEquals("", BaseActivity.ssid);
        assertEquals("", SharedPrefrecesUtils.getStrFromSharedPrefrences("ssid", RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

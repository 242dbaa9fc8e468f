/*
 * Shared base for the app's activities: each onCreate reloads the user's session and location
 * values from SharedPreferences into public static fields, so any class can read them without a
 * Context, and onResume/onPause report page visits to Baidu StatService. Because the fields are
 * static, the most recently created activity overwrites them for every other activity. Subclasses
 * must call super.onCreate before reading them.
 */
package com.elbevo.cn.cyp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;

public abstract class BaseActivity extends AppCompatActivity {


    public  static String HX_IM = "HX_IM_PLACEHOLDER";
    public static String BASE_URL ="";
    public static String logom = "";
    public static String ssid = "";
    public static String nickname =  "";
    public static String mobile = "";
    public static String dname = "";
    public static String uerId = "";

    public static String lat = "";
    public static String lng = "";

    public static String userNameHX;
    public static String userPwdHx;

    /**
     * Set false whenever any subclass is created and true whenever any is destroyed, so across all
     * activities it reflects only the latest of those two events.
     */
    public static boolean isLoc = false;

    public static final String  LAT_LOCATION = "lat";
    public  static  final String LNG_LOCATION = "lng";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLoc  = false;
        // BASE_URL comes from the http_url string resource rather than from preferences, and it is
        // reassigned on every creation.
        BASE_URL = getResources().getString(R.string.http_url);
        logom = SharedPrefrecesUtils.getStrFromSharedPrefrences("logom",BaseActivity.this);
        ssid = SharedPrefrecesUtils.getStrFromSharedPrefrences("ssid",BaseActivity.this);
        nickname = SharedPrefrecesUtils.getStrFromSharedPrefrences("nicename",BaseActivity.this);
        mobile = SharedPrefrecesUtils.getStrFromSharedPrefrences("mobile",BaseActivity.this);
        dname = SharedPrefrecesUtils.getStrFromSharedPrefrences("dname",BaseActivity.this);
        uerId = SharedPrefrecesUtils.getStrFromSharedPrefrences("userId",BaseActivity.this);
        // The location keys are the LAT_LOCATION and LNG_LOCATION constants, so whatever writes
        // the coordinates must store them under the same names.
        lat = SharedPrefrecesUtils.getStrFromSharedPrefrences(LAT_LOCATION,BaseActivity.this.getApplicationContext());
        lng = SharedPrefrecesUtils.getStrFromSharedPrefrences(LNG_LOCATION,BaseActivity.this.getApplicationContext());
        userNameHX = SharedPrefrecesUtils.getStrFromSharedPrefrences("userNameHx",BaseActivity.this.getApplicationContext());
        userPwdHx = SharedPrefrecesUtils.getStrFromSharedPrefrences("userPwdHx",BaseActivity.this.getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The StatService resume and pause calls bracket each period the activity is visible; keep
        // them paired so each analytics visit is closed.
        StatService.onResume(BaseActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(BaseActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLoc  = true;
    }
}

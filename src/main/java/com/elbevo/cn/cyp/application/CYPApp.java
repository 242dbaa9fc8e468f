/*
 * Application class that stores itself in a static field during onCreate, sets up multidex, Fresco
 * image loading and EaseUI, and turns debug logging off. It also returns the device's Android id
 * and checks login state from a stored preference.
 */
package com.elbevo.cn.cyp.application;

import android.app.Application;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.easemob.easeui.controller.EaseUI;
import com.facebook.drawee.backends.pipeline.Fresco;

public class CYPApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    public static CYPApp app;

    public static CYPApp getInstance() {
        return app;
    }

    public static CYPApp getCYPApp() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        MultiDex.install(this);

        Fresco.initialize(this);
        setDebug(false);
        EaseUI.getInstance().init(this);

    }

    public void setDebug(boolean debug){
        LogUtils.debug(debug);
    }


    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public boolean isLogin() {
        // Counts as logged in when the stored "ssid" value is non-empty; a null or empty value
        // returns false.
        String ssid = SharedPrefrecesUtils.getStrFromSharedPrefrences("ssid", this);

        if (TextUtils.isEmpty(ssid)) {
            LogUtils.d("CYPApp", ssid + "为空");
            return false;
        }
        return true;
    }

}

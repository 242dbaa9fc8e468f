package com.elbevo.cn.cyp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;

import java.math.BigDecimal;

public class CommonUtils {

    /**
     * 隐藏软键盘，view为空时什么也不做
     */
    public static void hideInput(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 是否已登录：有ssid即已登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(BaseActivity.ssid);
    }

    /**
     * 跳转到登录页。由Activity启动，这样MainActivity.onActivityResult拿到的是原始requestCode
     */
    public static void loginIn(Fragment fragment, Bundle bundle, int requestCode) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * show为true时显示first、隐藏second，否则相反
     */
    public static void showProgress(View first, View second, boolean show) {
        first.setVisibility(show ? View.VISIBLE : View.GONE);
        second.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * show为true时显示first、隐藏second和third，否则相反
     */
    public static void showProgress(View first, View second, View third, boolean show) {
        first.setVisibility(show ? View.VISIBLE : View.GONE);
        second.setVisibility(show ? View.GONE : View.VISIBLE);
        third.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 屏幕宽高(px)
     */
    public static Point getScreenMetrics(Activity activity) {
        return new Point(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * dimen资源转为px
     */
    public static int xmldip2px(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * 保留一位小数
     */
    public static double changeDouble(double d) {
        return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 两个经纬度之间的距离(km)，保留两位小数
     */
    public static double gpsDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378.137;
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

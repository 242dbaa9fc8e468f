/*
 * Gets a one-time location fix from the Baidu location client and stores it as app-wide state.
 * initLoc builds the LocationClient, attaches the listener and starts it. Each callback stops the
 * client. A fix whose latitude is not the failure value is written as strings to BaseActivity.lat
 * and BaseActivity.lng, saved to shared preferences and marked with BaseActivity.isLoc. startLoc
 * asks for another fix on the same client.
 */
package com.elbevo.cn.cyp.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.elbevo.cn.cyp.activity.BaseActivity;

public class GPSUtils {

    /**
     * Creates the shared instance lazily. The context and client it holds come from the most
     * recent initLoc call.
     */
    public static GPSUtils getInstance() {
        if (gpsUtils == null)
            gpsUtils = new GPSUtils();
        return gpsUtils;
    }

    private GPSUtils() {
    }

    private LocationClient mLocationClient;
    private static GPSUtils gpsUtils;

    private Context context;

    /**
     * 初始化定位并开始定位
     */
    public void initLoc(Context context) {
        this.context = context;
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(new MyLocationListener());//注册监听函数
        mLocationClient.start();
    }

    /**
     * 开始定位 需要调用
     */
    public void startLoc() {
        // initLoc must run first: mLocationClient stays null until then, so this and stopLoc throw
        // NullPointerException.
        mLocationClient.start();
    }

    /**
     * 若结束定位，记得调用此方法
     */
    public void stopLoc() {
        mLocationClient.stop();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String latitude = location.getLatitude() + "";
            String longitude = location.getLongitude() + "";
            // Because the client stops on the first callback, each start gives at most one update.
            mLocationClient.stop();

            // 4.9E-324 表示定位失败
            if (!latitude.equals("4.9E-324")) {
                BaseActivity.lat = latitude;
                BaseActivity.lng = longitude;
                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude() + "");
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat", BaseActivity.lat, context);
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng", BaseActivity.lng, context);
                BaseActivity.isLoc = true;
            }
        }
    }
}

package com.elbevo.cn.cyp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户信息等字符串，全部放在同一个SharedPreferences文件里
 */
public class SharedPrefrecesUtils {

    private static final String FILE_NAME = "cyp_config";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回""
     */
    public static String getStrFromSharedPrefrences(String key, Context context) {
        return getSp(context).getString(key, "");
    }

    public static void saveStrToSharedPrefrences(String key, String value, Context context) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static void clearStrToSharedPrefrences(String key, Context context) {
        getSp(context).edit().remove(key).commit();
    }
}

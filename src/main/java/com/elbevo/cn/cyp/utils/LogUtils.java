/*
 * Routes app logging through one static switch: each level logs only while debug is true. The tag
 * is prefixed with a fixed app label, four spaces and a full-width colon.
 */
package com.elbevo.cn.cyp.utils;

import android.util.Log;

public class LogUtils {
    static boolean debug = true;

    public static void debug(boolean enabled) {
        debug = enabled;
    }

    public static void e(String tag, String content) {
        if (debug) {
            Log.e("ElbeVo" + "    " + tag + "：", content);
        }
    }

    public static void i(String tag, String content) {
        if (debug) {
            Log.i("ElbeVo" + "    " + tag + "：", content);
        }
    }

    public static void d(String tag, String content) {
        if (debug) {
            Log.d("ElbeVo" + "    " + tag + "：", content);
        }
    }

    public static void v(String tag, String content) {
        if (debug) {
            Log.v("ElbeVo" + "    " + tag + "：", content);
        }
    }
}

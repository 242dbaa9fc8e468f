package com.elbevo.cn.cyp.utils;

import android.util.Log;

public class LogUtils {
    static boolean debug = true;

    public static void debug(boolean type) {
        debug = type;
    }

    public static void e(String mes, String content) {
        if (debug) {
            Log.e("ElbeVo" + "    " + mes + "：", content);
        }
    }

    public static void i(String mes, String content) {
        if (debug) {
            Log.i("ElbeVo" + "    " + mes + "：", content);
        }
    }

    public static void d(String mes, String content) {
        if (debug) {
            Log.d("ElbeVo" + "    " + mes + "：", content);
        }
    }

    public static void v(String mes, String content) {
        if (debug) {
            Log.v("ElbeVo" + "    " + mes + "：", content);
        }
    }
}

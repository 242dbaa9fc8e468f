// Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService): analytics are not
// collected, so page events are dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

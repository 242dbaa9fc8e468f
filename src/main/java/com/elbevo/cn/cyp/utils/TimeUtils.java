package com.elbevo.cn.cyp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 秒级时间戳转为 yyyy-MM-dd HH:mm
     */
    public static String getFormatString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(time * 1000));
    }
}

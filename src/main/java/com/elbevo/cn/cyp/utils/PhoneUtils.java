package com.elbevo.cn.cyp.utils;

import android.text.TextUtils;

public class PhoneUtils {

    /**
     * 11位大陆手机号
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}

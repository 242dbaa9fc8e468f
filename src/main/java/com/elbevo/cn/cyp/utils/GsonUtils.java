package com.elbevo.cn.cyp.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json转为对象，json格式不对时返回null
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.d("GsonUtils", "json解析失败：" + e.getMessage());
            return null;
        }
    }
}

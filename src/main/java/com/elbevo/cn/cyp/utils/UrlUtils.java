/*
 * Builds request URLs for the app server by putting BaseActivity.BASE_URL in front of a path and
 * adding ajax=json to every request. The RequestParams variants put parameters in the POST body
 * and return the bare URL. The HashMap variants add the parameters to the map and encode it as a
 * query string through getUrlWithQueryString. The AfterLogin variants also send BaseActivity.ssid
 * when it is non-empty. All of them change the caller's params object in place.
 */
package com.elbevo.cn.cyp.utils;

import android.text.TextUtils;

import com.elbevo.cn.cyp.activity.BaseActivity;
import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UrlUtils {

    public static String addUrlBodyParams(String url, RequestParams params) {
        String httpUrl = BaseActivity.BASE_URL + url;
        params.addBodyParameter("ajax", "json");
        LogUtils.d("url", httpUrl);
        return httpUrl;
    }

    public static String addUrlBodyParamsAfterLogin(String url, RequestParams params) {
        String httpUrl = BaseActivity.BASE_URL + url;
        params.addBodyParameter("ajax", "json");
        if (!TextUtils.isEmpty(BaseActivity.ssid)){
            params.addBodyParameter("ssid", BaseActivity.ssid);
        }
        LogUtils.d("url", httpUrl);
        return httpUrl;
    }


    public static String addUrlWithParams(String url, HashMap<String, String> params) {
        String httpUrl = BaseActivity.BASE_URL + url;
        params.put("ajax", "json");
        httpUrl = getUrlWithQueryString(httpUrl, params);
        return httpUrl;
    }

    public static String addUrlWithParamsAfterLogin(String url, HashMap<String, String> params) {
        String httpUrl = BaseActivity.BASE_URL + url;
        params.put("ajax", "json");
        if (!TextUtils.isEmpty(BaseActivity.ssid)) {
            params.put("ssid", BaseActivity.ssid);
        }
        httpUrl = getUrlWithQueryString(httpUrl, params);
        return httpUrl;
    }

    /**
     * 功能描述 ：获得地址和参数形成的URL
     */
    public static String getUrlWithQueryString(String url, Map<String,String> params){
        // A null map returns the URL unchanged except for logging.
        if (params != null) {
            // 设置参数
            List<BasicNameValuePair> lparams = new LinkedList<BasicNameValuePair>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                lparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
            // Encodes the parameters in UTF-8 form style, in the map's iteration order. For
            // example, {ajax=json, ssid=a b} gives ajax=json&ssid=a+b. An empty map still appends
            // a bare "?".
            String paramString = URLEncodedUtils.format(lparams, "utf-8");
            url += "?"+paramString;
        }
        LogUtils.d("url", url);
        return url;
    }
}

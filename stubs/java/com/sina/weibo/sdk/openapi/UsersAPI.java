// Stand-in for the Sina Weibo SDK open API (com.sina.weibo.sdk.openapi.UsersAPI), part of the
// plain Weibo sign-in stand-in: show answers the stand-in Weibo user's profile (users/show JSON:
// id and screen_name) on the main thread.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(final long uid, final RequestListener listener) {
        final String answer = token != null && token.isSessionValid()
                && SsoHandler.STANDIN_UID.equals(String.valueOf(uid)) ? profile(uid) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) listener.onComplete(answer);
                else listener.onWeiboException(new WeiboException("User does not exists!"));
            }
        });
    }

    private static String profile(long uid) {
        JSONObject o = new JSONObject();
        try {
            o.put("id", uid);
            o.put("screen_name", "微博用户");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}

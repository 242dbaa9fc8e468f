// Stand-in for the Sina Weibo SDK open API (com.sina.weibo.sdk.openapi.UsersAPI), part of the
// plain Weibo sign-in stand-in: show answers the stand-in Weibo user's profile (users/show JSON)
// on the main thread; the pictures are the backend stand-in's placeholder image.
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

    private final Context context;
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.context = context.getApplicationContext();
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

    private String profile(long uid) {
        int id = context.getResources().getIdentifier("http_url", "string", context.getPackageName());
        String picture = (id == 0 ? "" : context.getString(id)) + "/img/avatar.png";
        JSONObject o = new JSONObject();
        try {
            o.put("id", uid);
            o.put("idstr", String.valueOf(uid));
            o.put("screen_name", "微博用户");
            o.put("name", "微博用户");
            o.put("gender", "m");
            o.put("location", "广东 深圳");
            o.put("profile_image_url", picture);
            o.put("avatar_large", picture);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}

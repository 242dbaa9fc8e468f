// Stand-in for the QQ open SDK profile request (com.tencent.connect.UserInfo), part of the plain
// QQ sign-in stand-in: answers the stand-in QQ user's profile (nickname, gender, figureurl...)
// on the main thread; the pictures are the backend stand-in's placeholder image.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context.getApplicationContext();
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final boolean valid = token != null && token.isSessionValid();
        final JSONObject profile = profile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) listener.onComplete(profile);
                else listener.onError(new UiError(100030, "token invalid", "not signed in"));
            }
        });
    }

    private JSONObject profile() {
        int id = context.getResources().getIdentifier("http_url", "string", context.getPackageName());
        String picture = context.getString(id) + "/img/avatar.png";
        JSONObject o = new JSONObject();
        try {
            o.put("nickname", "QQ用户");
            o.put("gender", "男");
            o.put("figureurl", picture);
            o.put("figureurl_1", picture);
            o.put("figureurl_2", picture);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}

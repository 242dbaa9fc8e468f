// Stand-in for the QQ open SDK entry (com.tencent.tauth.Tencent), a plain stand-in of the QQ
// sign-in service: login signs in its one stand-in QQ user at once (token and openid made up
// here) and answers the listener on the main thread with {access_token, expires_in, openid};
// handleLoginData reads the same answer from a result intent's "key_response".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The stand-in QQ user. */
    private static final String OPENID = "QQSTANDINOPENID0000000000000001";
    private static final String TOKEN = "QQSTANDINTOKEN000000000000000001";
    private static final String EXPIRES_IN = "7776000";

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = loginAnswer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
        return 0;
    }

    public boolean handleLoginData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    private static JSONObject loginAnswer() {
        JSONObject o = new JSONObject();
        try {
            o.put("openid", OPENID);
            o.put("access_token", TOKEN);
            o.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}

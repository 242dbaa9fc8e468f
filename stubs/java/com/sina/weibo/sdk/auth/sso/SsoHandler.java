// Stand-in for the Sina Weibo SDK sign-in (com.sina.weibo.sdk.auth.sso.SsoHandler), a plain
// stand-in of the Weibo sign-in service: authorize signs in its one stand-in Weibo user at once
// (uid and token made up here) and answers the listener on the main thread.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    /** The stand-in Weibo user's id (UsersAPI answers its profile). */
    public static final String STANDIN_UID = "1000000001";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", STANDIN_UID);
        values.putString("access_token", "WBSTANDINTOKEN0000000001");
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // authorize answers at once, so no sign-in screen result is ever pending
    }
}

// Stand-in for EaseUI's controller (com.easemob.easeui.controller.EaseUI), the Easemob UI kit:
// init starts the chat SDK stand-in, pointing it at the app's backend (R.string.http_url).
package com.easemob.easeui.controller;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.ImHttp;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context) {
        int id = context.getResources().getIdentifier("http_url", "string", context.getPackageName());
        ImHttp.setBaseUrl(context.getString(id));
        EMChatManager.getInstance().init(context);
        return true;
    }
}

// Stand-in for the Easemob chat SDK 2.x chat manager (com.easemob.chat.EMChatManager): accounts,
// log-in and single-chat text messages, kept by the IM part of the backend stand-in (/im/*).
// Like the SDK, it remembers the last logged-in account across starts (restored by EaseUI.init).
package com.easemob.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EMChatManager {

    /** Error codes of the SDK, as the app's callers test them. */
    static final int NETWORK_ERROR = -1001;
    static final int INVALID_PASSWORD_USERNAME = -1005;
    static final int UNAUTHORIZED = -1021;

    private static final String PREFS = "easemob_standin";
    private static final EMChatManager INSTANCE = new EMChatManager();

    private Context context;
    private volatile String currentUser;
    private volatile String currentPassword;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** Called by EaseUI.init: keeps the context and restores the last log-in. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences p = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentUser = p.getString("user", null);
        currentPassword = p.getString("pwd", null);
    }

    /** Registers an IM account; blocking, so callers run it on a worker thread. */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
        try {
            JSONObject o = new JSONObject(ImHttp.post("/im/register", "username", username, "password", password));
            if (o.optInt("code") <= 0) {
                throw new EaseMobException(o.optInt("im_error", UNAUTHORIZED), o.optString("error"));
            }
        } catch (IOException | JSONException e) {
            throw new EaseMobException(NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
    }

    /** Logs in on a worker thread; the callback runs on the main thread. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                try {
                    ImHttp.call("/im/login", "username", username, "password", password);
                    currentUser = username;
                    currentPassword = password;
                    if (context != null) {
                        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                .putString("user", username).putString("pwd", password).apply();
                    }
                    ImHttp.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                    return;
                } catch (ImHttp.ImFail f) {
                    code = INVALID_PASSWORD_USERNAME;
                    msg = f.getMessage();
                } catch (IOException e) {
                    code = NETWORK_ERROR;
                    msg = String.valueOf(e.getMessage());
                }
                final int c = code;
                final String m = msg;
                ImHttp.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, m);
                    }
                });
            }
        }).start();
    }

    public void loadAllConversations() {
        // conversations are kept by the server; a chat screen reads its own when it opens
    }

    /** The logged-in IM user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** Sends a text message to a user as the logged-in user; blocking. */
    public void sendTextMessage(String to, String text) throws IOException {
        try {
            ImHttp.call("/im/send", "username", currentUser, "password", currentPassword, "to", to, "text", text);
        } catch (ImHttp.ImFail f) {
            throw new IOException(f.getMessage());
        }
    }

    /** The conversation of the logged-in user with a user, oldest first; blocking. */
    public List<EMMessage> getConversation(String with) throws IOException {
        List<EMMessage> out = new ArrayList<>();
        try {
            JSONArray a = new JSONArray(ImHttp.post("/im/messages", "username", currentUser,
                    "password", currentPassword, "with", with));
            for (int i = 0; i < a.length(); i++) {
                JSONObject m = a.getJSONObject(i);
                out.add(new EMMessage(m.getString("from"), m.getString("text")));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return out;
    }
}

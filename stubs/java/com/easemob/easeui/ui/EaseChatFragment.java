// Stand-in for EaseUI's chat screen (com.easemob.easeui.ui.EaseChatFragment), the Easemob UI kit:
// arguments "chatType" (1 = single chat) and "userId" (the peer's IM account). Shows the
// conversation of the logged-in IM user with the peer (read from the IM part of the backend
// stand-in when shown, after each send and every few seconds while shown), a text box and a
// send button. It has no title bar of its own: Back pops the host's back stack.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImHttp;

import java.io.IOException;
import java.util.List;

/**
 * Builds its views in code. onResume starts a worker that reloads the conversation every POLL_MS
 * while the fragment is shown, and a send posts the text and then reloads. Results reach show on
 * the main thread, which redraws the whole list only when the message count changes.
 */
public class EaseChatFragment extends Fragment {

    private static final long POLL_MS = 2000;

    private String toChatUsername;
    private LinearLayout messageList;
    private ScrollView scroll;
    private EditText input;
    private volatile boolean shown;
    private int shownCount = -1;
    /**
     * Each onResume increments this, so a poll loop from an earlier resume exits even if shown
     * became true again before that loop woke.
     */
    private volatile int generation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shownCount = -1;
        toChatUsername = getArguments().getString("userId");
        android.content.Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);

        scroll = new ScrollView(c);
        messageList = new LinearLayout(c);
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setPadding(16, 16, 16, 16);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFFFFFFF);
        input = new EditText(c);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString().trim());
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        final int gen = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (shown && gen == generation) {
                    load();
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = false;
    }

    private void send(final String text) {
        if (TextUtils.isEmpty(text)) return;
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            Toast.makeText(getActivity(), "未登录聊天服务器", Toast.LENGTH_SHORT).show();
            return;
        }
        input.setText("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMChatManager.getInstance().sendTextMessage(toChatUsername, text);
                    load();
                } catch (final IOException e) {
                    ImHttp.onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** Reads the conversation (worker thread) and shows it on the main thread. */
    private void load() {
        if (EMChatManager.getInstance().getCurrentUser() == null || toChatUsername == null) return;
        try {
            final List<EMMessage> messages = EMChatManager.getInstance().getConversation(toChatUsername);
            ImHttp.onMain(new Runnable() {
                @Override
                public void run() {
                    show(messages);
                }
            });
        } catch (IOException e) {
            // shown again on the next poll
        }
    }

    private void show(List<EMMessage> messages) {
        // Redraws only when the size differs from the last drawn list; the -1 set in onCreateView
        // makes the first reply, even an empty one, draw.
        if (messageList == null || getActivity() == null || messages.size() == shownCount) return;
        shownCount = messages.size();
        messageList.removeAllViews();
        String me = EMChatManager.getInstance().getCurrentUser();
        for (EMMessage m : messages) {
            boolean mine = m.getFrom().equals(me);
            TextView tv = new TextView(getActivity());
            tv.setText(m.getText());
            tv.setTextSize(16);
            tv.setTextColor(0xFF333333);
            tv.setPadding(20, 12, 20, 12);
            tv.setBackgroundColor(mine ? 0xFFB8E986 : 0xFFFFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = mine ? Gravity.END : Gravity.START;
            lp.topMargin = 12;
            messageList.addView(tv, lp);
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}

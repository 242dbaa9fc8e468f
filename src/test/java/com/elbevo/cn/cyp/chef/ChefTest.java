/*
 * Tests for the masters tab of MainActivity, run against a test server: the match button lists the
 * masters, a tapped master opens an IM chat, and the history screen shows its rows. Both master
 * tests go through openMasterList, and the chat test first runs loginImUser so the IM SDK is
 * logged in before the chat opens. Lists only make row views during layout, so layout() is called
 * before any row or text is read.
 */
package com.elbevo.cn.cyp.chef;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.chef.ChefHome;
import com.elbevo.cn.cyp.fragment.chef.ChefListFragment;
import com.elbevo.cn.cyp.fragment.chef.HistoryChatFragment;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.ui.EaseChatFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Masters and chat: the masters page, the chat with a master, the chat history. */
public class ChefTest extends AppCase {

    /** J6: setLlSelected(CHEF_NUMBER) opens the masters page; matching lists the masters. */
    @Test
    public void matchingListsTheMasters() {
        RecyclerView list = openMasterList();
        // Three masters are expected from the server's data, and each of the three names must
        // appear among the list's texts.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("王师傅", "李师傅", "张师傅")));
    }

    /** J7/J8: a tapped master's chat; the user's message and the master's answer show; Back returns. */
    @Test
    public void chatWithTappedMaster() throws Exception {
        String me = loginImUser();
        RecyclerView list = openMasterList();
        // getChildAt works only because openMasterList laid the screen out; before that the list
        // has no child views.
        list.getChildAt(0).performClick();
        idleUntil(() -> current() instanceof EaseChatFragment);
        View chat = current().getView();
        // Lays out the chat screen so its message list makes rows that texts can read.
        layout();

        // find takes the first EditText and the first Button met in a depth-first walk of the chat
        // layout.
        find(chat, EditText.class).setText("师傅您好");
        find(chat, Button.class).performClick();
        idleUntil(() -> texts(current().getView()).contains("师傅您好"));

        get("/im/send?username=master101&password=hx101pwd&to=" + me + "&text=" + URLEncoder.encode("请讲", "UTF-8"));
        idleUntil(() -> texts(current().getView()).contains("请讲"));

        main.onBackPressed();
        assertTrue(current() instanceof ChefListFragment);
    }

    /** J10: HistoryChatFragment.jumpIn shows its list. */
    @Test
    public void historyShowsItsList() {
        startMain();
        HistoryChatFragment.jumpIn(main, R.id.container);
        idle(100);
        layout();
        RecyclerView rcv = (RecyclerView) current().getView().findViewById(R.id.rcv);
        assertEquals(5, Collections.frequency(texts(rcv), "11111"));
    }

    private RecyclerView openMasterList() {
        startMain();
        // idle(100) gives the tab's fragment transaction time to run before current() is checked.
        main.setLlSelected(MainActivity.CHEF_NUMBER);
        idle(100);
        assertTrue(current() instanceof ChefHome);
        main.findViewById(R.id.iv_match_chef).performClick();
        idleUntil(() -> current() instanceof ChefListFragment);
        layout();
        // prrcv wraps the RecyclerView; getRefreshableView returns the inner list that holds the
        // adapter.
        return ((PullToRefreshRecyclerView) current().getView().findViewById(R.id.prrcv)).getRefreshableView();
    }

    /** The seed user's log-in up to the IM log-in, as LoginActivity does it; returns the IM user. */
    private String loginImUser() throws Exception {
        loginSeedUser();
        // loginSeedUser has stored the ssid in shared preferences, and the server's get-user reply
        // returns the IM account under "account".
        JSONObject account = new JSONObject(get("/huanxin/get-user?ajax=json&ssid="
                + SharedPrefrecesUtils.getStrFromSharedPrefrences("ssid", RuntimeEnvironment.getApplication())))
                .getJSONObject("account");
        String user = account.getString("username");
        String pwd = account.getString("password");
        // The IM name and password go under the same keys the app reads.
        SharedPrefrecesUtils.saveStrToSharedPrefrences("userNameHx", user, RuntimeEnvironment.getApplication());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("userPwdHx", pwd, RuntimeEnvironment.getApplication());
        // The flag is atomic because the SDK may call back on another thread.
        AtomicBoolean in = new AtomicBoolean();
        EMChatManager.getInstance().login(user, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            // onError leaves the flag false, so idleUntil does not return on a failed IM login.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        idleUntil(in::get);
        return user;
    }

    /** Lays the screen out, so lists make their rows. */
    private void layout() {
        View root = main.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920 and then lays it out in the same bounds.
        // RecyclerView binds its rows only in this pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Walks the tree depth-first, checking each node before its children, and returns the first
     * view of the given type or null. The root itself counts, so passing an EditText returns it.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}

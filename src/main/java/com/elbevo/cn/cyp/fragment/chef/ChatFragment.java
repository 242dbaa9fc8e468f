/*
 * Builds a chat screen fragment that can carry a goods id and puts it into a container the caller
 * chooses. newInstance(String) stores the id in the arguments bundle under ARG, and onCreate reads
 * it back from there, so the id is still present when the framework re-creates the fragment.
 * Without arguments, goodsId stays the empty string. The two jumpIn methods differ only in whether
 * the replace is added to the back stack.
 */
package com.elbevo.cn.cyp.fragment.chef;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevo.cn.cyp.fragment.NotNaviFragment;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.HttpUtils;

import java.util.List;

public class ChatFragment extends NotNaviFragment {

    /**
     * Bundle key shared by newInstance(String) and onCreate; both must use the same key or the id
     * is lost.
     */
    public static final String ARG = "GoodsId";
    public static final String TAG = ChatFragment.class.getSimpleName();
    private String goodsId = "";
    private HttpUtils httpUtils;
    private List<EMMessage> list;
    private String userName = "demo_user_0001";
    private String name = "demo_user_0002";
    public ListView lv;
    EditText etContentChat;
    TextView etSendOutChat;
    View view;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    public static ChatFragment newInstance(String goodsId) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces whatever is in container id without a back stack entry, so Back leaves the screen
     * instead of returning to the replaced fragment; commitAllowingStateLoss lets the commit run
     * even after the activity saved its state, and then the change is not restored.
     */
    public static void jumpIn(AppCompatActivity ac, int id) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction()
                .replace(id, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Same replace as the other jumpIn, but pushed on the back stack so Back brings the previous
     * fragment in id back.
     */
    public static void jumpIn(AppCompatActivity ac, String goodsId, int id) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goodsId);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(id, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            goodsId = (String) getArguments().get(ARG);
        }
    }
}

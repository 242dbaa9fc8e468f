/*
 * Shows the user's invite code and offers two actions. onCreateView fills the code text by
 * formatting a string resource with the static MainActivity.mobile. onClick either shares a text
 * built the same way through the system chooser or opens the invited-friends list. No network call
 * is made; the screen shows whatever MainActivity.mobile holds when the view is created or the
 * share is tapped.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;


/**
 * 邀请好友：显示邀请码（用户的手机号），可分享邀请，并进入已邀请好友列表
 */
public class InviteFriendsFragment extends NotNaviFragment2 implements View.OnClickListener {

    public static String TAG = InviteFriendsFragment.class.getSimpleName();

    @InjectView(R.id.tv_invite_code_invite_friends)
    TextView tvInviteCodeInviteFriends;
    @InjectView(R.id.tv_share_invite_friends)
    TextView tvShareInviteFriends;
    @InjectView(R.id.ll_has_invited_invite_friends)
    LinearLayout llHasInvitedInviteFriends;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        fragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the onCreateOptionsMenu callback, where NO_MENU is passed to the base class's
        // createMenu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friends, container, false);
        ButterKnife.inject(this, view);
        // The resource is used as a format string with MainActivity.mobile filling its
        // placeholder; the value is read once here, so a later change to mobile is not shown until
        // the view is rebuilt.
        tvInviteCodeInviteFriends.setText(String.format(getResources().getString(R.string.tv_invite_code), MainActivity.mobile));
        tvShareInviteFriends.setOnClickListener(this);
        llHasInvitedInviteFriends.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_invite_friends));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_invite_friends: // 分享邀请码
                // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard plain-text
                // share. Wrapping it in createChooser shows the app picker each time, titled with
                // this screen's title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        String.format(getResources().getString(R.string.tv_invite_share), MainActivity.mobile));
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_invite_friends)));
                break;
            case R.id.ll_has_invited_invite_friends: // 已邀请好友
                // mMainActivity is a field of the base class NotNaviFragment2, and the
                // invited-friends screen is opened through it.
                HasInvitedFriendsFragment.jumpIn(mMainActivity);
                break;
        }
    }
}

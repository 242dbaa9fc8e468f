/*
 * Customer service screen with two actions handled by one click listener. The hotline item opens
 * the phone dialer with the number from a string resource. The online item either starts login or,
 * for a logged-in user, replaces the container with an EaseChatFragment for the service account.
 * The fragment keeps no data; its views are bound in onCreateView and released in onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.easeui.ui.EaseChatFragment;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;

/**
 * 服务：客服中心。拨打客服电话（打开拨号界面），或登录后与在线客服聊天
 */
public class ServiceFragment extends NotNaviFragment2 implements View.OnClickListener {

    public static String TAG = ServiceFragment.class.getSimpleName();

    /**
     * Request code handed to CommonUtils.loginIn when a user who is not logged in taps online
     * service.
     */
    public static final int REQUEST_KEFU_SERVICE = 20012;

    @InjectView(R.id.tv_hotline_service)
    TextView tvHotlineService;
    @InjectView(R.id.tv_online_service)
    TextView tvOnlineService;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    /**
     * Same navigation as the other screens: replace the container, add a back-stack entry, and
     * allow the commit even after the state is saved.
     */
    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        fragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.inject(this, view);
        // Both items share this fragment as their listener; onClick tells them apart by view id.
        tvHotlineService.setOnClickListener(this);
        tvOnlineService.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_service));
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
            case R.id.tv_hotline_service: // 客服电话
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getResources().getString(R.string.tv_service_hotline)));
                startActivity(intent);
                break;
            case R.id.tv_online_service: // 在线客服，需要登录
                // Chat needs a logged-in user; otherwise login starts and the chat is not opened
                // on this tap.
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(this, null, REQUEST_KEFU_SERVICE);
                } else {
                    EaseChatFragment chatFragment = new EaseChatFragment();
                    Bundle args = new Bundle();
                    // Arguments read by EaseChatFragment: a chat type of 1 and the peer id
                    // BaseActivity.HX_IM.
                    args.putInt("chatType", 1);
                    args.putString("userId", BaseActivity.HX_IM);
                    chatFragment.setArguments(args);
                    // No tag is given here, and the back-stack entry lets Back return to this
                    // screen.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, chatFragment).addToBackStack(null).commit();
                }
                break;
        }
    }
}

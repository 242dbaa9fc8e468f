/*
 * Shows the logged-in user's avatar and nickname and lets the user change them or log out. Values
 * are read from, and written back to, fields on mMainActivity and to shared preferences under keys
 * such as "logom" and "nicename". Tapping the avatar opens a one-photo picker; onActivityResult
 * then uploads the chosen file with xUtils HttpUtils and shows the server's logo URL. The edit
 * action in the options menu is a two-state toggle kept in the tag of its text view: the first tap
 * opens the nickname for editing, and the second posts it. Logout clears the stored keys and the
 * activity fields, then replaces the host activity with LoginActivity.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.bean.CompletePersonInfo;
import com.elbevo.cn.cyp.bean.UpdateUserHeader;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * <pre>
 *     desc   : 个人信息界面
 * </pre>
 */
public class PersonInfoFragment extends NotNaviFragment2 implements View.OnClickListener {
    /**
     * Used both as the tag of the fragment transaction in jumpIn and as the log tag.
     */
    public static String TAG = "PersonInfoFragment";
    @InjectView(R.id.sdv_head_person_info)
    SimpleDraweeView sdvHeadPersonInfo;
    @InjectView(R.id.tv_nickname_person_info)
    TextView tvNicknamePersonInfo;
    @InjectView(R.id.tv_logout_person_info)
    TextView tvLogoutPersonInfo;
    @InjectView(R.id.et_nickname_person_info)
    EditText etNicknamePersonInfo;
    /**
     * The action view of the edit menu item. It is set in onCreateOptionsMenu and read in
     * onPrepareOptionsMenu, so the menu has to be created before it is prepared.
     */
    private View viewItem;
    /**
     * Holds the local path of the picked photo until an upload succeeds, and then the logo URL
     * returned by the server.
     */
    private String logom = "";

    /**
     * Created in onCreateView; both the avatar upload and the nickname submit send through it.
     */
    private HttpUtils httpUtils;
    //更新头像
    public static final String POST_HEAHER = "/member/upload-logo";
    //更新昵称
    public static final String POST_NICKNAME = "/member/complete";
    /**
     * Last parsed avatar upload reply; only read inside the success callback that sets it.
     */
    private UpdateUserHeader updateUserHeader;
    //更新头像回调
    public static int REQUEST_CODE = 1;


    public static PersonInfoFragment newInstance() {
        return new PersonInfoFragment();
    }

    /**
     * Replaces whatever fragment is in R.id.container and adds the change to the back stack, so
     * pressing back returns to the previous screen. commitAllowingStateLoss lets this run even
     * after the activity has saved its state, in which case the change can be lost on restore.
     */
    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        fragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public PersonInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the framework never invokes onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_info, container, false);
        // A new client is made each time the view is created, before any click or menu handler can
        // use it.
        httpUtils = new HttpUtils();
        // Views must be bound first, because bindData and initEvent dereference the injected
        // fields.
        initView(view);
        bindData();
        initEvent();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Empty values on mMainActivity leave the layout's default text and image in place.
     */
    private void bindData() {
        //设置昵称
        if (!TextUtils.isEmpty(mMainActivity.nickname)) {
            tvNicknamePersonInfo.setText(mMainActivity.nickname);
        }
        //设置头像
        if (!TextUtils.isEmpty(mMainActivity.logom)) {
            sdvHeadPersonInfo.setImageURI(Uri.parse(mMainActivity.logom));
        }
    }

    private void initEvent() {
        // Only the logout text and the avatar get this listener; onClick switches on their ids.
        tvLogoutPersonInfo.setOnClickListener(this);
        sdvHeadPersonInfo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back after returning from the photo picker or
        // the back stack.
        setTitle(getResources().getString(R.string.title_person_info));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The avatar and nickname callbacks test them for null, because a
        // reply can arrive after the view is destroyed.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //设置头像
            case R.id.sdv_head_person_info:
                // The picker allows exactly one photo plus a camera option, and its result returns
                // to onActivityResult under REQUEST_CODE.
                PhotoPickerIntent intent2 = new PhotoPickerIntent(getActivity());
                intent2.setPhotoCount(1);
                intent2.setShowCamera(true);
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            case R.id.tv_logout_person_info:
                // Eight stored keys are removed, including "nicename" and "logom", which the
                // nickname and avatar updates write.
                SharedPrefrecesUtils.clearStrToSharedPrefrences("ssid", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("mobile", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("nicename", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("logom", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("dname", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("userId", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("userNameHx", getActivity());
                SharedPrefrecesUtils.clearStrToSharedPrefrences("userPwdHx", getActivity());
                // The in-memory copies on the activity are blanked as well, so nothing still reads
                // the old user's data.
                mMainActivity.logom = "";
                mMainActivity.ssid = "";
                mMainActivity.nickname = "";
                mMainActivity.mobile = "";
                mMainActivity.dname = "";
                mMainActivity.uerId = "";
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity keeps back navigation from returning to the
                // logged-out screens.
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored.
        if (resultCode == getActivity().RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // The picker returns paths under the "SELECTED_PHOTOS" extra; with a photo count
                // of 1, only the first entry is used.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos.size() > 0) {
                    logom = photos.get(0).toString();
                }
                // Without a network connection the pick is dropped silently, and no request or
                // message follows.
                if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
                    File file = new File(logom);
                    // Kept for the reply, which may land after the user has left this screen.
                    final Context context = getActivity().getApplicationContext();
                    // UrlUtils builds the request URL from the relative path and is given the
                    // params as well.
                    String url = POST_HEAHER;
                    RequestParams params = new RequestParams();
                    // Adding a File body parameter sends the image in the request body under the
                    // name "member[logo]".
                    params.addBodyParameter("member[logo]", file);
                    url = UrlUtils.addUrlBodyParamsAfterLogin(url, params);
                    httpUtils.send(HttpRequest.HttpMethod.POST, url,
                            params, new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    updateUserHeader = GsonUtils.jsonToBean(responseInfo.result, UpdateUserHeader.class);
                                    // A code greater than 0 means success. Anything else, or JSON
                                    // that does not parse, is ignored. The saved avatar is updated
                                    // even when the screen has been left; only its view is skipped.
                                    if (updateUserHeader != null && updateUserHeader.getCode() > 0) {
                                        //更新UI界面
                                        LogUtils.d(TAG, "更新头像成功");
                                        // The application context keeps the toast working after
                                        // the fragment is detached.
                                        ToastUtils.s(context, "更新头像成功");
                                        //更新本地数据
                                        SharedPrefrecesUtils.saveStrToSharedPrefrences("logom", updateUserHeader.getLogom(), context);
                                        // The view gets the plain server URL, while the preference
                                        // also stores the plain URL.
                                        mMainActivity.logom = updateUserHeader.getLogom();
                                        if (sdvHeadPersonInfo != null) {
                                            sdvHeadPersonInfo.setImageURI(Uri.parse(mMainActivity.logom));
                                        }
                                        logom = updateUserHeader.getLogom();
                                        //追加随机参数，避免加载缓存的旧头像
                                        int num = (int) Math.round(Math.random() * 8999 + 1000);
                                        mMainActivity.logom = logom + "?" + num;
                                    }
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    // A failed upload is only logged. The user sees no message,
                                    // and the old avatar stays.
                                    LogUtils.d(TAG, "头像更新失败");
                                }
                            });
                }
            }
        }
    }


    /** 编辑布局的创建*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates edit_menu through the parent's createMenu. The clickable text lives inside the
        // action view of action_add_edit.
        createMenu(R.menu.edit_menu, menu, inflater);
        viewItem = MenuItemCompat.getActionView(menu.findItem(R.id.action_add_edit));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // This runs on every menu preparation. Each run resets the tag to true, meaning display
        // mode, and installs a new listener.
        final TextView editName = (TextView) viewItem.findViewById(R.id.tv_edit);
        editName.setTag(true);
        editName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of true means the nickname is being shown. The tap copies it into the edit
                // field, flips the tag to false and relabels the button "完成".
                boolean isTrue = (boolean) editName.getTag();
                if (isTrue) {
                    CommonUtils.showProgress(etNicknamePersonInfo, tvNicknamePersonInfo, true);
                    etNicknamePersonInfo.setText(tvNicknamePersonInfo.getText().toString());
                    editName.setTag(false);
                    editName.setText("完成");
                } else {
                    // An empty nickname is refused with a toast, and the screen stays in edit
                    // mode.
                    if (TextUtils.isEmpty(etNicknamePersonInfo.getText().toString())) {
                        ToastUtils.s(getActivity(), "昵称不能为空");
                    } else {
                        // The display is switched back before the request is sent. The shown text
                        // changes only if the server accepts the new name.
                        CommonUtils.showProgress(etNicknamePersonInfo, tvNicknamePersonInfo, false);
                        //向服务器提交修改名称
                        String url = POST_NICKNAME;
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("nickname", etNicknamePersonInfo.getText().toString());
                        url = UrlUtils.addUrlBodyParamsAfterLogin(url, params);
                        // Unlike the avatar upload, this send does not check the network first; a
                        // failure lands in the empty onFailure.
                        httpUtils.send(HttpRequest.HttpMethod.POST, url,
                                params, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        CompletePersonInfo completePersonInfo =
                                                GsonUtils.jsonToBean(responseInfo.result, CompletePersonInfo.class);
                                        // On success the shown text, the stored value and the
                                        // activity field all take the edited nickname, and the
                                        // button goes back to "编辑". On failure, or when the code
                                        // is not above 0, the button stays in "完成" mode. An
                                        // unparsable reply, or a screen already left, is ignored.
                                        if (completePersonInfo == null || tvNicknamePersonInfo == null) return;
                                        if (Integer.valueOf(completePersonInfo.getCode()) > 0) {
                                            //提交成功就更新本地昵称
                                            if (completePersonInfo.getMessages().size() > 0) {
                                                // Only the first server message is shown, and only
                                                // if the list has one.
                                                ToastUtils.s(getActivity(), completePersonInfo.getMessages().get(0));
                                            }
                                            tvNicknamePersonInfo.setText(etNicknamePersonInfo.getText().toString());
                                            //保存本地昵称
                                            SharedPrefrecesUtils.saveStrToSharedPrefrences("nicename",
                                                    etNicknamePersonInfo.getText().toString(),
                                                    getActivity().getApplicationContext());
                                            // Updating the activity field makes bindData show the
                                            // new name the next time this screen is opened.
                                            mMainActivity.nickname = etNicknamePersonInfo.getText().toString();
                                            editName.setTag(true);
                                            editName.setText("编辑");
                                        }

                                    }

                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                    }
                                });

                    }
                }

            }
        });
    }

}

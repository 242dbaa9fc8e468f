/*
 * Collects feedback text and an optional contact and posts them. onClick requires non-empty
 * trimmed content and passes the trimmed contact along. requestFeedback adds the contact to the
 * body only when it is non-empty, disables the submit button while the request runs and re-enables
 * it in either callback. The reply is parsed into Evaluate; its first message is toasted, and a
 * positive code pops this screen off the back stack. No login check is made before sending.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.elbevo.cn.cyp.bean.Evaluate;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 意见反馈：填写反馈内容（和可选的联系方式），提交后提示服务器的回复并返回上一页
 */
public class FeedbackFragment extends NotNaviFragment2 implements View.OnClickListener {

    public static String TAG = FeedbackFragment.class.getSimpleName();

    public static final String URL_FEEDBACK = "/member/feedback";

    @InjectView(R.id.et_content_feedback)
    EditText etContentFeedback;
    @InjectView(R.id.et_contact_feedback)
    EditText etContactFeedback;
    @InjectView(R.id.tv_submit_feedback)
    TextView tvSubmitFeedback;

    /**
     * Created in onCreateView before the submit listener is attached, so it is set whenever
     * requestFeedback can run.
     */
    private HttpUtils httpUtils;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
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
        // Enables the onCreateOptionsMenu callback, where NO_MENU is handed to createMenu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        httpUtils = new HttpUtils();
        ButterKnife.inject(this, view);
        tvSubmitFeedback.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_feedback));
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
            case R.id.tv_submit_feedback:
                // Only the content is required; an empty contact is still passed on, as an empty
                // string.
                String content = etContentFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s(getActivity(), "请输入反馈内容");
                    return;
                }
                requestFeedback(content, etContactFeedback.getText().toString().trim());
                break;
        }
    }

    /**
     * 提交反馈，成功时提示第一条message并返回
     */
    private void requestFeedback(String content, String contact) {
        // This early return happens before the button is disabled, so without a network the button
        // stays usable.
        if (!NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("content", content);
        // An empty contact is left out of the body entirely rather than sent as an empty value.
        if (!TextUtils.isEmpty(contact)) {
            params.addBodyParameter("contact", contact);
        }
        String url = UrlUtils.addUrlBodyParamsAfterLogin(URL_FEEDBACK, params);
        // Disabling keeps a second tap from posting the same feedback again while the first
        // request is still in flight.
        tvSubmitFeedback.setEnabled(false);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // tvSubmitFeedback is null once ButterKnife.reset has run in onDestroyView, so a
                // reply arriving after the view is gone is dropped here.
                if (tvSubmitFeedback == null) {
                    return;
                }
                // The button is re-enabled before parsing, so even a reply that cannot be parsed
                // leaves it usable.
                tvSubmitFeedback.setEnabled(true);
                Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                if (evaluate == null) {
                    return;
                }
                if (evaluate.getMessages() != null && evaluate.getMessages().size() > 0) {
                    ToastUtils.s(getActivity(), evaluate.getMessages().get(0));
                }
                // A code above zero is treated as success and leaves the screen. Otherwise the
                // user stays on the form with the text intact and can submit again.
                if (evaluate.getCode() > 0) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The same view-destroyed guard as in onSuccess; if the view still exists the
                // button is re-enabled so the user can retry.
                if (tvSubmitFeedback != null) {
                    tvSubmitFeedback.setEnabled(true);
                }
                ToastUtils.s(getActivity(), "提交失败，请稍后再试");
            }
        });
    }
}

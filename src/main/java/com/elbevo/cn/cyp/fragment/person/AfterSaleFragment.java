/*
 * Lets a logged-in user submit an after-sale request for an order. The submit button first checks
 * login, then checks that both trimmed fields are non-empty, and only then calls requestAfterSale.
 * That method posts the two fields to the after-sale path through the HttpUtils created in
 * onCreateView and parses the reply into Evaluate. It toasts the reply's first message and pops
 * the back stack when the code is positive. A failed request shows a generic toast and leaves the
 * form as it was.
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
import com.elbevo.cn.cyp.utils.CommonUtils;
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
 * 退换/售后：显示售后说明；登录后填写订单号和原因提交售后申请，提示服务器的回复
 */
public class AfterSaleFragment extends NotNaviFragment2 implements View.OnClickListener {

    /**
     * Tag under which jumpIn adds the fragment, so the fragment manager can find this instance by
     * name.
     */
    public static String TAG = AfterSaleFragment.class.getSimpleName();

    public static final String URL_AFTER_SALE = "/order/after-sale";

    /**
     * Request code passed to CommonUtils.loginIn when the user is not yet logged in.
     */
    public static final int REQUEST_AFTER_SALE = 20013;

    @InjectView(R.id.et_order_after_sale)
    EditText etOrderAfterSale;
    @InjectView(R.id.et_reason_after_sale)
    EditText etReasonAfterSale;
    @InjectView(R.id.tv_submit_after_sale)
    TextView tvSubmitAfterSale;

    /**
     * Created anew in every onCreateView, before the click listener is attached, so
     * requestAfterSale always finds a client once a click can happen.
     */
    private HttpUtils httpUtils;

    public static AfterSaleFragment newInstance() {
        return new AfterSaleFragment();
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
        // Without this, onCreateOptionsMenu below is never called, and the base class's createMenu
        // never receives NO_MENU.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_after_sale, container, false);
        httpUtils = new HttpUtils();
        ButterKnife.inject(this, view);
        tvSubmitAfterSale.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_after_sale));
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
            case R.id.tv_submit_after_sale:
                // 提交申请需要登录，登录后回到本页再提交
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(this, null, REQUEST_AFTER_SALE);
                    return;
                }
                String orderId = etOrderAfterSale.getText().toString().trim();
                String reason = etReasonAfterSale.getText().toString().trim();
                // The order number is checked before the reason, so when both are empty only the
                // order-number toast appears.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.s(getActivity(), "请输入订单号");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.s(getActivity(), "请输入退换原因");
                    return;
                }
                requestAfterSale(orderId, reason);
                break;
        }
    }

    /**
     * 提交售后申请，提示第一条message，成功时返回
     */
    private void requestAfterSale(String orderId, String reason) {
        // Without a connection nothing is sent and this method shows no toast of its own.
        if (!NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderid", orderId);
        params.addBodyParameter("reason", reason);
        // UrlUtils builds the full URL from the relative path and the same params object, which
        // send then posts as the body.
        String url = UrlUtils.addUrlBodyParamsAfterLogin(URL_AFTER_SALE, params);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                // A reply can arrive after the fragment has left its activity; getActivity() is
                // then null, and the result is dropped before any toast or back-stack change. A
                // null parse result is ignored in the same way.
                if (evaluate == null || getActivity() == null) {
                    return;
                }
                // Only the first message is shown; for messages ["ok", "x"] the toast reads "ok".
                if (evaluate.getMessages() != null && evaluate.getMessages().size() > 0) {
                    ToastUtils.s(getActivity(), evaluate.getMessages().get(0));
                }
                // A code above zero counts as success and returns to the previous screen. Zero or
                // a negative code keeps the form filled, so the user can correct it and submit
                // again.
                if (evaluate.getCode() > 0) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any transport or HTTP error ends here with the same generic toast; the entered
                // order number and reason stay in place.
                ToastUtils.s(getActivity(), "提交失败，请稍后再试");
            }
        });
    }
}

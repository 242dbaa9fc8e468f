/*
 * Runs the phone-number registration screen: the user first requests a verification code for a
 * phone number, then submits phone, code and password. onCreate sets the layout, binds the views,
 * makes this activity the click listener and creates the HttpUtils client that both requests use.
 * onClick branches on the clicked view's id. Requesting a code locks the button for a 60-second
 * countdown and sends a GET. Registering sends a POST; a positive result code saves the session id
 * and opens RegisterFinishActivity. onResume closes this screen once RegisterFinishActivity's
 * static isFinish flag is set.
 */
package com.elbevo.cn.cyp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Register;
import com.elbevo.cn.cyp.bean.SecurityCode;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.PhoneUtils;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The two paths below are relative; each request passes its path through a UrlUtils helper
     * with its parameters before sending.
     */
    public static String TAG = "RegisterActivity";
    public static String SECURITY_CODE = "/member/get-mobile-regcode";
    public static String REGISTER = "/member/register-by-mobile";

    @InjectView(R.id.et_phone_number_register)
    EditText etPhoneNumberRegister;
    @InjectView(R.id.tv_get_security_code_register)
    TextView tvGetSecurityCodeRegister;

    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.et_security_code_register)
    EditText etSecurityCodeRegister;
    @InjectView(R.id.et_pwd_register)
    EditText etPwdRegister;
    /**
     * Assigned at the end of onCreate; clicks are only handled after onCreate returns, so both
     * request paths see it set.
     */
    private HttpUtils http;
    /**
     * These three hold the trimmed input and are re-read from the fields on every click.
     */
    private String strPhone = "";
    private String strSecurityCode = "";
    private String strPwd = "";
    /**
     * Holds the last parsed code response; the failure callback reads it as well.
     */
    private SecurityCode mSecurityCode;

    /**
     * Shared by both requests and replaced only when a response carries at least one message, so
     * otherwise the previous text (initially empty) is shown again.
     */
    private String message = "";
    private Register mRegister;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;

    @Override
    protected void onResume() {
        super.onResume();
        tvTitleActionbar.setText(getResources().getString(R.string.tv_register_finish));

        // Returning to this screen after registration has completed closes it instead of showing
        // the form again.
        if (RegisterFinishActivity.isFinish) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);

        // initEvent dereferences the bound fields, so views must be injected before it runs.
        initView();
        initEvent();
        http = new HttpUtils();


    }


    private void initView() {
        ButterKnife.inject(this);
    }

    private void initEvent() {
        ivBackActionbar.setOnClickListener(this);
        tvGetSecurityCodeRegister.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvRegistrationProtocol.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_actionbar:
                finish();
                break;
            case R.id.tv_get_security_code_register:

                strPhone = etPhoneNumberRegister.getText().toString().trim();

                if (TextUtils.isEmpty(strPhone)) {
                    ToastUtils.s(getApplicationContext(), "电话号码不能为空！");
                } else {
                    // The code request validates the number with PhoneUtils.isPhone, while the
                    // register branch below only checks its length.
                    if (!PhoneUtils.isPhone(strPhone)) {
                        ToastUtils.s(getApplicationContext(), "请输入11位的电话号码！");
                    } else {
                        ToastUtils.l(getApplicationContext(), "正在发送验证码，请稍后。。。");

                        // Disabling the button before sending keeps repeated taps from issuing
                        // more code requests during the cooldown.
                        tvGetSecurityCodeRegister.setClickable(false);

                        tvGetSecurityCodeRegister.setBackgroundResource(R.drawable.rectangle_radius_gray_20);

                        // 60-second cooldown before another code can be requested
                        new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division gives whole seconds, e.g. 42500 ms left shows
                                // 42.
                                tvGetSecurityCodeRegister.setText("倒计时:" + millisUntilFinished / 1000);
                            }

                            @Override
                            public void onFinish() {
                                // Restores the text, clickability and red background, undoing the
                                // three changes made before the timer started.
                                tvGetSecurityCodeRegister.setText("获取验证码");
                                tvGetSecurityCodeRegister.setClickable(true);
                                tvGetSecurityCodeRegister.setBackgroundResource(R.drawable.rectangle_radius_red_20_pressed);

                            }
                        }.start();
                        // The countdown has already started at this point, so the button stays
                        // locked for 60 seconds even when the connectivity check below sends
                        // nothing.
                        String urlGetSecurityCode = SECURITY_CODE;

                        HashMap<String, String> paramsGetSecurityCode = new HashMap<String, String>();
                        // The phone number travels as the query parameter "mobile" of the GET.
                        paramsGetSecurityCode.put("mobile", strPhone);
                        urlGetSecurityCode = UrlUtils.addUrlWithParams(urlGetSecurityCode, paramsGetSecurityCode);

                        if (NetWorkConntect.isNetWorkConnect(getApplicationContext())) {
                            http.send(HttpRequest.HttpMethod.GET, urlGetSecurityCode, new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    // When parsing yields null, no toast or log appears.
                                    mSecurityCode = GsonUtils.jsonToBean(responseInfo.result, SecurityCode.class);
                                    if (mSecurityCode != null) {
                                        // Only the first message is used, lowercased and trimmed.
                                        if (mSecurityCode.getMessages().size() > 0) {
                                            message = mSecurityCode.getMessages().get(0).toLowerCase().trim();
                                        }
                                        ToastUtils.s(getApplicationContext(), message);
                                        LogUtils.d(TAG, "11111111111111" + message);
                                    }

                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    // mSecurityCode is set only by an earlier successful response,
                                    // so the error text shown here comes from that response;
                                    // before any success the fixed failure text is shown.
                                    if (mSecurityCode != null) {
                                        ToastUtils.s(getApplicationContext(), mSecurityCode.getError());
                                        LogUtils.d(TAG, mSecurityCode.getError());
                                    } else {


                                        ToastUtils.s(getApplicationContext(), "获取验证码失败");
                                        LogUtils.d(TAG, "获取验证码失败");
                                    }

                                }
                            });

                        }


                    }
                }

                break;
            case R.id.tv_register:

                strPwd = etPwdRegister.getText().toString().trim();
                strSecurityCode = etSecurityCodeRegister.getText().toString().trim();
                strPhone = etPhoneNumberRegister.getText().toString().trim();

                if (TextUtils.isEmpty(strPhone)) {
                    ToastUtils.s(getApplicationContext(), "电话号码不能为空！");
                } else {
                    // Only the length is checked here, so any input of 11 or more characters, e.g.
                    // 12 digits, passes.
                    if (strPhone.length() < 11) {
                        ToastUtils.s(getApplicationContext(), "请输入11位的电话号码！");

                    } else if (TextUtils.isEmpty(strSecurityCode)) {
                        ToastUtils.s(getApplicationContext(), "验证码不能为空！");

                    } else {
                        if (TextUtils.isEmpty(strPwd)) {

                            ToastUtils.s(getApplicationContext(), "密码不能为空！");

                        } else {
                            String urlRegister = REGISTER;

                            // mobile, password and code are sent as body parameters; the same
                            // params object is also handed to the URL helper.
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("mobile", strPhone);
                            params.addBodyParameter("password", strPwd);
                            params.addBodyParameter("code", strSecurityCode);
                            urlRegister = UrlUtils.addUrlBodyParams(urlRegister, params);
                            // Without a connection the click ends here with no request and no
                            // message.
                            if (NetWorkConntect.isNetWorkConnect(getApplicationContext())) {
                                http.send(HttpRequest.HttpMethod.POST, urlRegister, params, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        mRegister = GsonUtils.jsonToBean(responseInfo.result, Register.class);

                                        if (mRegister != null) {
                                            // Unlike the code request, the message is trimmed but
                                            // not lowercased.
                                            if (mRegister.getMessages().size() > 0) {
                                                message = mRegister.getMessages().get(0).toString().trim();
                                            }

                                            // A result code above zero counts as success: the
                                            // session id is saved under the "ssid" key, copied
                                            // into ssid, and the finish screen replaces this one.
                                            if (mRegister.getCode() > 0) {
                                                ToastUtils.s(getApplicationContext(), message);
                                                LogUtils.d(TAG, message);
                                                SharedPrefrecesUtils.saveStrToSharedPrefrences("ssid", mRegister.getSsid(), getApplicationContext());
                                                ssid = mRegister.getSsid();
                                                Intent intent = new Intent(RegisterActivity.this, RegisterFinishActivity.class);
                                                startActivity(intent);
                                                RegisterActivity.this.finish();

                                            }
                                            // These two lines run for every parsed response,
                                            // whatever its code.
                                            ToastUtils.s(getApplicationContext(), message);
                                            LogUtils.d(TAG, message);
                                        }



                                    }

                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                        // As with the code request, mRegister is only set by an
                                        // earlier successful response, so any error text here
                                        // comes from that response; otherwise the fixed failure
                                        // text is shown.
                                        if (mRegister != null) {
                                            ToastUtils.s(getApplicationContext(), mRegister.getError());
                                            LogUtils.d(TAG, mRegister.getError());
                                        } else {


                                            ToastUtils.s(getApplicationContext(), "注册失败");
                                            LogUtils.d(TAG, "注册失败");
                                        }

                                    }
                                });
                            }
                        }

                    }
                }


                break;
            case R.id.tv_registration_protocol:
                // Opens the protocol screen without extras, leaving this form open underneath.
                Intent intent = new Intent(RegisterActivity.this, ProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }
}

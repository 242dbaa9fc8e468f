/*
 * Lets a user reset a forgotten password by phone in two server calls. The get-code button
 * validates the number, locks itself for a 60-second countdown and sends a GET for a verification
 * code. The finish button validates phone, new password and code and POSTs them to the reset
 * endpoint. Both requests share one HttpUtils and are sent only when NetWorkConntect reports a
 * connection; each callback parses the JSON reply with GsonUtils and toasts the first server
 * message, and the activity closes only when the reset reply carries a positive code.
 */
package com.elbevo.cn.cyp.activity;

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
import com.elbevo.cn.cyp.bean.ResetPassword;
import com.elbevo.cn.cyp.bean.SecurityCode;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.PhoneUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The fields are package-private because the $$ViewInjector class in the same package assigns
     * them directly; they stay null until initView runs ButterKnife.inject.
     */
    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.et_phone_number_forget_pwd)
    EditText etPhoneNumberForgetPwd;
    @InjectView(R.id.et_pwd_forget_pwd)
    EditText etPwdForgetPwd;
    @InjectView(R.id.et_security_code_forget_pwd)
    EditText etSecurityCodeForgetPwd;
    @InjectView(R.id.tv_get_security_code_forget_pwd)
    TextView tvGetSecurityCodeForgetPwd;
    @InjectView(R.id.tv_finish_forget_pwd)
    TextView tvFinishForgetPwd;
    private HttpUtils httpUtils;
    public static final String SECURITY_CODE = "/member/get-mobile-regcode";
    public static final String BASE_URL_RESET_PASSWORD = "/member/reset-password-by-mobile";
    /**
     * These hold the most recently parsed reply of each request; they persist across clicks, and
     * the failure callbacks read them.
     */
    private SecurityCode mSecurityCode;
    private ResetPassword mResetPassword;
    private String phoneNumber = "";
    private String newPwd = "";
    private String securityCode = "";
    /**
     * Shared by both flows and overwritten only when a reply has at least one message; otherwise
     * the previous text is shown again.
     */
    private String message = "";
    /**
     * Used only as the log tag of the reset flow; its value equals the reset endpoint path.
     */
    public static final String TAG = "/member/reset-password-by-mobile";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.inject looks the views up in
        // it.
        setContentView(R.layout.activity_forget_the_password);
        httpUtils = new HttpUtils();
        initView();
        initEven();
    }

    private void initView() {
        // Injection must come before the listener calls, which would otherwise dereference null
        // fields.
        ButterKnife.inject(ForgetPwdActivity.this);
        ivBackActionbar.setOnClickListener(this);
        tvGetSecurityCodeForgetPwd.setOnClickListener(this);
        tvFinishForgetPwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is reapplied on each resume, after the parent's StatService call.
        tvTitleActionbar.setText(getResources().getString(R.string.tv_forget_pwd));
    }

    private void initEven() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_back_actionbar:
                finish();
                break;
            case R.id.tv_get_security_code_forget_pwd://获取验证码
            {
                // The number is trimmed before the checks, and an empty or badly formed number
                // toasts and returns before any countdown starts.
                phoneNumber = etPhoneNumberForgetPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.s(getApplicationContext(), "电话号码不能为空！");
                    return;
                }

                if (!PhoneUtils.isPhone(phoneNumber)){
                    ToastUtils.s(getApplicationContext(), "请输入11位的电话号码！");
                    return;
                }
                ToastUtils.l(getApplicationContext(),"正在发送验证码，请稍后。。。");
                // The button is locked and grayed as soon as validation passes, before the
                // connectivity check, so without a network the countdown still runs but no request
                // is sent.
                tvGetSecurityCodeForgetPwd.setClickable(false);
                tvGetSecurityCodeForgetPwd.setBackgroundResource(R.drawable.rectangle_radius_gray_20);
                new CountDownTimer(60*1000,1000){

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division turns the remaining milliseconds into whole seconds;
                        // for example, 42700 / 1000 shows 42.
                        tvGetSecurityCodeForgetPwd.setText("倒计时:" + millisUntilFinished / 1000);
                    }

                    @Override
                    public void onFinish() {
                        // After 60 seconds the original label, clickability and red background are
                        // restored, so another code can be requested.
                        tvGetSecurityCodeForgetPwd.setText("获取验证码");
                        tvGetSecurityCodeForgetPwd.setClickable(true);
                        tvGetSecurityCodeForgetPwd.setBackgroundResource(R.drawable.rectangle_radius_red_20_pressed);
                    }
                }.start();

                String urlGetSecurityCode = SECURITY_CODE;
                HashMap<String ,String > paramsGetSecurityCode = new HashMap<>();
                paramsGetSecurityCode.put("mobile",phoneNumber);
                // The mobile number goes into UrlUtils together with the relative SECURITY_CODE
                // path to build the GET URL.
                urlGetSecurityCode = UrlUtils.addUrlWithParamsAfterLogin(urlGetSecurityCode,paramsGetSecurityCode);
                if (NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                    httpUtils.send(HttpRequest.HttpMethod.GET, urlGetSecurityCode, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // A reply that GsonUtils cannot turn into a SecurityCode yields null
                            // here, and then nothing is shown.
                            mSecurityCode = GsonUtils.jsonToBean(responseInfo.result,SecurityCode.class);
                            if (mSecurityCode != null){

                                if (mSecurityCode.getMessages().size() > 0){
                                    // Only the first message is used, lower-cased and trimmed.
                                    message = mSecurityCode.getMessages().get(0).toLowerCase().trim();
                                }
                                ToastUtils.s(getApplicationContext(), message);
                                LogUtils.d("RegisterActivity", message);

                            }
                        }
                        @Override
                        public void onFailure(HttpException e, String s) {
                            // On a transport failure the error of the last successfully parsed
                            // code reply is shown if there is one; otherwise a generic failure
                            // toast appears.
                            if (mSecurityCode != null){
                                ToastUtils.s(getApplicationContext(),mSecurityCode.getError());
                                LogUtils.d("RegisterActivity",mSecurityCode.getError());
                            }else {
                                ToastUtils.s(getApplicationContext(),"获取验证码失败");
                                LogUtils.d("RegisterActivity","获取验证码失败");
                            }
                        }
                    });
                }

                break;
            }
            case R.id.tv_finish_forget_pwd:
            {
                phoneNumber = etPhoneNumberForgetPwd.getText().toString().trim();
                newPwd = etPwdForgetPwd.getText().toString().trim();
                // Unlike the other two inputs, the code is not trimmed, so a code made only of
                // spaces passes the emptiness check.
                securityCode = etSecurityCodeForgetPwd.getText().toString();
                // The checks run in this order: phone empty, phone format, password, code; the
                // first failure shows a toast and returns without sending.
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.s(getApplicationContext(), "电话号码不能为空！");
                    return;
                }

                if (!PhoneUtils.isPhone(phoneNumber)){
                    ToastUtils.s(getApplicationContext(), "请输入11位的电话号码！");
                    return;
                }

                if (TextUtils.isEmpty(newPwd)){
                    ToastUtils.s(getApplicationContext(), "密码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(securityCode)){
                    ToastUtils.s(getApplicationContext(), "验证码不能为空！");
                    return;
                }

                String resetPasswordUrl = BASE_URL_RESET_PASSWORD;
                RequestParams params = new RequestParams();
                // The three values go as POST body parameters, and the same params object is also
                // handed to UrlUtils to build the URL.
                params.addBodyParameter("mobile",phoneNumber);
                params.addBodyParameter("password",newPwd);
                params.addBodyParameter("code",securityCode);

                resetPasswordUrl = UrlUtils.addUrlBodyParams(resetPasswordUrl,params);
                if (NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                    httpUtils.send(HttpRequest.HttpMethod.POST, resetPasswordUrl, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // This reply is parsed like the code reply, but its first message is
                            // trimmed without lower-casing.
                            mResetPassword = GsonUtils.jsonToBean(responseInfo.result,ResetPassword.class);
                            if (mResetPassword != null){

                                if (mResetPassword.getMessages().size() > 0){
                                     message = mResetPassword.getMessages().get(0).trim();
                                }
                                ToastUtils.s(getApplicationContext(),message);
                                LogUtils.d(TAG , message);
                                //状态为大于0重置密码成功关闭当前activity
                                if (mResetPassword.getCode() > 0){
                                    finish();
                                }
                            }
                        }
                        @Override
                        public void onFailure(HttpException e, String s) {
                            // The fallback works the same way as for the code request: the
                            // previous reset reply's error if one exists, otherwise a generic
                            // toast.
                            if (mResetPassword != null){
                                ToastUtils.s(getApplicationContext(),mResetPassword.getError());
                                LogUtils.d(TAG,mResetPassword.getError());
                            }else {
                                ToastUtils.s(getApplicationContext(),"重置密码失败");
                                LogUtils.d(TAG,"重置密码失败");
                            }
                        }
                    });
                }
                break;
            }
        }
    }
}

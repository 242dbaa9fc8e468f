/*
 * This screen binds a phone number to a third-party login whose type and openid come from the
 * launching intent. The get-code button validates the number, locks itself behind a 60-second
 * countdown, and requests an SMS code with a GET to SECURITY_CODE. The register button validates
 * the number and code, then POSTs type, mobile, openid and code to URL_BIND_PHONE. A positive code
 * saves the mobile number, opens MainActivity and closes this screen. Both requests are skipped
 * when no network connection is reported.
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
import com.elbevo.cn.cyp.bean.Errors;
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

public class RegisterThirdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three are static and non-final, so they can be reassigned from anywhere.
     */
    public static String TAG = RegisterThirdActivity.class.getSimpleName();
    public static String SECURITY_CODE ="/member/get-mobile-regcode";//注册  获取短信验证码
    public static String URL_BIND_PHONE="/thirdparty/bind";//第三方登陆绑定手机号码
    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.et_phone_number_register)
    EditText etPhoneNumberRegister;
    @InjectView(R.id.et_security_code_register)
    EditText etSecurityCodeRegister;
    @InjectView(R.id.tv_get_security_code_register)
    TextView tvGetSecurityCodeRegister;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    private String strPhone = "";
    private String strSecurityCode = "";
    private String message = "";
    /**
     * type and openid are replaced in onCreate by the intent extras. They become null if an extra
     * is absent, not the empty default.
     */
    private String type = "";
    private String openid = "";

    private HttpUtils http;
    private SecurityCode mSecurityCode;
    private Errors errors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_register);

        // The views must be bound before initEvent registers listeners on them. initView binds the
        // same views a second time.
        ButterKnife.inject(this);

        Intent intentThird=getIntent();
        type=intentThird.getStringExtra("type");
        openid=intentThird.getStringExtra("openid");

        initView();
        initEvent();
        // http is created after the listeners are registered. Clicks are handled only after
        // onCreate returns, so it is set by the first request.
        http = new HttpUtils();
    }
    private void initView() {
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitleActionbar.setText(getResources().getString(R.string.tv_bind_phone));
    }

    private void initEvent() {
        ivBackActionbar.setOnClickListener(this);
        tvGetSecurityCodeRegister.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_actionbar:
                finish();
                break;
            case R.id.tv_get_security_code_register://获取验证码
                // The number is trimmed before it is checked, and this field is reused by the
                // register branch.
                strPhone=etPhoneNumberRegister.getText().toString().trim();
                if(TextUtils.isEmpty(strPhone)){
                    ToastUtils.s(getApplicationContext(),"电话号码不能为空！");
                    break;
                }
                if(!PhoneUtils.isPhone(strPhone)){
                    ToastUtils.s(getApplicationContext(),"请输入11位的电话号码！");
                    break;
                }
                ToastUtils.l(getApplicationContext(),"正在发送验证码，请稍后。。。");
                // The button is disabled and greyed before the network check. The countdown
                // therefore runs even when no request is sent or the request fails.
                tvGetSecurityCodeRegister.setClickable(false);
                tvGetSecurityCodeRegister.setBackgroundResource(R.drawable.rectangle_radius_gray_20);
                // The timer runs 60000 ms and ticks every 1000 ms, and the label shows l/1000. For
                // example, l=59000 shows 59; division truncates, so 59999 also shows 59. onFinish
                // restores the label, the clickability and the red background.
                new CountDownTimer(60000,1000){
                    @Override
                    public void onTick(long l) {
                        tvGetSecurityCodeRegister.setText("倒计时:"+l/1000);
                    }

                    @Override
                    public void onFinish() {
                        tvGetSecurityCodeRegister.setText("获取验证码");
                        tvGetSecurityCodeRegister.setClickable(true);
                        tvGetSecurityCodeRegister.setBackgroundResource(R.drawable.rectangle_radius_red_20_pressed);
                    }

                }.start();
                String  urlGetSecurityCode= SECURITY_CODE;
                HashMap<String,String> paramsGetSecurityCode=new HashMap<>();
                paramsGetSecurityCode.put("mobile",strPhone);
                // For this GET request the mobile number goes into the URL as a parameter.
                urlGetSecurityCode= UrlUtils.addUrlWithParams(urlGetSecurityCode,paramsGetSecurityCode);
                if(NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                    http.send(HttpRequest.HttpMethod.GET, urlGetSecurityCode, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            mSecurityCode= GsonUtils.jsonToBean(responseInfo.result,SecurityCode.class);
                            if(mSecurityCode!=null){
                                // If the messages list is empty, message keeps the text of an
                                // earlier response, or the empty default, and that is what is
                                // toasted.
                                if(mSecurityCode.getMessages().size()>0){
                                    message=(mSecurityCode.getMessages().get(0)).toLowerCase().trim();
                                }
                                ToastUtils.s(getApplicationContext(),message);
                                LogUtils.d(TAG,message);

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // On failure, the error text of an earlier successful response is
                            // shown if one is held. Otherwise a generic failure message is toasted
                            // and logged.
                            if(mSecurityCode!=null){
                                ToastUtils.s(getApplicationContext(),mSecurityCode.getError());
                                LogUtils.d(TAG,mSecurityCode.getError());
                            }else {
                                ToastUtils.s(getApplicationContext(),"获取验证码失败");
                                LogUtils.d(TAG,"获取验证码失败");
                            }

                        }
                    });
                }
                break;
            case R.id.tv_register:
                strSecurityCode=etSecurityCodeRegister.getText().toString().trim();
                strPhone=etPhoneNumberRegister.getText().toString().trim();
                if(TextUtils.isEmpty(strPhone)){
                    ToastUtils.s(getApplicationContext(),"电话号码不能为空！");
                    break;
                }
                // Unlike the get-code branch, this branch checks only that the number has at least
                // 11 characters; it does not call PhoneUtils.isPhone.
                if(strPhone.length()<11){
                    ToastUtils.s(getApplicationContext(),"请输入11位的电话号码！");
                    break;
                }
                if(TextUtils.isEmpty(strSecurityCode)){
                    ToastUtils.s(getApplicationContext(),"验证码不能为空！");
                    break;
                }
                String  urlBindPhone= RegisterThirdActivity.URL_BIND_PHONE;
                RequestParams params=new RequestParams();
                // type and openid come from the intent; mobile and code come from the form. All
                // four go into the form body.
                params.addBodyParameter("type",type);
                params.addBodyParameter("mobile",strPhone);
                params.addBodyParameter("openid",openid);
                params.addBodyParameter("code",strSecurityCode);
                // This branch uses addUrlBodyParams, not the AfterLogin variant that the finish
                // screen calls.
                urlBindPhone= UrlUtils.addUrlBodyParams(urlBindPhone,params);
                if(NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                    http.send(HttpRequest.HttpMethod.POST, urlBindPhone, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            errors= GsonUtils.jsonToBean(responseInfo.result,Errors.class);
                            if(errors==null) return;
                            // A positive code counts as success: the first message is toasted if
                            // there is one, the mobile number is saved, MainActivity starts and
                            // this screen finishes. Any other code toasts the error text.
                            if(Integer.valueOf(errors.getCode())>0){
                                if(errors.getMessages().size()>0){
                                    ToastUtils.s(getApplicationContext(),errors.getMessages().get(0));
                                }
                                SharedPrefrecesUtils.saveStrToSharedPrefrences("mobile",strPhone,getApplicationContext());
                                Intent intent=new Intent(RegisterThirdActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                ToastUtils.s(getApplicationContext(),errors.getError());
                            }
                            // This runs on both outcomes, so the error text is logged even after a
                            // successful bind.
                            LogUtils.d(TAG,errors.getError());
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
                }


                break;

        }
    }


}

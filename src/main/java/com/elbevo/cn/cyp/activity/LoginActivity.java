/*
 * Login screen that signs a user in with a name and password or through QQ, WeChat or Weibo, then
 * logs the same user into the EaseMob chat server. Password, QQ and Weibo logins all post to the
 * backend and land in getUserInfo. getUserInfo parses the User reply, saves the profile to shared
 * preferences and, on a positive code, fetches the chat account with the ssid. That account is
 * first registered on the chat server on a background thread and then logged in. On success the
 * activity opens MainActivity, or RegisterThirdActivity when a third-party account is not yet
 * bound. The fields hasThird, type and openid carry the chosen path through these asynchronous
 * callbacks, so they are set before each request starts.
 */
package com.elbevo.cn.cyp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.HuanXin;
import com.elbevo.cn.cyp.bean.SinaUser;
import com.elbevo.cn.cyp.bean.User;
import com.elbevo.cn.cyp.utils.AccessTokenKeeper;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "LoginActivity";

    /**
     * Relative API paths. LOGIN becomes a full url through UrlUtils.addUrlBodyParams, the
     * third-party path through addUrlBodyParamsAfterLogin, and the chat-user path is joined to the
     * http_url string resource.
     */
    public static final String LOGIN = "/member/login";
    public static final String URL_THIRDPARTY_THIRDPARTY = "/thirdparty/register";
    public static final String URL_HUANXIN_GET_USER = "/huanxin/get-user";
    public static final String ARG_CONTENT_IS_LOCAL = "isLocal";

    /**
     * Assigned in onCreate, so getInstance returns the LoginActivity created last, or null before
     * the first one.
     */
    private static LoginActivity instance;
    /**
     * SDK handles kept static; each is rebuilt by its init method every time its login button is
     * tapped.
     */
    public static IWXAPI iwxapi;
    public static Tencent mTencent;
    public static AuthInfo authInfo;

    /**
     * Single client for every backend request; it is created in onCreate, so no click can send a
     * request before that.
     */
    private HttpUtils httpUtils;
    /**
     * Last parsed server replies. huanXin comes from getHuanXinUser; mUser comes from getUserInfo
     * and is read later by the chat-login callback and by the password-login failure path.
     */
    private HuanXin huanXin;
    private User mUser;
    /**
     * Set by AuthListener from the Weibo SSO bundle.
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Non-null only once a Weibo login has started; onActivityResult forwards results to it from
     * then on.
     */
    private SsoHandler ssoHandler;

    /**
     * Filled by ButterKnife.inject in initView and null until then, which is why initEven runs
     * after initView.
     */
    @InjectView(R.id.et_user_name_login)
    EditText etUserNameLogin;
    @InjectView(R.id.et_user_pwd_login)
    EditText etUserPwdLogin;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @InjectView(R.id.tv_forget_the_password_login)
    TextView tvForgetThePasswordLogin;
    @InjectView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @InjectView(R.id.ll_weixin_login)
    LinearLayout llWeixinLogin;
    @InjectView(R.id.ll_sina_login)
    LinearLayout llSinaLogin;


    public static int ELBEVO_LOGIN = 0;
    public static int QQ_LOGIN = 1;
    public static int WEIXIN_LOGIN = 2;
    public static int SINA_LOGIN = 3;
    /**
     * type names the provider ("qq" or "sinaweibo") and openid is the user's id there. Both are
     * sent to the backend and, for an unbound account, passed on to RegisterThirdActivity.
     */
    private String type = "";
    private String openid = "";
    /**
     * True after a QQ, WeChat or Weibo tap and false after a password tap; the chat-login success
     * callback reads it to decide whether a binding step may follow.
     */
    private boolean hasThird = false;


    /**
     * IS_THIRD_LOGIN is raised by the QQ profile callback and is not lowered anywhere in this
     * class.
     */
    public static boolean IS_THIRD_LOGIN = false;
    public static boolean IS_WEINXIN_LOGIN = false;

    /**
     * Chat account credentials, written by getHuanXinUser and read by registerHX and login.
     */
    public static String userNameHuanXin = "";
    public static String userPwdHuanXin = "";

    /**
     * Trimmed contents of the two input fields, captured on each password-login tap.
     */
    private String userName = null;
    private String userPwd = null;
    /**
     * First server message from the latest reply; it keeps its old value when a reply carries no
     * messages.
     */
    private String message = "";


    public static LoginActivity getInstance() {
        return instance;
    }

    /**
     * APP_ID is passed to Tencent.createInstance in initQQ.
     */
    public static class QQ {
        public static final String APP_ID = "YOUR_QQ_APP_ID";
        public static final String APP_KEY = "YOUR_QQ_APP_KEY";
    }

    /**
     * APP_ID is used by initWeiXin both to create the API object and to register it.
     */
    public static class WeiXin {
        public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
        public static final String APP_KEY = "YOUR_WEIXIN_APP_KEY";
        public static String WX_CODE = "";
    }

    /**
     * Inputs for AuthInfo in initSina; SCOPE is the comma-separated list of permissions requested.
     */
    public static class SINA {
        public static final String APP_ID = "YOUR_SINA_APP_ID";
        public static final String REDIRECT_URL = "http://www.sina.com";
        public static final String SCOPE =
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,invitation_write";
        public static final String APP_KEY = "YOUR_SINA_APP_KEY";
    }

    // 腾讯登录回调
    IUiListener qqLoginListener = new BaseUiListener() {
        @Override
        protected void doComplete(final JSONObject values) {
            // The token and openid are stored on mTencent first, because updateUserInfo only
            // proceeds while the session is valid.
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    //新浪的回调
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty reply is ignored with no message shown.
            if (!TextUtils.isEmpty(response)) {
                SinaUser sinaUser = GsonUtils.jsonToBean(response, SinaUser.class);
                long id = sinaUser.getId();
                type = "sinaweibo";
                // The numeric Weibo id becomes the openid, so id 12345 gives "12345"; the raw
                // profile JSON is forwarded as attrs.
                openid = id + "";
                loginThird(type, openid, response);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtils.s(getApplicationContext(), e.getMessage());
            LogUtils.d(TAG, e.getMessage());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        // httpUtils has to exist before any click, and initView has to run before initEven because
        // the listeners are attached to the injected fields.
        httpUtils = new HttpUtils();
        initView();
        initEven();
    }

    /**
     * Runs on a new thread because createAccountOnServer is a blocking call. Any failure,
     * including an account that already exists, is only logged, and login is attempted either way,
     * so an existing chat account still ends in a login.
     */
    private void registerHX() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMChatManager.getInstance().createAccountOnServer(userNameHuanXin, userPwdHuanXin);
                } catch (final EaseMobException e) {
                    //注册失败
                    int errorCode = e.getErrorCode();
                    // Three specific error codes get their own log line; any other code logs the
                    // exception text.
                    if (errorCode == -1001) {
                        Log.e(TAG, "网络异常，请检查网络！");
                    } else if (errorCode == -1015) {
                        Log.e(TAG, "用户已存在！");
                    } else if (errorCode == -1021) {
                        Log.e(TAG, "注册失败，无权限！");
                    } else {
                        Log.e(TAG, "注册失败: " + e.getMessage());
                    }
                }
                // 注册结束后再登录环信
                login();
            }
        }).start();
    }

    private void login() {
        // The asynchronous chat login starts when at least one of the two stored credentials is
        // non-empty.
        if (!TextUtils.isEmpty(userNameHuanXin) || !TextUtils.isEmpty(userPwdHuanXin)) {
            EMChatManager.getInstance().login(userNameHuanXin, userPwdHuanXin, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded before leaving this screen, so the next
                    // screen starts with them in memory.
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    Log.d("main", "登陆聊天服务器成功！");
                    //单独判断一下是否是第三方登录,来判断是否需要注册
                    Intent intent = null;
                    // For third-party logins, is_binded 0 leads to RegisterThirdActivity with type
                    // and openid. Any other value, and every password login, leads to
                    // MainActivity.
                    if (hasThird) {
                        if (mUser.getIs_binded() == 0) {
                            intent = new Intent(LoginActivity.this, RegisterThirdActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("openid", openid);
                        } else {
                            intent = new Intent(LoginActivity.this, MainActivity.class);
                        }
                    } else {
                        intent = new Intent(LoginActivity.this, MainActivity.class);
                    }
                    startActivity(intent);
                    // Finishing here after starting the next screen means Back does not return to
                    // login.
                    LoginActivity.this.finish();

                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // A failed chat login is only logged; the user stays on this screen with no
                    // message.
                    Log.d("main", "登陆聊天服务器失败！：错误码:" + code);
                    Log.d("main", "登陆聊天服务器失败！：错误信息:" + message);
                }
            });
        }
    }

    /**
     * Sends a GET to http_url plus the path, with ssid and ajax=json in the query string. A
     * positive code saves the account under userNameHx and userPwdHx, copies it into the static
     * fields and continues with registerHX. A zero or negative code, or a network failure, stops
     * the flow with no message.
     */
    private void getHuanXinUser(final String ssid) {
        String urlHuanxinGetUser = URL_HUANXIN_GET_USER;
        HashMap<String, String> params = new HashMap<>();
        urlHuanxinGetUser = getResources().getString(R.string.http_url) + urlHuanxinGetUser;
        params.put("ssid", ssid);
        params.put("ajax", "json");
        urlHuanxinGetUser = UrlUtils.getUrlWithQueryString(urlHuanxinGetUser, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlHuanxinGetUser, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                huanXin = GsonUtils.jsonToBean(responseInfo.result, HuanXin.class);
                if (Integer.valueOf(huanXin.getCode()) > 0) {
                    LogUtils.d(TAG, "环信获取信息成功");
                    LogUtils.d(TAG, "环信账号:" + huanXin.getAccount().getUsername());
                    //保存环信账号和密码
                    SharedPrefrecesUtils.saveStrToSharedPrefrences("userNameHx",
                            huanXin.getAccount().getUsername(), getApplicationContext());
                    SharedPrefrecesUtils.saveStrToSharedPrefrences("userPwdHx",
                            huanXin.getAccount().getPassword(), getApplicationContext());
                    userNameHuanXin = huanXin.getAccount().getUsername();
                    userPwdHuanXin = huanXin.getAccount().getPassword();
                    registerHX();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFinish works as a one-shot flag: it is cleared before the jump to MainActivity so a
        // later resume does not repeat the jump.
        if (RegisterFinishActivity.isFinish) {
            RegisterFinishActivity.isFinish = false;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    private void initView() {
        ButterKnife.inject(this);
    }

    private void initEven() {
        tvLogin.setOnClickListener(this);
        tvRegisterLogin.setOnClickListener(this);
        tvForgetThePasswordLogin.setOnClickListener(this);
        llQqLogin.setOnClickListener(this);
        llWeixinLogin.setOnClickListener(this);
        llSinaLogin.setOnClickListener(this);

    }

    /**
     * Called on every QQ tap; onClick then checks the resulting session before starting a login.
     */
    public void initQQ() {
        mTencent = Tencent.createInstance(QQ.APP_ID, this.getApplicationContext());
    }

    private void initWeiXin() {
        // The app id is registered on the new API instance before onClick sends the auth request
        // through it.
        iwxapi = WXAPIFactory.createWXAPI(this, WeiXin.APP_ID, true);
        iwxapi.registerApp(WeiXin.APP_ID);
    }

    private void initSina() {
        // Builds the Weibo auth info and starts single sign-on at once. The result returns through
        // onActivityResult to ssoHandler and from there to AuthListener.
        authInfo = new AuthInfo(this, SINA.APP_ID, SINA.REDIRECT_URL, SINA.SCOPE);
        ssoHandler = new SsoHandler(this, authInfo);
        ssoHandler.authorize(new AuthListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                //账号密码登陆
                //登陆涉及到后台请求
                //这里加入环信的请求
                hasThird = false;
                // With no network the tap does nothing and shows nothing.
                if (NetWorkConntect.isNetWorkConnect(getApplicationContext())) {
                    userName = etUserNameLogin.getText().toString().trim();
                    userPwd = etUserPwdLogin.getText().toString().trim();
                    // Both checks run on trimmed text, so input of only spaces counts as empty;
                    // break leaves the switch without sending anything.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.s(getApplicationContext(), "用户名不能为空!");
                        break;
                    } else if (TextUtils.isEmpty(userPwd)) {
                        ToastUtils.s(getApplicationContext(), "密码不能为空!");
                        break;
                    }
                    String baseUrlLogin = LOGIN;
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("username", userName);
                    params.addBodyParameter("password", userPwd);
                    // UrlUtils builds the request url from the path and these params, and the same
                    // params are also sent as the POST body.
                    baseUrlLogin = UrlUtils.addUrlBodyParams(baseUrlLogin, params);
                    httpUtils.send(HttpRequest.HttpMethod.POST, baseUrlLogin, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            getUserInfo(responseInfo);
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            //登陆失败
                            if (mUser != null) {
                                ToastUtils.s(getApplicationContext(), mUser.getError());
                                LogUtils.d(TAG, mUser.getError());
                            } else {
                                ToastUtils.s(getApplicationContext(), "登录失败");
                                LogUtils.d(TAG, "登录失败");
                            }
                        }
                    });
                }

                break;
            case R.id.tv_register_login:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                startActivity(intentRegister);
                break;
            case R.id.tv_forget_the_password_login:
                Intent intentPorgetPwd = new Intent(this, ForgetPwdActivity.class);
                startActivity(intentPorgetPwd);
                break;
            case R.id.ll_qq_login:
                //腾讯登陆
                hasThird = true;
                initQQ();
                // A QQ login starts only when no valid session exists; with a valid session the
                // tap goes no further.
                if (mTencent != null && !mTencent.isSessionValid()) {
                    mTencent.login(this, "all", qqLoginListener);
                }
                break;
            case R.id.ll_weixin_login:
                //微信登陆
                hasThird = true;
                initWeiXin();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // Only the authorization request is sent; nothing in this class receives its
                // reply.
                iwxapi.sendReq(req);
                break;
            case R.id.ll_sina_login:
                //新浪登陆
                hasThird = true;
                initSina();
                break;
        }
    }

    /**
     * Shared by password and third-party logins; a null parse result shows nothing. For example,
     * code 1 with messages ["ok"] saves the profile, fetches the chat user and toasts "ok". On a
     * first attempt, code 0 with no messages toasts only the generic failure text.
     */
    private void getUserInfo(ResponseInfo<String> responseInfo) {
        mUser = GsonUtils.jsonToBean(responseInfo.result, User.class);
        if (mUser != null) {
            if (mUser.getMessages().size() > 0) {
                message = mUser.getMessages().get(0).toString().trim();
            }
            if (mUser.getCode() > 0) {//获取用户信息成功
                ssid = mUser.getUserinfo().getSsid();
                //保存用户信息
                saveUserInfo();
                //获取环信用户信息
                getHuanXinUser(ssid);
            }

            if (!TextUtils.isEmpty(message)) {
                ToastUtils.s(getApplicationContext(), message);
                LogUtils.d(TAG, message);
            } else {
                ToastUtils.s(getApplicationContext(), "登录失败");
                LogUtils.d(TAG, "登录失败");
            }
        }
    }

    /**
     * Writes six profile values to shared preferences under fixed keys, then copies them into the
     * inherited fields ssid, mobile, nickname, logom, dname and uerId.
     */
    private void saveUserInfo() {
        SharedPrefrecesUtils.saveStrToSharedPrefrences("ssid", mUser.getUserinfo().getSsid(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("mobile", mUser.getUserinfo().getMobile(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("nicename", mUser.getUserinfo().getNickname(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("logom", mUser.getUserinfo().getLogom(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("dname", mUser.getUserinfo().getDname(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("userId", mUser.getUserinfo().getUser_id(), getApplicationContext());
        ssid = mUser.getUserinfo().getSsid();
        mobile = mUser.getUserinfo().getMobile();
        nickname = mUser.getUserinfo().getNickname();
        logom = mUser.getUserinfo().getLogom();
        dname = mUser.getUserinfo().getDname();
        uerId = mUser.getUserinfo().getUser_id();
    }

    /**
     * Posts the provider name, the user's id there and the profile JSON as attrs, plus a random
     * number and a sign value. The reply goes through getUserInfo just like a password login, and
     * a network failure is ignored.
     */
    public void loginThird(String type, String openId, String attrs) {
        //attrs:用户json格式
        String urlThirdpartyThirdparty = URL_THIRDPARTY_THIRDPARTY;//登陆第三方用户
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("openid", openId);
        params.addBodyParameter("attrs", attrs);
        // Math.random stays below 1, so the product stays below 9999 and rounds to a value from 0
        // to 9999. For example, 0.5 gives 4999.5, which rounds to 5000.
        int randstr = (int) Math.round(Math.random() * 9999);
        params.addBodyParameter("randstr", randstr + "");
        String sign = "YOUR_SIGN_KEY";
        params.addBodyParameter("sign", sign);
        urlThirdpartyThirdparty = UrlUtils.addUrlBodyParamsAfterLogin(urlThirdpartyThirdparty, params);
        httpUtils.send(HttpRequest.HttpMethod.POST, urlThirdpartyThirdparty, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getUserInfo(responseInfo);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Weibo SSO results are forwarded whenever a Weibo login has been started; the QQ codes
        // are checked separately below.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // 腾讯登录的请求码和结果码
        if (requestCode == 10100) {
            // Only the 10101 result carries login data for qqLoginListener, and super is called
            // only for request code 10100.
            if (resultCode == 10101) {
                mTencent.handleLoginData(data, qqLoginListener);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rejects a null reply or an empty JSON reply with a failure toast and hands any other reply
     * to doComplete, which is empty unless overridden, as qqLoginListener does. Errors and cancels
     * are only logged.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                LogUtils.d(TAG, "登录失败");
                ToastUtils.s(getApplicationContext(), "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                LogUtils.d(TAG, "登录失败");
                ToastUtils.s(getApplicationContext(), "登录失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            LogUtils.d(TAG, "登录错误：" + " code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtils.d(TAG, "登录取消：" + " onCancel");
        }
    }

    /**
     * Turns the SSO bundle into a token. A valid token is saved through AccessTokenKeeper and used
     * to fetch the user's profile, which mListener then posts to the backend; an invalid one shows
     * the bundle's code value.
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), mAccessToken);
                ToastUtils.s(getApplicationContext(), "登陆成功");
                UsersAPI usersAPI = new UsersAPI(LoginActivity.this, SINA.APP_ID, mAccessToken);
                // The uid string is parsed as a long because UsersAPI.show takes a numeric id.
                long uid = Long.parseLong(mAccessToken.getUid());
                usersAPI.show(uid, mListener);
            } else {
                String code = values.getString("code", "");
                ToastUtils.s(getApplicationContext(), code);
                LogUtils.d(TAG, code);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtils.s(getApplicationContext(), e.getMessage());
            LogUtils.d(TAG, e.getMessage());
        }

        @Override
        public void onCancel() {
            // A cancelled Weibo login only shows a toast and leaves hasThird set.
            ToastUtils.s(getApplicationContext(), "取消新浪登录");
        }
    }

    private void updateUserInfo() {
        // Requests the QQ profile with the current token; without a valid session nothing happens.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                    LogUtils.d(TAG, "登录成功");
                    ToastUtils.s(getApplicationContext(), "登录成功");
                    LogUtils.d(TAG, response.toString());
                    JSONObject jsonObject = (JSONObject) response;
                    try {
                        // getString throws JSONException when a key is missing, so a profile
                        // lacking any of these five fields skips loginThird. The whole profile
                        // JSON is what gets sent as attrs.
                        jsonObject.getString("nickname");
                        jsonObject.getString("gender");
                        jsonObject.getString("figureurl");
                        jsonObject.getString("figureurl_1");
                        jsonObject.getString("figureurl_2");
                        String openIdQQ = mTencent.getOpenId();
                        IS_THIRD_LOGIN = true;
                        type = "qq";
                        openid = openIdQQ;
                        loginThird(type, openid, jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            UserInfo userInfo = new UserInfo(getApplicationContext(), mTencent.getQQToken());
            userInfo.getUserInfo(listener);
        }
    }

    /**
     * Copies the token, expiry and openid onto mTencent only when all three are non-empty. A
     * missing key throws JSONException, which is printed and leaves the session unchanged.
     */
    private void initOpenidAndToken(JSONObject values) {
        try {
            String token = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openId = values.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives WeChat SDK callbacks and drives third-party login through a chain of asynchronous
 * requests. A successful auth code is exchanged for an access token, the token fetches the WeChat
 * profile, and the profile is posted to the app server's third-party register endpoint. If the
 * server returns a positive code, the session and profile are stored, then the chat account is
 * fetched, created on the EaseMob server on a background thread, and logged in. Finally the chain
 * opens RegisterThirdActivity or MainActivity. Results pass between the steps through
 * weiXinAccessToken, mUser and the static chat credentials.
 */
package com.elbevo.cn.cyp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.activity.RegisterThirdActivity;
import com.elbevo.cn.cyp.bean.HuanXin;
import com.elbevo.cn.cyp.bean.User;
import com.elbevo.cn.cyp.bean.WeiXinAccessToken;
import com.elbevo.cn.cyp.bean.WeiXinUser;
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
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String URL_HUANXIN_GET_USER = "/huanxin/get-user";
    public static final String URL_THIRDPARTY_THIRDPARTY = "/thirdparty/register";
    public static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Holds the chat credentials from the last successful get-user response; registerHX and login
     * read them on another thread. They are static, so they outlive this activity.
     */
    public static String userNameHuanXin = "";
    public static String userPwdHuanXin = "";
    HttpUtils httpUtils;
    IWXAPI iwxapi;
    WeiXinAccessToken weiXinAccessToken;
    WeiXinUser weiXinUser;
    private HuanXin huanXin;
    private User mUser;
    /**
     * Holds the first server message from a register response. It is assigned only when messages
     * exist, so an earlier value stays when a later response has none.
     */
    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtils = new HttpUtils();
        // A new activity always starts with iwxapi null, so the API object is created here. The
        // false argument turns off signature checking.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", false);
        }
        // SDK intents are passed to onReq/onResp only while LoginActivity.getInstance() returns an
        // instance. Otherwise nothing is handled and the activity stays open.
        if (LoginActivity.getInstance() != null) {
            if (iwxapi != null) {
                iwxapi.handleIntent(getIntent(), this);
            }
        }

    }

    /**
     * Fetches the chat account for the given session id with a GET. The host comes from
     * R.string.http_url, and the query (ssid and ajax=json) is built here rather than through
     * UrlUtils.addUrlWithParams.
     */
    private void getHuanXinUser(final String ssid) {
        String url = URL_HUANXIN_GET_USER;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        url = getResources().getString(R.string.http_url) + url;
        hashMap.put("ssid", ssid);
        hashMap.put("ajax", "json");

        url = UrlUtils.getUrlWithQueryString(url, hashMap);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                huanXin = GsonUtils.jsonToBean(responseInfo.result, HuanXin.class);
                // Parses the code field as an integer, and only a positive value counts as
                // success. On success the credentials are saved to preferences, copied to the
                // statics, and account creation starts. Request failures are ignored.
                if (Integer.valueOf(huanXin.getCode()) > 0) {
                    LogUtils.d(TAG, "环信获取信息成功");
                    LogUtils.d(TAG, "环信账号:" + huanXin.getAccount().getUsername());
                    SharedPrefrecesUtils.saveStrToSharedPrefrences("userNameHx", huanXin.getAccount().getUsername(), getApplicationContext());
                    SharedPrefrecesUtils.saveStrToSharedPrefrences("userPwdHx", huanXin.getAccount().getPassword(), getApplicationContext());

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

    private void registerHX() {
        // Makes the account-creation call on a new thread. login() follows on that same thread
        // after the call returns or throws.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMChatManager.getInstance().createAccountOnServer(userNameHuanXin, userPwdHuanXin);
                } catch (final EaseMobException e) {
                    // Each error case only logs a message (network error, user already exists, no
                    // permission, or the exception text). The flow still reaches login()
                    // afterwards, so an existing account goes straight on to login.
                    int errorCode = e.getErrorCode();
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

    // 登录环信聊天
    private void login() {
        if (!TextUtils.isEmpty(userNameHuanXin) || !TextUtils.isEmpty(userPwdHuanXin)) {
            EMChatManager.getInstance().login(userNameHuanXin, userPwdHuanXin, new EMCallBack() {


                @Override
                public void onSuccess() {

                    // 加载所有群组和会话到内存
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    Log.d("main", "登陆聊天服务器成功！");

                    Intent intent;
                    // The register response in mUser picks the next screen. is_binded 0 opens
                    // RegisterThirdActivity with type weixin and the openid from the token step;
                    // any other value opens MainActivity. This activity then finishes.
                    if (mUser.getIs_binded() == 0) {
                        intent = new Intent(WXEntryActivity.this, RegisterThirdActivity.class);
                        intent.putExtra("type", "weixin");
                        intent.putExtra("openid", weiXinAccessToken.getOpenid());

                    } else {

                        intent = new Intent(WXEntryActivity.this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();

                }


                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // Chat login errors are only logged, and no next screen is started.
                    Log.d("main", "登陆聊天服务器失败！：错误码:" + code);
                    Log.d("main", "登陆聊天服务器失败！：错误信息:" + message);


                }
            });
        }
    }


    /**
     * Posts the third-party login with type, openid, the raw WeChat profile JSON as attrs, a
     * random number and a sign. UrlUtils adds ajax=json and the current ssid if there is one. The
     * response goes to getUserInfo, and request failures are ignored.
     */
    public void loginThird(String type, String openid, String attrs) {
        String url = URL_THIRDPARTY_THIRDPARTY;
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("openid", openid);
        requestParams.addBodyParameter("attrs", attrs);
        // Math.random() lies in [0, 1), so scaling and rounding gives randstr a range of 0 to
        // 9999. For example, 0.5 gives 4999.5, which rounds to 5000.
        int randstr = (int) Math.round(Math.random() * 9999);
        requestParams.addBodyParameter("randstr", "" + randstr);
        String sign = "YOUR_SIGN_KEY";

        requestParams.addBodyParameter("sign", sign);
        url = UrlUtils.addUrlBodyParamsAfterLogin(url, requestParams);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                getUserInfo(responseInfo);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Parses the register response into mUser. A positive code stores the session id, saves the
     * profile and starts the chat-account step. Separately, a toast shows the stored server
     * message, or a fixed login-failure text when message is empty. A null parse result does
     * nothing.
     */
    private void getUserInfo(ResponseInfo<String> responseInfo) {
        mUser = GsonUtils.jsonToBean(responseInfo.result, User.class);
        if (mUser != null) {
            if (mUser.getMessages().size() > 0) {
                message = mUser.getMessages().get(0).toString().trim();
            }

            if (mUser.getCode() > 0) {
                BaseActivity.ssid = mUser.getUserinfo().getSsid();
                saveUserInfo();

                getHuanXinUser(BaseActivity.ssid);
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.s(getApplicationContext(), message);
                LogUtils.d("LoginActivity", message);
            } else {
                ToastUtils.s(getApplicationContext(), "登录失败");
                LogUtils.d("LoginActivity", "登录失败");
            }
        }
    }

    /**
     * Writes six profile fields to shared preferences under fixed keys and copies the same values
     * into BaseActivity statics. mUser and its userinfo must be non-null.
     */
    private void saveUserInfo() {
        SharedPrefrecesUtils.saveStrToSharedPrefrences("ssid", mUser.getUserinfo().getSsid(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("mobile", mUser.getUserinfo().getMobile(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("nicename", mUser.getUserinfo().getNickname(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("logom", mUser.getUserinfo().getLogom(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("dname", mUser.getUserinfo().getDname(), getApplicationContext());
        SharedPrefrecesUtils.saveStrToSharedPrefrences("userId", mUser.getUserinfo().getUser_id(), getApplicationContext());

        BaseActivity.ssid = mUser.getUserinfo().getSsid();
        BaseActivity.mobile = mUser.getUserinfo().getMobile();
        BaseActivity.nickname = mUser.getUserinfo().getNickname();
        BaseActivity.logom = mUser.getUserinfo().getLogom();
        BaseActivity.dname = mUser.getUserinfo().getDname();
        BaseActivity.uerId = mUser.getUserinfo().getUser_id();

    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Request types 2, 3 and 4 close the activity; other types are ignored.
        switch (baseReq.getType()) {
            case 2:
                finish();
                break;
            case 3:
                finish();
                break;
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            // Only this branch casts to SendAuth.Resp and starts the token exchange. The activity
            // finishes right after the request is sent, and the rest of the chain runs from the
            // request callbacks. The other branches show a short toast and finish.
            case BaseResp.ErrCode.ERR_OK://ERR_OK
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                LoginActivity.WeiXin.WX_CODE = resp.code;
                getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", resp.code);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://ERR_USER_CANCEL
                ToastUtils.s(this, "取消!");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://ERR_AUTH_DENIED
                ToastUtils.s(this, "被拒绝!");
                finish();
                break;
            default:
                ToastUtils.s(this, "失败!");
                finish();
                break;
        }

        // Runs for every response code: it clears LoginActivity.IS_WEINXIN_LOGIN and calls finish
        // again.
        LoginActivity.IS_WEINXIN_LOGIN = false;
        finish();


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so that intent is handled instead of
        // the one from onCreate. The activity then finishes whatever the outcome.
        setIntent(intent);
        if (LoginActivity.getInstance() != null) {
            if (iwxapi != null) {
                iwxapi.handleIntent(getIntent(), this);
            }
        }
        finish();
    }


    /**
     * 获取openid accessToken值用于后期操作
     */
    private void getAccessToken(String appId, String appKey, String code) {
        // Exchanges the authorization code for a token at WeChat's OAuth endpoint; %1$s to %3$s
        // are filled with appid, secret and code. Nothing is sent when there is no network, and a
        // failed or unparseable response ends the chain silently.
        String urlFormat = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%1$s&secret=%2$s&code=%3$s&grant_type=authorization_code";
        String url = String.format(urlFormat, appId, appKey, code);
        if (NetWorkConntect.isNetWorkConnect(getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    weiXinAccessToken = GsonUtils.jsonToBean(responseInfo.result, WeiXinAccessToken.class);
                    if (weiXinAccessToken != null) {
                        getWeiXinUserInfo(weiXinAccessToken.getAccess_token(), weiXinAccessToken.getOpenid());
                    }


                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }

    private void getWeiXinUserInfo(String accessToken, String openId) {
        // Fetches the WeChat profile with the token and openid, and passes a parsed profile with
        // its full JSON to loginThird. The success toast appears as soon as that request is sent,
        // before the server replies.
        String urlFormat = "https://api.weixin.qq.com/sns/userinfo?access_token=%1$s&openid=%2$s";
        String url = String.format(urlFormat, accessToken, openId);
        if (NetWorkConntect.isNetWorkConnect(getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    weiXinUser = GsonUtils.jsonToBean(responseInfo.result, WeiXinUser.class);
                    if (weiXinUser != null) {
                        loginThird("weixin", weiXinUser.getOpenid(), responseInfo.result);
                        ToastUtils.s(getApplicationContext(), "微信登录成功！");
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }
}

/*
 * Receives callbacks from the WeChat SDK. onCreate builds the API object and hands it the
 * launching intent, and onNewIntent sends later intents through the same object. The SDK then
 * calls back into onReq or onResp. For payment responses, onResp shows a toast and writes a log
 * line chosen by the error code, then closes the activity.
 */
package com.elbevo.cn.cyp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent. The api field is set in
        // onCreate, so it is not null here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp baseResp) {
        int wxType = baseResp.getType();
        // Only type 5 is handled. A response of any other type does nothing, and the activity
        // stays open.
        switch (wxType) {
            case 5://微信支付
                // Each listed code, success included, shows a toast, logs at error level and
                // finishes. Any unlisted code gets no toast and leaves the activity open.
                switch (baseResp.errCode) {
                    case -1://一般错误
                        ToastUtils.s(this, "一般错误");
                        LogUtils.e(TAG, baseResp.errCode + ":一般错误");
                        finish();
                        break;
                    case -3://发送失败
                        ToastUtils.s(this, "发送失败");
                        LogUtils.e(TAG, baseResp.errCode + ":发送失败");
                        finish();
                        break;
                    case -5://不支持错误
                        ToastUtils.s(this, "不支持错误");
                        LogUtils.e(TAG, baseResp.errCode + ":不支持错误");
                        finish();
                        break;
                    case -2://用户取消
                        ToastUtils.s(this, "用户取消");
                        LogUtils.e(TAG, baseResp.errCode + ":用户取消");
                        finish();
                        break;
                    case 0://支付成功
                        ToastUtils.s(this, "支付成功");
                        LogUtils.e(TAG, baseResp.errCode + ":支付成功");
                        finish();
                        break;
                    case -4://认证被否决
                        ToastUtils.s(this, "认证被否决");
                        LogUtils.e(TAG, baseResp.errCode + ":认证被否决");
                        finish();
                        break;
                }
                break;
        }
    }
}

// Stand-in for the WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory), a plain stand-in
// of the WeChat app: sendReq answers at once by starting the app's .wxapi.WXEntryActivity (sign-in:
// the stand-in user agrees, with a made-up code) or .wxapi.WXPayEntryActivity (pay: always a
// cancel, so nothing is ever paid) with the response in the intent; handleIntent reads it back.
// WeChat's web API (api.weixin.qq.com) is part of that service and is not rebuilt.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {

        /** The API level the stand-in WeChat app reports: the first that supports pay. */
        private static final int PAY_SUPPORTED_SDK_INT = 0x21030001;

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return PAY_SUPPORTED_SDK_INT;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!req.checkArgs()) return false;
            BaseResp resp;
            String activity;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp r = new SendAuth.Resp();
                r.errCode = BaseResp.ErrCode.ERR_OK;
                r.code = "WXSTANDINCODE" + Long.toHexString(System.nanoTime());
                resp = r;
                activity = ".wxapi.WXEntryActivity";
            } else if (req instanceof PayReq) {
                PayResp r = new PayResp();
                r.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = r;
                activity = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + activity));
            intent.putExtras(extras);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent.getExtras();
            if (b == null) return false;
            switch (b.getInt("_wxapi_command_type", 0)) {
                case 1:
                    handler.onResp(new SendAuth.Resp(b));
                    return true;
                case 5:
                    handler.onResp(new PayResp(b));
                    return true;
                default:
                    return false;
            }
        }
    }
}

/*
 * Stand-in for the WeChat SDK and the WeChat app (not to be had here).
 * sendReq takes a share request that has a message with a media object, logs it under the
 * tag "WeChat", and answers as WeChat does after a share: it opens the app's
 * wxapi.WXEntryActivity with the result (errCode 0). handleIntent reads such a result.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WXAPIFactory {
    static final String EXTRA_ERR_CODE = "errCode";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendMessageToWX.Req)) {
                    return false;
                }
                SendMessageToWX.Req send = (SendMessageToWX.Req) req;
                if (send.message == null || send.message.mediaObject == null) {
                    return false;
                }
                Log.i("WeChat", "scene " + send.scene + ": "
                        + send.message.mediaObject.getClass().getSimpleName());
                Intent result = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(result);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}

/*
 * Receives the result the WeChat SDK reports after a share. onCreate builds an API handle with
 * ShareActivity.APP_ID and hands it the launching intent, which the SDK turns into a call to onReq
 * or onResp on this activity. onResp turns the response code into a message for the Unity receiver
 * named by ShareActivity's static gameObject and goMethod, then closes the activity.
 */
package cn.talnetia.drawingSprites.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.talnetia.drawingSprites.ShareActivity;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        api=WXAPIFactory.createWXAPI(this, ShareActivity.APP_ID, false);
        // Must follow createWXAPI; this call dispatches the intent's payload to the handler
        // methods below.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests from WeChat are ignored.
     */
    public void onReq(BaseReq req)
    {
    	
    }

    // Reports the share result back to the Unity game object and shows it to the user
    public void onResp(BaseResp resp)
    {
        String result;
        Log.e("heptest",""+resp.errCode);

        // Unity receives one of three strings: "true" for ERR_OK, "cancel" for a user cancel, and
        // "false" for an auth denial or any other code.
        switch (resp.errCode)
        {
            case BaseResp.ErrCode.ERR_OK:
                result="分享成功！";
                
                UnityPlayer.UnitySendMessage(ShareActivity.gameObject, ShareActivity.goMethod, "true");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result="分享取消（未成功）";
                UnityPlayer.UnitySendMessage(ShareActivity.gameObject, ShareActivity.goMethod, "cancel");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result="分享失败（未成功）";
                UnityPlayer.UnitySendMessage(ShareActivity.gameObject, ShareActivity.goMethod, "false");
                break;
            default:
                result="分享情况未知（未成功）";
                UnityPlayer.UnitySendMessage(ShareActivity.gameObject, ShareActivity.goMethod, "false");
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // Ends the activity once the single response is relayed.
        finish();
    }
}

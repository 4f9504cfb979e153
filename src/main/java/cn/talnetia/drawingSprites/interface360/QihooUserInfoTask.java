package cn.talnetia.drawingSprites.interface360;

import android.content.Context;
import android.net.Uri;

/**
 * Asks the game's server for the 360 user of an access token. The listener gets the parsed
 * answer, or null when the request failed or was cancelled.
 */
public class QihooUserInfoTask {

    private SdkHttpTask mSdkHttpTask;

    public static QihooUserInfoTask newInstance() {
        return new QihooUserInfoTask();
    }

    public void doRequest(Context context, String accessToken, String appKey,
            final QihooUserInfoListener listener) {
        String url = TokenInfoTask.serverUrl() + "/qihoo/user.do?token=" + Uri.encode(accessToken)
                + "&app_key=" + Uri.encode(appKey);
        mSdkHttpTask = new SdkHttpTask(context);
        mSdkHttpTask.doGet(new SdkHttpListener() {

            @Override
            public void onResponse(String response) {
                mSdkHttpTask = null;
                listener.onGotUserInfo(QihooUserInfo.parseJson(response));
            }

            @Override
            public void onCancelled() {
                onResponse(null);
            }
        }, url);
    }

    public void doCancel() {
        if (mSdkHttpTask != null) {
            mSdkHttpTask.cancel(true);
        }
    }
}

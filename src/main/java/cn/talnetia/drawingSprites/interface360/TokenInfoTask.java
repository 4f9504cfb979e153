package cn.talnetia.drawingSprites.interface360;

import android.content.Context;
import android.net.Uri;

/**
 * Asks the game's server for the access token of a 360 authorization code. The listener gets the
 * parsed answer, or null when the request failed or was cancelled.
 */
public class TokenInfoTask {

    private SdkHttpTask mSdkHttpTask;

    public static TokenInfoTask newInstance() {
        return new TokenInfoTask();
    }

    /** The game's server: the system property ds.server, else the game's own site. */
    static String serverUrl() {
        return System.getProperty("ds.server", "http://www.game.example");
    }

    public void doRequest(Context context, String authorizationCode, String appKey,
            final TokenInfoListener listener) {
        String url = serverUrl() + "/qihoo/token.do?code=" + Uri.encode(authorizationCode)
                + "&app_key=" + Uri.encode(appKey);
        mSdkHttpTask = new SdkHttpTask(context);
        mSdkHttpTask.doGet(new SdkHttpListener() {

            @Override
            public void onResponse(String response) {
                mSdkHttpTask = null;
                listener.onGotTokenInfo(TokenInfo.parseJson(response));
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

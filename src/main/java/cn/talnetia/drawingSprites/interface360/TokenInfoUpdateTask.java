/*
 * Fetches token information for an access token from the open API over HTTP and hands the parsed
 * result to a listener. doRequest cancels any request still in flight and starts a new
 * SdkHttpTask, stored in mSdkHttpTask. The field is cleared only by that same task's response or
 * cancellation, so a newer request is never dropped by an older one finishing.
 */
package cn.talnetia.drawingSprites.interface360;

import android.content.Context;
import android.util.Log;

public class TokenInfoUpdateTask {

    private static final String TAG = "TokenInfoUpdateTask";

    /**
     * Holds the request in flight, or null. An instance keeps at most one, since each new request
     * cancels the previous one.
     */
    private SdkHttpTask mSdkHttpTask;

    public static TokenInfoUpdateTask newInstance() {
        return new TokenInfoUpdateTask();
    }

    public void doRequest(Context context, String token_id,
            final TokenInfoUpdateTaskListener listener) {
        //access_token=xxxxxxxx
        // 360's open API: the system property ds.openapi, else https://openapi.360.cn
        String url = System.getProperty("ds.openapi", "https://openapi.360.cn")
                + "/oauth2/get_token_info.json?access_token="+token_id;
        // Cancelling first keeps only one request alive. The cancelled task's onCancelled may then
        // report null to the listener it was given.
        if (mSdkHttpTask != null) {
            mSdkHttpTask.cancel(true);
        }
        final SdkHttpTask task = mSdkHttpTask = new SdkHttpTask(context);
        mSdkHttpTask.doGet(new SdkHttpListener() {

            @Override
            public void onResponse(String response) {
                Log.d("ds","-------------onResponse="+response);
                TokenInfoUpdate tokenInfoUpdate = TokenInfoUpdate.parseJson(response);
                listener.onTokenInfoUpdate(tokenInfoUpdate);
                // a newer request may have taken the field already
                if (mSdkHttpTask == task) {
                    mSdkHttpTask = null;
                }
            }

            @Override
            public void onCancelled() {
                listener.onTokenInfoUpdate(null);
                if (mSdkHttpTask == task) {
                    mSdkHttpTask = null;
                }
            }
        }, url);
        Log.d(TAG, "url=https://openapi.360.cn/oauth2/get_token_info.json");
    }
}

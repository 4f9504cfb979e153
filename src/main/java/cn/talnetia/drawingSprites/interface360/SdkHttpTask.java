package cn.talnetia.drawingSprites.interface360;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GETs one url off the main thread. The body, or null when the request failed, goes to
 * SdkHttpListener.onResponse; a task stopped by cancel(true) calls onCancelled instead.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

    private static final String TAG = "SdkHttpTask";

    private SdkHttpListener mListener;

    public SdkHttpTask(Context context) {
    }

    public void doGet(SdkHttpListener listener, String url) {
        mListener = listener;
        execute(url);
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e(TAG, "request failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        mListener.onResponse(response);
    }

    @Override
    protected void onCancelled() {
        mListener.onCancelled();
    }

    /** The answer as a JSON object; null when it is null or not a JSON object. */
    static JSONObject parseObject(String response) {
        try {
            return response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }
}

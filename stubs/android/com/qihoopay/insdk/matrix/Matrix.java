/*
 * Stand-in for the 360 game SDK (sign-in and billing service, not to be had here).
 * invokeActivity opens the SDK's screen and answers as the user's choice there would:
 * sign-in (function_code 1) and account switch (14) with a fresh authorization code,
 * pay (2) always unpaid, quit (9) with the choice to leave the game.
 */
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.UUID;

public class Matrix {

    public static void init(Activity activity, boolean isLandscape, IDispatcherCallback callback) {
        callback.onFinished("{\"errno\":0}");
    }

    public static String getAppKey(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("QHOPENSDK_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void destroy(Context context) {
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        context.startActivity(intent);
        switch (intent.getIntExtra("function_code", 0)) {
            case 1:
            case 14:
                callback.onFinished("{\"errno\":0,\"data\":{\"code\":\"" + UUID.randomUUID() + "\"}}");
                break;
            case 2:
                callback.onFinished("{\"error_code\":1,\"error_msg\":\"支付未完成\"}");
                break;
            case 9:
                callback.onFinished("{\"which\":2,\"label\":\"退出游戏\"}");
                break;
        }
    }
}

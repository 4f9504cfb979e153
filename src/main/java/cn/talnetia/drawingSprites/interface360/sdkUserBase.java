/*
 * Contract for an SDK account wrapper. It builds or launches login, account-switch and pay
 * intents, each taking bIsLand and is_single, and extracts an authorization code or token time
 * info from strings.
 */
package cn.talnetia.drawingSprites.interface360;

import android.content.Intent;

public interface sdkUserBase {
    //获取“登入”的意图
    Intent getLoginIntent(boolean bIsLand, boolean is_single);

    //获取“切换账号”的意图
    Intent getSwitchAccountIntent(boolean bIsLand, boolean is_single);

    //获取“消费”的意图
    Intent getPayIntent(boolean bIsLand, boolean is_single);

    //进行 SDK 登入操作
    void doSdkLogin(boolean bIsLand, boolean is_single);

    //进行 SDK 切换账号操作
    void doSdkSwitchAccount(boolean bIsLand, boolean is_single);

    //进行 SDK 消费操作
    void doSdkPay(boolean bIsLand, boolean bNeedSelectPayChannel, boolean is_single);

    //解析授权码
    String parseAuthorizationCode(String dataStr);

    String getTokenTimeInfo(String token);
}

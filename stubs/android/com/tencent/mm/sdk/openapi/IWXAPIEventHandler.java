/*
 * Stand-in for the WeChat SDK (WeChat itself is not to be had here); see WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

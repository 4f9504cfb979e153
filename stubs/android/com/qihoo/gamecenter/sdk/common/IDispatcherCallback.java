/*
 * Stand-in for the 360 game SDK's callback type: the SDK hands its answer over as JSON text.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}

/*
 * Callback that reports either an authorization code string or an int error tag.
 */
package cn.talnetia.drawingSprites.interface360;

public interface SdkAccountListener {
    void onGotAuthorizationCode(String code);
    void onGotError(int tag);
}

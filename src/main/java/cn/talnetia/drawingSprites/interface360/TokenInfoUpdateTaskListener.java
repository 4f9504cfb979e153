/*
 * Callback given the parsed token-info update, or null when the request was cancelled.
 */
package cn.talnetia.drawingSprites.interface360;

public interface TokenInfoUpdateTaskListener {
    void onTokenInfoUpdate(TokenInfoUpdate tokenInfoUpdate);
}

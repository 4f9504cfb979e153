/*
 * Callback that receives a TokenInfo once token information is available.
 */
package cn.talnetia.drawingSprites.interface360;

public interface TokenInfoListener {
    void onGotTokenInfo(TokenInfo info);
}

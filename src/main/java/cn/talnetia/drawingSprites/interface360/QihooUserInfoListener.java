/*
 * Callback that receives a QihooUserInfo once user information has been fetched.
 */
package cn.talnetia.drawingSprites.interface360;

public interface QihooUserInfoListener {
    void 	onGotUserInfo(QihooUserInfo userInfo);
}

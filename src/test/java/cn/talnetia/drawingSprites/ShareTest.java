/*
 * Share tests. FirstHand opens ShareActivity with a type, a description code, and the Unity object
 * and method for the reply. Pressing share sends a WeChat request, which WXAPIFactory's sendReq
 * logs under "WeChat" and answers by opening WXEntryActivity with errCode 0. WXEntryActivity then
 * reports to Unity, toasts and finishes.
 */
package cn.talnetia.drawingSprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.talnetia.drawingSprites.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends GameTestBase {

    private static ShareActivity open(String type, String des) {
        FirstHand game = launch();
        FirstHand.startShareActivity(type, des, "UI_Share", "OnShared");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed into a built ShareActivity so that its extras reach
        // onCreate.
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /** Shares, then lets WeChat's answer open WXEntryActivity. */
    private static WXEntryActivity share(String type, String des) {
        ShareActivity share = open(type, des);
        share.findViewById(R.id.ibtn_share).performClick();
        // The answer intent started during the click is read from the share screen's shadow and
        // replayed into WXEntryActivity.
        Intent answer = shadowOf(share).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void shareScreenKeepsTargetAndBackCloses() {
        ShareActivity share = open("1", "2");
        // The Unity target is kept in static fields, which is how WXEntryActivity can reply later.
        assertEquals("UI_Share", ShareActivity.gameObject);
        assertEquals("OnShared", ShareActivity.goMethod);
        share.findViewById(R.id.ibtn_back_game).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void webpageToTimeline() {
        // Arguments "1","1" are expected to send a web page to scene 1, and "2","2" an image to
        // scene 0.
        WXEntryActivity entry = share("1", "1");
        assertEquals(List.of("scene 1: WXWebpageObject"), logs("WeChat"));
        assertEquals(List.of("UI_Share.OnShared(true)"), unity());
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void imageToFriend() {
        WXEntryActivity entry = share("2", "2");
        assertEquals(List.of("scene 0: WXImageObject"), logs("WeChat"));
        assertEquals(List.of("UI_Share.OnShared(true)"), unity());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void failedShareAnswers() {
        // Because the reply target is static, setting it directly lets WXEntryActivity be tested
        // without a share screen.
        ShareActivity.gameObject = "UI_Share";
        ShareActivity.goMethod = "OnShared";
        for (int errCode : new int[] {-2, -4, -5}) {
            Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode)).setup();
        }
        // errCode -2 is expected to map to cancel, and -4 and -5 both to false; the latest toast
        // comes from -5.
        assertEquals(List.of("UI_Share.OnShared(cancel)", "UI_Share.OnShared(false)", "UI_Share.OnShared(false)"),
                unity());
        assertEquals("分享情况未知（未成功）", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Login tests for FirstHand against the server that GameTestBase starts. Sign-in goes through
 * Matrix.invokeActivity, which answers with a fresh authorization code. The code then goes to the
 * server for a token and user info, and both are left as JSON on the activity's intent before
 * Unity is told of the user. Other tests cover an SDK error, server failures, the token expiry
 * lookup, and cancelling a running expiry request.
 */
package cn.talnetia.drawingSprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import cn.talnetia.drawingSprites.interface360.TokenInfo;
import cn.talnetia.drawingSprites.interface360.TokenInfoUpdate;
import cn.talnetia.drawingSprites.interface360.TokenInfoUpdateTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameTestBase {

    @Test
    public void multiPlayerLoginReportsUserToUnity() throws Exception {
        FirstHand game = launch();
        game.login_360("2");
        settle();
        // function_code 1 is the sign-in call that Matrix answers with a new authorization code.
        assertEquals(1, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
        JSONObject user = new JSONObject(game.getIntent().getStringExtra("qihoo_user_info"));
        JSONObject token = new JSONObject(game.getIntent().getStringExtra("token_info"));
        assertFalse(user.getString("id").isEmpty());
        assertFalse(token.getString("access_token").isEmpty());
        // Unity gets exactly one message, carrying the id of the user the server returned.
        assertEquals(List.of("MainGame.OnPlatformLogin(" + user.getString("id") + ")"), unity());
    }

    @Test
    public void accountSwitchLogsInAgain() throws Exception {
        FirstHand game = launch();
        game.doSdkSwitchAccount_360();
        settle();
        // Account switch uses function_code 14, which Matrix answers like sign-in, so the same
        // login path runs.
        assertEquals(14, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
        String id = new JSONObject(game.getIntent().getStringExtra("qihoo_user_info")).getString("id");
        assertEquals(List.of("MainGame.OnPlatformLogin(" + id + ")"), unity());
    }

    @Test
    public void sdkErrorAsksForNoToken() {
        FirstHand game = launch();
        // An SDK answer whose errno is not 0 is expected to stop before any token request, so no
        // wait dialog is shown.
        game.mLoginCallback.onFinished("{\"errno\":4009911,\"errmsg\":\"cancelled\"}");
        assertEquals("连接错误请重试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverFailuresToastLoginFailed() throws Exception {
        FirstHand game = launch();
        // A token the server does not know is expected to end in the login-failed toast.
        game.onGotTokenInfo(TokenInfo.parseJson("{\"access_token\":\"never-issued\"}"));
        settle();
        assertEquals("登陆失败，请重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        // Nothing is expected to answer on port 1 of localhost, so SdkHttpTask returns null and
        // login fails with no Unity message and no stored user.
        System.setProperty("ds.server", "http://127.0.0.1:1");
        game.login_360("2");
        settle();
        assertEquals("登陆失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), unity());
        assertNull(game.getIntent().getStringExtra("qihoo_user_info"));
    }

    @Test
    public void tokenTimeIsTheExpiryThatTheServerGave() throws Exception {
        FirstHand game = launch();
        game.login_360("2");
        settle();
        JSONObject token = new JSONObject(game.getIntent().getStringExtra("token_info"));
        // The first call only starts the expiry request and returns an empty string; after settle
        // the answer has arrived, and the same call returns the server's expires_at.
        assertEquals("", game.getTokenTimeInfo(token.getString("access_token")));
        settle();
        assertEquals(token.getString("expires_at"), game.getTokenTimeInfo(token.getString("access_token")));
    }

    @Test
    public void aNewTokenTimeRequestCancelsTheOneStillRunning() throws Exception {
        // A new doRequest on the same task is expected to cancel the one still running, and the
        // cancelled request then reports null.
        TokenInfoUpdateTask task = TokenInfoUpdateTask.newInstance();
        List<TokenInfoUpdate> answers = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        task.doRequest(RuntimeEnvironment.getApplication(), "a", answers::add);
        // This blocker is queued behind "a" and holds the serial executor until release, so "b",
        // queued after it, cannot start before "c" is requested.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            started.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        });
        task.doRequest(RuntimeEnvironment.getApplication(), "b", answers::add);
        // Once the blocker is running, "a" has ended, and idling the looper delivers its cancel
        // report to the list.
        started.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // "a" has reported its cancel; "b" still waits, so "c" must cancel it
        task.doRequest(RuntimeEnvironment.getApplication(), "c", answers::add);
        release.countDown();
        settle();
        // Each of the three requests reports exactly once, and "b", cancelled while still queued,
        // reports null.
        assertEquals(3, answers.size());
        assertNull(answers.get(1));
    }
}

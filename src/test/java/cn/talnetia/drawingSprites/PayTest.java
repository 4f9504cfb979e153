/*
 * Pay and quit tests for FirstHand. Payment needs a stored login, so most tests sign in first;
 * Matrix.invokeActivity then answers pay with error_code 1 and quit with the leave choice. The
 * tests check the pay intent's extras, item to product mapping, single- and multi-player user
 * fields, and what reaches Unity and the toast for each SDK answer.
 */
package cn.talnetia.drawingSprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTestBase {

    private static FirstHand loggedIn(String mode) throws Exception {
        FirstHand game = launch();
        game.login_360(mode);
        settle();
        // Clearing the sign-in intent and the login logs leaves only what the pay call produces.
        shadowOf(game).clearNextStartedActivities();
        ShadowLog.clear();
        return game;
    }

    private static Intent pay(FirstHand game, String single, String itemID) {
        // Arguments in order are the mode, game user name, game user id, order id, amount and item
        // id, as the extras checked below show.
        game.doSdkPay_360(single, "player", "42", "order-" + itemID, "30", itemID);
        Intent pay = shadowOf(game).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), pay.getComponent().getClassName());
        // function_code 2 is pay, which Matrix always answers as unpaid with error_code 1.
        assertEquals(2, pay.getIntExtra("function_code", 0));
        assertEquals("order-" + itemID, pay.getStringExtra("app_order_id"));
        assertEquals("30", pay.getStringExtra("amount"));
        return pay;
    }

    @Test
    public void payBeforeLoginAsksForUser() {
        FirstHand game = launch();
        // With no stored login, pay only asks Unity for a user and starts no SDK screen.
        game.doSdkPay_360("2", "player", "42", "order-1", "30", "34");
        assertEquals(List.of("UI_Shop.On360PayNoUser(success)"), unity());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void singlePlayerPayAfterLoginIsUnpaid() throws Exception {
        FirstHand game = loggedIn("1");
        JSONObject token = new JSONObject(game.getIntent().getStringExtra("token_info"));
        JSONObject user = new JSONObject(game.getIntent().getStringExtra("qihoo_user_info"));

        // In mode "1" the game user arguments are replaced by fixed values, while the token and
        // 360 user id still come from login.
        Intent pay = pay(game, "1", "36");
        assertEquals(token.getString("access_token"), pay.getStringExtra("access_token"));
        assertEquals(user.getString("id"), pay.getStringExtra("qihoo_user_id"));
        assertEquals("36", pay.getStringExtra("product_id"));
        assertEquals("550钻石", pay.getStringExtra("product_name"));
        assertEquals("单机用户", pay.getStringExtra("app_user_name"));
        assertEquals("2014127", pay.getStringExtra("app_user_id"));
        // The unpaid answer shows the SDK's error_msg as a toast and sends Unity only the
        // busy-indicator message.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("MainGame.SetUIBusyVisible(flase)"), unity());
    }

    @Test
    public void multiPlayerPayCarriesGameUser() throws Exception {
        FirstHand game = loggedIn("2");
        Intent pay = pay(game, "2", "35");
        assertEquals("35", pay.getStringExtra("product_id"));
        assertEquals("player", pay.getStringExtra("app_user_name"));
        assertEquals("42", pay.getStringExtra("app_user_id"));

        // Item 99 is expected to go out as product 39, with that product's name.
        pay = pay(game, "2", "99");
        assertEquals("39", pay.getStringExtra("product_id"));
        assertEquals("4500钻石", pay.getStringExtra("product_name"));
    }

    @Test
    public void payAnswers() {
        FirstHand game = launch();
        // error_code 0 tells Unity the payment finished, clears the busy indicator, and shows the
        // SDK's message.
        game.mPayCallback.onFinished("{\"error_code\":0,\"error_msg\":\"支付成功\"}");
        assertEquals(List.of("UI_Shop.onPayFinishClick(success)", "MainGame.SetUIBusyVisible(flase)"), unity());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Any other code gets a generic error toast and no Unity message, so the count stays at 2.
        game.mPayCallback.onFinished("{\"error_code\":7,\"error_msg\":\"?\"}");
        assertEquals("支付错误请重试。", ShadowToast.getTextOfLatestToast());
        assertEquals(2, unity().size());
    }

    @Test
    public void quitLeavesGameUnlessStayChosen() throws Exception {
        FirstHand game = launch();
        // Quit is function_code 9; Matrix answers with which 2, and Unity is told to quit.
        game.doSdkQuit();
        assertEquals(9, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
        assertEquals(List.of("MainGame.QuitBy360SDK(quit)"), unity());

        ShadowLog.clear();
        // The quit callback is private, so reflection fetches it; a which of 0 is expected to send
        // nothing to Unity.
        Field quit = FirstHand.class.getDeclaredField("mQuitCallback");
        quit.setAccessible(true);
        ((IDispatcherCallback) quit.get(game)).onFinished("{\"which\":0,\"label\":\"继续游戏\"}");
        assertEquals(List.of(), unity());
    }
}

package cn.talnetia.drawingSprites;

import org.junit.Test;

/**
 * The Unity engine's part, and no more: Android starts FirstHand, the game's scripts log in
 * multi-player and buy one item, and each message that the scripts get is printed.
 * Not in the plain test run: mvn -B test -Dtest=GameExample
 */
public class GameExample extends GameTestBase {

    @Test
    public void play() throws Exception {
        FirstHand game = launch();
        game.login_360("2");
        settle();
        game.doSdkPay_360("2", "player", "42", "order-1", "6", "34");
        for (String message : unity()) {
            System.out.println("Unity got " + message);
        }
    }
}

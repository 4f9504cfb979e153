/*
 * Robolectric checks of FirstHand's device-facing helpers: the window flag and SDK start-up done
 * at launch, device-info strings chosen by a code, network flags, and opening a web page. Each
 * test launches a fresh activity through GameTestBase and sets up Android services through
 * Robolectric shadows.
 */
package cn.talnetia.drawingSprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager.LayoutParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

public class FirstHandTest extends GameTestBase {

    @Test
    public void startKeepsScreenOnAndInitialisesSdk() {
        FirstHand game = launch();
        // Masking with FLAG_KEEP_SCREEN_ON leaves a nonzero value only when that bit is set.
        assertNotEquals(0, game.getWindow().getAttributes().flags & LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The "matrix Finish" log under tag "ds" is taken as the sign that Matrix.init's callback
        // ran during launch.
        assertTrue(logs("ds").contains("matrix Finish"));
    }

    @Test
    public void deviceInfoFallsBackToMacAddress() {
        FirstHand game = launch();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setLine1Number("13800000000");

        // With no device id set, code "3" is expected to give the Wi-Fi MAC address set above.
        assertEquals(Build.MODEL, FirstHand.getPhoneStateString("1"));
        assertEquals(Build.VERSION.RELEASE, FirstHand.getPhoneStateString("2"));
        assertEquals("02:1a:2b:3c:4d:5e", FirstHand.getPhoneStateString("3"));
        assertEquals("13800000000", FirstHand.getPhoneStateString("4"));
        // Once a device id exists, code "3" is expected to prefer it over the MAC address.
        shadowOf(phone).setDeviceId("860000000000001");
        assertEquals("860000000000001", FirstHand.getPhoneStateString("3"));
    }

    @Test
    public void networkState() {
        FirstHand game = launch();
        WifiManager wifi = (WifiManager) game.getSystemService(Context.WIFI_SERVICE);
        // Code 1 is expected true with no setup, while code 2 follows the Wi-Fi state toggled
        // below.
        assertTrue(game.getPhoneStateBool(1));
        wifi.setWifiEnabled(true);
        assertTrue(game.getPhoneStateBool(2));
        wifi.setWifiEnabled(false);
        assertFalse(game.getPhoneStateBool(2));
    }

    @Test
    public void externalWebOpensUrl() {
        FirstHand game = launch();
        // The call is static, yet the view intent is recorded on the launched activity's shadow,
        // which is where it is read back.
        FirstHand.startExternalWeb("https://www.game.example/news");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.game.example/news"), view.getData());
    }
}

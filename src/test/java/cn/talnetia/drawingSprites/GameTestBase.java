/*
 * Shared Robolectric setup for the game tests. It starts one HTTP server per test class, points
 * the ds.server and ds.openapi properties at it, and clears FirstHand's static login state before
 * each test. Helpers launch FirstHand, drain background requests, and read logs.
 */
package cn.talnetia.drawingSprites;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

/** Runs the game under Robolectric against the server stand-in, as a fresh process would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshProcess() throws Exception {
        // Set before every test because a test may point ds.server elsewhere, and
        // TokenInfoTask.serverUrl reads it on each request.
        System.setProperty("ds.server", server.url());
        System.setProperty("ds.openapi", server.url());
        // Both fields are static on FirstHand (set with a null target), so they outlive a test
        // within one JVM and are cleared here to start logged out.
        for (String name : new String[] {"mTokenInfo", "mQihooUserInfo"}) {
            Field field = FirstHand.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    static FirstHand launch() {
        return Robolectric.buildActivity(FirstHand.class).setup().get();
    }

    /** Lets the queued background requests finish and their answers reach the main thread. */
    static void settle() throws Exception {
        // Three rounds let answers that start further requests finish too, up to three requests
        // deep.
        for (int round = 0; round < 3; round++) {
            // A no-op task on AsyncTask's serial executor completes only after every task queued
            // before it, and idling the main looper then delivers their onPostExecute or
            // onCancelled callbacks.
            FutureTask<Void> done = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(done);
            done.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game's Unity scripts got, in order. */
    static List<String> unity() {
        return logs("Unity");
    }
}

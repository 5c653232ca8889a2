/*
 * Tests reach the server through server() or the static field, and waitFor turns asynchronous app
 * work into a polled condition.
 */
package cn.ralrotra.client3313167;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The one test helper: the server stand-in, started once, and a bounded wait for the app's own
 * threads while the main looper runs.
 */
public final class Host {
    public static StubServer server;

    /**
     * Synchronized so that concurrent first calls start only one server; after a test stops the
     * server and nulls the field, this starts a fresh one.
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer().start(StubServer.PORT);
        }
        return server;
    }

    /**
     * Idles before each check so that posted callbacks are seen, polls every 20 ms, and fails
     * after 15 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}

package com.zentevo.go;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the server stand-in on the port of the base_url setting, and waits for its answers.
 */
public final class TestServer {

    public static StubServer start() throws IOException {
        URI uri = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        return StubServer.start(uri.getPort());
    }

    /** Runs the main looper until the condition holds; answers reach it from OkHttp's threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for the server's answer", condition.getAsBoolean());
    }
}

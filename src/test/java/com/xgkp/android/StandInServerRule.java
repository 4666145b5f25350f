package com.xgkp.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarilin.android.manager.ServerConfig;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 for each test, points the app at it (the
 * xgkp.server setting) and stops it and clears the setting afterwards. Use as
 * {@code @Rule public StandInServerRule server = new StandInServerRule();} inside a Robolectric test.
 */
public class StandInServerRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start();
        System.setProperty(ServerConfig.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ServerConfig.PROPERTY);
        server.stop();
    }

    public StandInServer get() {
        return server;
    }

    /**
     * Idles the main looper until the condition holds (background HTTP answers arrive on it), for
     * at most ten seconds; fails the test otherwise.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}

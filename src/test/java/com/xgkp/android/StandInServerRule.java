package com.xgkp.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarilin.android.manager.ServerConfig;

import org.junit.rules.ExternalResource;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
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
        // The bus is cleared before the test as well, so it starts fresh even after a test that
        // did not use this rule.
        clearEventBus();
        // The server starts first, because its url() is what the setting points at.
        server = new StandInServer().start();
        System.setProperty(ServerConfig.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        // Pending tasks finish first, while the server and the setting are still in place, so
        // their requests get answers. Only then are the bus and the setting cleared.
        finishBackgroundTasks();
        clearEventBus();
        System.clearProperty(ServerConfig.PROPERTY);
        server.stop();
    }

    /**
     * A CLTask's worker waits for its onPreExecute on the main looper, and Robolectric drops the
     * looper's messages between tests: a task still starting when a test ends would hold its pool
     * thread for good, and once the app's pools are full no later test's request runs. So the
     * looper is idled until the app's task pools are idle (at most five seconds).
     */
    private static void finishBackgroundTasks() {
        // 250 rounds of 20 ms is about 5 s. After that the rule gives up without failing the test.
        for (int i = 0; i < 250 && tasksBusy(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // after() cannot throw a checked exception, so an interrupt just ends the wait.
                return;
            }
        }
    }

    /**
     * The test's screens are never destroyed, so their EventBus subscriptions would outlive it and
     * answer the next test's events (reloading its lists behind its back); a new process starts with
     * a new bus, and so does each test.
     */
    private static void clearEventBus() {
        try {
            // With the static instance set to null, the next EventBus.getDefault() builds a new
            // bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's task pools (RequestTask's and TaskManager's) hold a task. */
    private static boolean tasksBusy() {
        return busy(pool(com.drarilin.android.util.RequestTask.class, "TASK_MANAGER"))
                || busy(pool(com.drarilin.android.util.TaskManager.class, "MANAGER"));
    }

    private static boolean busy(ThreadPoolExecutor pool) {
        // A pool counts as busy while a thread runs a task or a task is queued.
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static ThreadPoolExecutor pool(Class<?> owner, String name) {
        try {
            Field managerField = owner.getDeclaredField(name);
            managerField.setAccessible(true);
            Object manager = managerField.get(null);
            // Both pools are read through this private field of their manager. A renamed field
            // fails every test with IllegalStateException.
            Field executor = manager.getClass().getDeclaredField("mThreadPoolExecutor");
            executor.setAccessible(true);
            return (ThreadPoolExecutor) executor.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StandInServer get() {
        return server;
    }

    /**
     * Idles the main looper until the condition holds (background HTTP answers arrive on it), for
     * at most ten seconds; fails the test otherwise.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms of real sleep is about 10 s.
        for (int i = 0; i < 500; i++) {
            // Idling comes before the check, so answers already posted are handled first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /**
     * Idles the main looper until every request the app's task pools were given has been answered
     * and handled (what a user sees once a page has settled), as {@link #await} does.
     */
    public static void awaitAnswers() throws InterruptedException {
        // Both conditions are needed: a pool that has just gone idle may have posted its result to
        // the looper, and that result is not yet handled.
        await(() -> !tasksBusy() && shadowOf(Looper.getMainLooper()).isIdle());
    }
}

package com.brabevel.thought;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared helpers of the tests: the stand-in server over stubs/data, looper waits, dialogs, toasts.
 */
public final class TestSupport {

    /**
     * Base address of the shared server. It is null until the first start and then kept for the
     * rest of the JVM run.
     */
    private static String server;

    /** Starts the stand-in server once per test run on a free port and points the app at it. */
    public static String startServer() throws Exception {
        if (server == null) {
            // StubServer sits in the default package (it also runs as a single-file program)
            Object started = Class.forName("StubServer").getMethod("start", File.class, int.class)
                    .invoke(null, new File("stubs/data"), 0);
            int port = ((com.sun.net.httpserver.HttpServer) started).getAddress().getPort();
            server = "http://127.0.0.1:" + port;
        }
        // Set on every call because stopServer or a test may have pointed the property elsewhere.
        System.setProperty("stubs.server", server);
        return server;
    }

    /** Points the app at a port where nothing answers. */
    public static void stopServer() {
        System.setProperty("stubs.server", "http://127.0.0.1:9");
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 10-second wall-clock limit. Each pass sleeps 20 ms so other threads can deliver, then
        // runs what they posted to the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen that the activity asked to start last. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE/NEGATIVE) of the latest dialog. */
    public static void pressDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown TextView whose text equals the given text, or null. */
    public static View findText(View root, String text) {
        // Depth-first in child order. Views not shown, such as those of other tabs, are skipped;
        // contentEquals compares the text as a CharSequence.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a tile of the main screen's current tab by its label and returns the screen it opens. */
    public static Activity openTile(Activity main, String label) throws Exception {
        View tile = findText(main.getWindow().getDecorView(), label);
        ((View) tile.getParent()).performClick();
        idle();
        return next(main);
    }

    private TestSupport() {
    }
}

/*
 * Drives the launched app step by step. launch builds the launcher activity; for each requested
 * label it looks in the showing dialog before the activity window, clicks the view, follows any
 * activity started, and prints the visible texts; at the end the current window is rendered to a
 * PNG. idle lets background work and the main looper run between steps, and print with texts dumps
 * every shown, non-empty TextView of the window and of the latest dialog.
 */
package com.brabevel.thought;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher would, under Robolectric: the activity of the manifest's
 * launcher intent, then taps the texts of -Dtap=a,b,c in turn (following any screen they open),
 * prints the texts on screen after each step and saves target/screenshot.png.
 * Run: mvn -q test -Dtest=AppLauncher [-Dtap=找不同] (start the stand-in server first, see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // the user grants the storage permission that the packs ask for
        TestSupport.grantStorage();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume, so its views are laid out
        // before any texts are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        print(activity);
        String taps = System.getProperty("tap", "");
        // An empty tap property gives no steps; split would otherwise return one empty label.
        for (String label : taps.isEmpty() ? new String[0] : taps.split(",")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? TestSupport.findText(dialog.getWindow().getDecorView(), label) : null;
            if (view == null) view = TestSupport.findText(activity.getWindow().getDecorView(), label);
            System.out.println("== tap " + label + (view == null ? ": not on screen" : ""));
            // Stops at the first label that is not found; the screenshot is still taken of the
            // current screen.
            if (view == null) break;
            while (!view.performClick() && view.getParent() instanceof View) view = (View) view.getParent();
            idle();
            // Consumes the intent so a later step does not follow the same screen again; the
            // previous activity is not finished.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                idle();
            }
            print(activity);
        }
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor view into the bitmap gives real pixels because the class declares the
        // NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void idle() throws InterruptedException {
        // Each of ten rounds sleeps 200 ms of real time, so background threads can progress, and
        // runs 100 ms of main-looper time, so posted and delayed tasks run: about 2 s of wall time
        // and 1 s of looper time per call.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            texts(dialog.getWindow().getDecorView());
        }
    }

    private static void texts(View view) {
        // Prints only views actually shown with non-empty text, including TextView subclasses such
        // as buttons, depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}

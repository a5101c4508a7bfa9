/*
 * Drives the app as a device launch would, inside Robolectric. It resolves the launcher intent and
 * builds each activity through its full start-up. It then lets the main looper and real threads
 * run until that screen starts another activity. For every screen it prints the visible texts with
 * their view ids, draws the window with any showing dialogs centred over a dimmed backdrop,
 * reports the latest toast and saves a PNG. The chain stops after five screens, or earlier when a
 * screen starts nothing within its wait.
 */
package com.dormelix.audioeffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start command (not a test; the name keeps it out of "mvn test"):
 * {@code mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the manifest's launcher activity as Android does, follows each activity it starts, prints
 * the texts on each screen (and on its dialogs) and writes a screenshot of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device with its storage mounted, whose user allows what the app asks for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grants every permission the manifest requests, so the app's permission checks pass from
        // the first screen on.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens are followed; a null next intent ends the chain early.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its decor view has a laid-out size for the screenshot below.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The screen runs (its timers, the backend's answers) until it starts another one, at most 5 s.
            Intent next = null;
            // Runs up to 50 rounds. Each round advances the looper's clock by 100 ms and sleeps 50
            // ms of real time, so background threads can post their results. The loop stops at the
            // first started activity.
            for (int i = 0; i < 50 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            show(screen, activity);
            intent = next;
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("\n=== Screen " + screen + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // The list of shown dialogs covers the whole run, so only dialogs still showing and owned
        // by this activity are drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("--- Dialog");
                View dialogView = dialog.getWindow().getDecorView();
                printTexts(dialogView);
                // Dims the screen drawn so far, before the dialog is drawn on top of it.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centres the dialog's decor over the screen. For example, a 600 px wide dialog on
                // the 720 px wide screen moves right by 60 px.
                canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
        }
        // This is the latest toast of the whole run, so a toast from an earlier screen is printed
        // again here when no newer one came.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("--- Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A relative path, resolved against the working directory, which under Maven is the module
        // folder.
        String file = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Prefixes the text with the view's id entry name, when the view has an id.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

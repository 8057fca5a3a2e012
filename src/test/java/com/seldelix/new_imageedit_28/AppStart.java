/*
 * Starts the app the way a launcher would, under Robolectric. The content host serves files from
 * the content.host.root directory on the port given by http.proxyPort. The test resolves the
 * launcher activity from the manifest and taps the agree button if the agreement dialog shows. It
 * then waits for wallpaper rows to appear in the database and for the launcher to start its next
 * activity, and starts that activity too. Each screen's visible text and images are printed as an
 * indented tree.
 */
package com.seldelix.new_imageedit_28;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.dao.WallpaperDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import contenthost.ContentHost;

/**
 * Starts the app as a launcher would, under Robolectric with the content-host stand-in serving:
 * the launcher activity from the manifest's launcher intent, its agreement dialog, then the main
 * screen. It prints what each shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentHost host = new ContentHost(new File(System.getProperty("content.host.root")),
                Integer.getInteger("http.proxyPort"));
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolving through the package manager follows whatever the manifest declares as the
            // launcher, so the test does not have to name an activity class.
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launch, 0).activityInfo;
            Activity launcher = start(Class.forName(info.name).asSubclass(Activity.class), launch);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // When no agreement dialog is showing, the tap is skipped and the launch goes on.
            if (dialog != null && dialog.isShowing()) {
                print("Dialog", dialog.getWindow().getDecorView());
                TestSupport.clickText(dialog.getWindow().getDecorView(), "同意并继续");
                System.out.println("-> tapped 同意并继续");
            }
            WallpaperDao wallpapers = DatabaseManager.getInstance(launcher).getWallpaperDao();
            // Each wait polls for up to 5 s and fails the test if the condition never holds.
            TestSupport.waitFor(() -> wallpapers.count() > 0);
            System.out.println("wallpapers downloaded into the database: " + wallpapers.count());
            TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("launcher finishing: " + launcher.isFinishing());
            start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } finally {
            // Stops serving even when a wait times out or an assertion fails.
            host.stop();
        }
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, "  ");
    }

    /**
     * Returns before recursing, so an invisible group hides its whole subtree. A TextView with
     * empty text, or an ImageView with no drawable, prints no line, but any visible ViewGroup is
     * still walked. Each level adds two spaces: the root prints at two spaces, so a view three
     * groups below it prints at eight.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "ImageView " + name(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * A view without an id prints as a bare ImageView.
     */
    private static String name(View view) {
        return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    }
}

/*
 * Checks the launcher activity's first-run and later-run paths. These cover the agreement dialog
 * and its links, disagreeing, agreeing, the wallpaper download into the database and the delayed
 * jump to MainActivity. Each test gets a fresh Robolectric application, so the agreement starts
 * unstored unless the test stores it. The content host serves the content.host.root directory
 * during each test.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import static com.seldelix.new_imageedit_28.TestSupport.clickText;
import static com.seldelix.new_imageedit_28.TestSupport.idle;
import static com.seldelix.new_imageedit_28.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.seldelix.new_imageedit_28.common.App;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import contenthost.ContentHost;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentHost host;

    /**
     * Started before each test and stopped after it, so the launcher's download always has a
     * server to reach.
     */
    @Before
    public void serveContent() throws Exception {
        host = new ContentHost(new File(System.getProperty("content.host.root")), Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopServing() {
        host.stop();
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Asserts that the latest dialog is a PermissionsDialog that is showing, and returns its root
     * view for clickText to search.
     */
    private View agreementDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Waits up to 5 s for a start, then checks that it targets MainActivity and that the launcher
     * is finishing itself.
     */
    private void assertOpensMain(LauncherActivity launcher) throws InterruptedException {
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstRunShowsTheAgreementAndDownloadsTheWallpapers() throws Exception {
        launch();
        agreementDialog();
        // Expects the served wallpaper list to hold four entries. The dialog is never answered
        // here, so the download must run without an answer.
        waitFor(() -> DatabaseManager.getInstance(app).getWallpaperDao().count() == 4);
    }

    @Test
    public void theLinksOpenThePrivacyAndAgreementPages() {
        LauncherActivity launcher = launch();
        clickText(agreementDialog(), "《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));

        // agreementDialog is asserted again here, so tapping the first link must leave the dialog
        // showing.
        clickText(agreementDialog(), "《用户协议》");
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals(App.termsUrl, agreement.getStringExtra("app_terms"));
    }

    @Test
    public void disagreeFinishesEveryOpenActivity() {
        // A MainActivity opened before the launcher must be finished too, and nothing may be
        // stored as agreed.
        Activity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        LauncherActivity launcher = launch();
        clickText(agreementDialog(), "不同意");
        assertTrue(launcher.isFinishing());
        assertTrue(other.isFinishing());
        assertFalse(AgreementUtils.isAgreed(app));
    }

    @Test
    public void agreeInitsTheSdkStoresTheAgreementAndOpensMain() throws Exception {
        LauncherActivity launcher = launch();
        clickText(agreementDialog(), "同意并继续");
        // Looks for the initSdk log line under the VTBApplication tag as the sign that the SDK was
        // initialised on agreeing.
        assertTrue(ShadowLog.getLogsForTag("VTBApplication").stream().anyMatch(log -> log.msg.equals("initSdk")));
        assertTrue(AgreementUtils.isAgreed(app));
        // Nothing is started right after the tap, so the jump to MainActivity comes after a delay,
        // which assertOpensMain then waits for.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        assertOpensMain(launcher);
    }

    @Test
    public void laterRunsGoStraightToMain() throws Exception {
        // The agreement is stored beforehand, so no dialog may be shown at all.
        AgreementUtils.setAgreed(app, true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(launcher);
    }

    @Test
    public void closingTheLauncherDuringTheDelayCancelsTheJump() throws Exception {
        AgreementUtils.setAgreed(app, true);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Real sleeps, not only idling, let time pass before and after the destroy. No start may
        // be recorded once the launcher is gone, 800 ms after setup.
        Thread.sleep(100);
        idle();
        controller.pause().stop().destroy();
        Thread.sleep(700);
        idle();
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}

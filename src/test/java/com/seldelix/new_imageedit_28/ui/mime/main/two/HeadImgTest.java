/*
 * Robolectric tests for the head-image grid and viewer. A grid activity is opened for a type, and
 * each cell is bound and tapped. The row carried by each viewer intent is collected, and viewers
 * opened on stored rows are driven through favouriting and saving. Every check reads the visible
 * result: drawables compared by constant state, the latest toast and dialog, the stored row, and
 * files under the pictures folder.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.two;

import static com.seldelix.new_imageedit_28.TestSupport.idle;
import static com.seldelix.new_imageedit_28.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HeadImgTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The save tests assert on this folder's existence, so they rely on it being absent when each
     * test starts.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "savedimages");

    private ActivityController<HeadImgTypeActivity> openGrid(String type) throws InterruptedException {
        ActivityController<HeadImgTypeActivity> grid = Robolectric.buildActivity(HeadImgTypeActivity.class,
                new Intent(app, HeadImgTypeActivity.class).putExtra("type", type)).setup();
        RecyclerView recycler = grid.get().findViewById(R.id.recycler);
        // The grid fills its adapter after setup, so this waits for at least one row before any
        // caller taps cells.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        return grid;
    }

    /** Taps each cell of the grid, as bound by its adapter, and returns the rows that the viewer was opened with. */
    private static List<HeadImgEntity> tapEach(HeadImgTypeActivity grid) {
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        List<HeadImgEntity> opened = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so each row can be clicked
            // whether or not the RecyclerView laid it out.
            RecyclerView.ViewHolder cell = recycler.getAdapter().createViewHolder(recycler, 0);
            recycler.getAdapter().bindViewHolder(cell, i);
            cell.itemView.performClick();
            // Each call takes the next intent off the started-activity queue. If a click started
            // nothing, this is null and the following line throws.
            Intent viewer = shadowOf(grid).getNextStartedActivity();
            assertEquals(HeadImgShowActivity.class.getName(), viewer.getComponent().getClassName());
            opened.add((HeadImgEntity) viewer.getSerializableExtra("data"));
        }
        return opened;
    }

    private HeadImgShowActivity openViewer(HeadImgEntity row) {
        return Robolectric.buildActivity(HeadImgShowActivity.class,
                new Intent(app, HeadImgShowActivity.class).putExtra("data", row)).setup().get();
    }

    private HeadImgEntity firstSceneryRow() {
        return DatabaseManager.getInstance(app).getHeadImgDao().getByType("风景").get(0);
    }

    private static boolean shows(ImageView view, int mipmap) {
        // Drawables loaded from the same resource share one ConstantState, so identity tells which
        // mipmap the view shows.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(mipmap).getConstantState();
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the main-looper work posted by the button's handler before the caller checks its
        // effects.
        idle();
    }

    @Test
    public void theGridShowsTenDistinctImagesOfABigTypeAndOpensTheTappedOne() throws Exception {
        List<HeadImgEntity> opened = tapEach(openGrid("卡通").get());
        Set<Integer> ids = new HashSet<>();
        for (HeadImgEntity row : opened) {
            assertEquals("卡通", row.getType());
            ids.add(row.getId());
        }
        // Repeated ids collapse in the set, so a size of 10 proves ten different rows were opened,
        // all of the asked type.
        assertEquals(10, ids.size());
    }

    @Test
    public void theGridShowsEveryImageOfASmallTypeAndItsBackArrowFinishes() throws Exception {
        HeadImgTypeActivity grid = openGrid("风景").get();
        // This type holds three rows and all of them are tapped. For example, a cap of ten would
        // still show all three.
        assertEquals(3, tapEach(grid).size());
        grid.findViewById(R.id.iv_title_back).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void theViewerShowsTheTitleTheImageAndTheCollectState() throws Exception {
        HeadImgShowActivity viewer = openViewer(firstSceneryRow());
        TextView title = viewer.findViewById(R.id.tv_title);
        assertEquals("头像", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // A row read fresh from the database opens with the non-collected icon.
        assertTrue(shows(viewer.findViewById(R.id.ic_select), R.mipmap.aa_bz_ic1));
        ImageView image = viewer.findViewById(R.id.wall_img);
        // The image loads after setup, so the test passes once any drawable is set.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void favouriteFlipsTheIconTheToastAndTheStoredRow() throws Exception {
        ActivityController<HeadImgTypeActivity> grid = openGrid("风景");
        HeadImgEntity row = firstSceneryRow();
        HeadImgShowActivity viewer = openViewer(row);
        ImageView select = viewer.findViewById(R.id.ic_select);

        select.performClick();
        assertTrue(shows(select, R.mipmap.aa_bz_ic5));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The row is read back from the database, so this checks the stored value, not the
        // viewer's copy.
        assertEquals(1, firstSceneryRow().getIscollect());
        // Pausing and resuming makes the grid reload its rows. The wait repeats the taps until the
        // changed row comes back collected.
        grid.pause().resume();
        waitFor(() -> tapEach(grid.get()).stream().anyMatch(r -> r.getId() == row.getId() && r.getIscollect() == 1));
        // A new viewer on the re-read row shows the collected icon, so the icon follows the stored
        // flag.
        assertTrue(shows(openViewer(firstSceneryRow()).findViewById(R.id.ic_select), R.mipmap.aa_bz_ic5));

        select.performClick();
        assertTrue(shows(select, R.mipmap.aa_bz_ic1));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, firstSceneryRow().getIscollect());
    }

    @Test
    public void saveWritesAReadableJpegAfterPermissionAndConfirmation() throws Exception {
        // With both permissions held, the permission step reports at once and the confirm dialog
        // appears directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HeadImgShowActivity viewer = openViewer(firstSceneryRow());
        viewer.findViewById(R.id.ic_save).performClick();
        assertEquals("点击确定开始保存头像", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));

        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d+\\.jpg"));
        // ImageIO.read gives null when no reader understands the bytes, so a non-null result
        // proves the file is a decodable image.
        assertNotNull(ImageIO.read(files[0]));
    }

    @Test
    public void saveTellsTheUserWhenTheImageCannotBeLoadedOrWritten() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HeadImgEntity missing = firstSceneryRow();
        // Pointing the row at an absent asset makes the image load fail. No folder is made, which
        // the next assertion checks.
        missing.setImgUrl("file:///android_asset/headimg/missing.png");
        openViewer(missing).findViewById(R.id.ic_save).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved.exists());

        // A plain file at the folder's path keeps the save from making the folder there, so the
        // second save must fail too.
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        openViewer(firstSceneryRow()).findViewById(R.id.ic_save).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The expected text equals the previous toast, so the toast count is what shows that a new
        // one arrived.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesNothingWhenThePermissionIsDeniedOrTheDialogCancelled() throws Exception {
        HeadImgShowActivity viewer = openViewer(firstSceneryRow());
        viewer.findViewById(R.id.ic_save).performClick();
        // Without permissions, an explanation dialog comes first, and confirming it sends the
        // system request.
        answer(DialogInterface.BUTTON_POSITIVE); // the reason for the permission
        String[] asked = shadowOf(viewer).getLastRequestedPermission().requestedPermissions;
        // Robolectric does not answer the request itself, so the denial is fed in directly with
        // the recorded request code.
        viewer.onRequestPermissionsResult(shadowOf(viewer).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // After the denial, the latest dialog is not the save confirmation, so no save was
        // offered.
        assertNotEquals("点击确定开始保存头像", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Now the permissions are held, so the click goes straight to the confirm dialog, which is
        // cancelled.
        shadowOf(app).grantPermissions(asked);
        viewer.findViewById(R.id.ic_save).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The pause and idle give any stray background save time to finish before checking that
        // nothing was written.
        Thread.sleep(500);
        idle();
        assertFalse(saved.exists());
        assertNotEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
    }
}

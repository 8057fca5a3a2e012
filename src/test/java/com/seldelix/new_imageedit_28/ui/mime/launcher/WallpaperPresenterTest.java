/*
 * Checks how WallpaperPresenter's fetch stores and reports wallpapers. Only the first non-empty
 * list is stored, and the view then gets the stored rows. An empty list, a missing file or an
 * unreachable server stores nothing and calls no view method. Each test serves its own temporary
 * folder, and fetch writes the JSON to moban/new_wallpaper_data.json before fetching.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import static com.seldelix.new_imageedit_28.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.dao.WallpaperDao;
import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contenthost.ContentHost;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The wallpaper download's rules; requests run at once so that each fetch is over when it returns. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPresenterTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final WallpaperDao dao = DatabaseManager.getInstance(app).getWallpaperDao();
    /**
     * Holds every list passed to getWallpaperSuccess, in call order, so a test can check how many
     * calls came and with what.
     */
    private final List<List<WallpaperEntity>> delivered = new ArrayList<>();
    private final WallpaperPresenter presenter = new WallpaperPresenter(app, new LauncherView() {
        @Override
        public void toMain() {
        }

        @Override
        public void getWallpaperSuccess(List<WallpaperEntity> list) {
            delivered.add(list);
        }

        @Override
        public void hideLoading() {
        }
    });
    private ContentHost host;

    @Before
    public void serve() throws Exception {
        // Work scheduled on RxJava's io scheduler runs on the calling thread instead, so the
        // request is done when fetchWallpapers returns. RxJavaPlugins.reset in stop restores the
        // default schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        host = new ContentHost(root.getRoot(), Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stop() {
        host.stop();
        RxJavaPlugins.reset();
    }

    private void fetch(String json) throws Exception {
        // null leaves the folder as it is, so a first call with null serves no file at all.
        if (json != null) {
            File file = new File(root.getRoot(), "moban/new_wallpaper_data.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        presenter.fetchWallpapers();
        // Idling delivers any callbacks posted to the main thread.
        idle();
    }

    /**
     * Joins the id and the address, so id 1 with address "a" becomes "1 a".
     */
    private static List<String> urls(List<WallpaperEntity> list) {
        List<String> urls = new ArrayList<>();
        list.forEach(wallpaper -> urls.add(wallpaper.getId() + " " + wallpaper.getImgUrl()));
        return urls;
    }

    @Test
    public void storesTheFirstListOnlyAndHandsTheViewTheStoredRows() throws Exception {
        fetch("[{\"id\": 1, \"imgUrl\": \"a\"}, {\"id\": 2, \"imgUrl\": \"b\"}]");
        assertEquals(2, dao.count());
        assertEquals(1, delivered.size());
        assertEquals(Arrays.asList("1 a", "2 b"), urls(delivered.get(0)));

        // The second list, with id 7, is neither stored nor delivered. The view gets the two rows
        // that are already stored.
        fetch("[{\"id\": 7, \"imgUrl\": \"c\"}]");
        assertEquals(Arrays.asList("1 a", "2 b"), urls(dao.queryAll()));
        assertEquals(Arrays.asList("1 a", "2 b"), urls(delivered.get(1)));
    }

    @Test
    public void anEmptyListStoresNothingAndCallsNoView() throws Exception {
        fetch("[]");
        assertEquals(0, dao.count());
        assertTrue(delivered.isEmpty());
    }

    /**
     * First the file is missing, then the server is gone. Each failure is logged once under
     * RequestCallback, giving two entries.
     */
    @Test
    public void aMissingFileOrNoServerStoresNothingAndCallsNoView() throws Exception {
        fetch(null);
        host.stop();
        fetch(null);
        assertEquals(0, dao.count());
        assertTrue(delivered.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag("RequestCallback").size());
    }
}

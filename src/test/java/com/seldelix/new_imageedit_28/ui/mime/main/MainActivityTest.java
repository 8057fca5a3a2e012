/*
 * Checks the main screen. The tab buttons and the pager must track each other, and back must be
 * pressed twice within two seconds to exit. The head-image tab must list the stored types and open
 * a grid, and the theme tab must list three themes.
 */
package com.seldelix.new_imageedit_28.ui.mime.main;

import static com.seldelix.new_imageedit_28.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.ui.mime.main.two.HeadImgTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ViewPager2 pager;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.main_page);
        idle();
    }

    /**
     * Clicking the tab switches the pager. Idling lets the page's fragment create its view before
     * the list is looked up in the whole activity.
     */
    private ListView showTab(int tab, int list) {
        main.findViewById(tab).performClick();
        idle();
        return main.findViewById(list);
    }

    @Test
    public void theTabsAndThePagerFollowEachOther() {
        main.findViewById(R.id.rb_two).performClick();
        // Pages are zero-based, so the second tab is page 1. The reverse direction is checked with
        // a direct page change.
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2, false);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws InterruptedException {
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2.1 s is past the two-second window, so this press counts as a first press again and
        // shows a second toast. The next press, made at once, exits.
        Thread.sleep(2100); // MainActivity reads the wall clock
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAHeadImageTypeOpensItsGrid() {
        ListView types = showTab(R.id.rb_two, R.id.type_list);
        // The seeded head images hold two types, and the second one is the type checked below.
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("风景", types.getAdapter().getItem(1));

        // Clicks position 1 with no view. The started intent must carry that row's text as the
        // type.
        types.performItemClick(null, 1, 1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HeadImgTypeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("风景", started.getStringExtra("type"));
    }

    @Test
    public void theThemeTabListsTheThreeThemesInOrder() {
        ListAdapter themes = showTab(R.id.rb_three, R.id.theme_list).getAdapter();
        assertEquals(3, themes.getCount());
        String[] titles = {"小麦", "圣诞", "清新"};
        for (int i = 0; i < titles.length; i++) {
            // SimpleAdapter's items are the row maps the fragment built, so the title is read by
            // its key.
            assertEquals(titles[i], ((Map<?, ?>) themes.getItem(i)).get("title"));
        }
    }
}

/*
 * Checks the main screen's start, tab switching and back handling, and that destroying it after
 * visiting every tab leaves nothing holding the activity.
 */
package com.renrara.shoppingguide.page.index.aindex;

import android.view.*;

import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.renrara.shoppingguide.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startShowsHomeAndTabsSwitchAndBackCloses() {
        IndexActivity activity = launchIndex();
        View home = tab(activity, 0).getView();
        assertTrue(home.isShown());
        // The default server data gives five categories.
        assertEquals(5, HotSearchHolder.classifyList.size());

        tapTab(activity, 5);
        assertTrue(tab(activity, 5).getView().isShown());
        assertFalse(home.isShown());

        tapTab(activity, 0);
        assertTrue(home.isShown());
        // A key other than back is not consumed, while back finishes the activity.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenReleasesItsTabs() {
        serve();
        assertReleasedOnDestroy(() -> {
            ActivityController<IndexActivity> screen = Robolectric.buildActivity(IndexActivity.class).setup();
            waitFor(() -> HotSearchHolder.classifyList.size() > 1);
            // Tabs 1 to 5 are tapped so every tab fragment exists before the screen is destroyed.
            for (int i = 1; i < 6; i++) {
                tapTab(screen.get(), i);
            }
            // The controller is returned so assertReleasedOnDestroy can pause, stop and destroy
            // it, then wait for garbage collection to clear the weak reference.
            return screen;
        });
    }
}

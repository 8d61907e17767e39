package com.renrara.shoppingguide.page.index.aindex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiStubServer;

import static com.renrara.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        ApiStubServer.start();
        ApiStubServer.reset();
    }

    @Test
    public void startShowsHomeAndTabsSwitchAndBackCloses() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        View home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0").getView();
        assertTrue(home.isShown());
        assertEquals(5, HotSearchHolder.classifyList.size());

        LinearLayout bottomBar = (LinearLayout) activity.findViewById(R.id.linear_index_bottom_bar);
        bottomBar.getChildAt(5).performClick();
        View personal = activity.getSupportFragmentManager().findFragmentByTag("index_tab_5").getView();
        assertTrue(personal.isShown());
        assertFalse(home.isShown());

        bottomBar.getChildAt(0).performClick();
        assertTrue(home.isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

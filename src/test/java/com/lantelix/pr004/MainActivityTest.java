/*
 * MainActivity first shows a splash without the banner, so every test begins by idling the main
 * looper 5000 ms until the main layout with adView replaces it. Buttons are found by their visible
 * text. With the ad classes under stubs, no interstitial ever loads, so Exit and Update take their
 * no-ad branches.
 */
package com.lantelix.pr004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startPastSplash() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.adView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    }

    /**
     * Shared with IQ_TESTTest. It clicks the first view whose text matches, and throws
     * IndexOutOfBoundsException if nothing matches.
     */
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void splashGivesWayToMainScreenWithBanner() {
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void playStartsIqTest() {
        click(activity, "Play");
        assertEquals(IQ_TEST.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitWithNoAdClosesTheScreen() {
        assertFalse(activity.isFinishing());
        click(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateWithNoAdToasts() {
        // Without a loaded interstitial, Update only shows a toast and leaves the screen open.
        click(activity, "Update");
        assertEquals("this is not available on this version", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Robolectric tests of MEMORY_TEST. Each show click picks three tiles into tapi1, tapi2 and tapi3
 * and flashes them blue one at a time on the main looper. Tapping those three tiles in any order
 * counts as a win and advances the progress bar. Ten wins finish the activity.
 */
package com.lantelix.pr004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MEMORY_TESTTest {

    private MEMORY_TEST activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MEMORY_TEST.class).setup().get();
    }

    private List<ImageView> show() {
        activity.findViewById(R.id.show).performClick();
        // Reads the fields after the click, so the list holds the tiles this click chose.
        return Arrays.asList(activity.tapi1, activity.tapi2, activity.tapi3);
    }

    private boolean blue(ImageView tile) {
        // A tile counts as lit only while its drawable is a ColorDrawable in holo_blue_light.
        return tile.getDrawable() instanceof ColorDrawable
                && ((ColorDrawable) tile.getDrawable()).getColor() == activity.getColor(android.R.color.holo_blue_light);
    }

    @Test
    public void showFlashesThreeDistinctTilesInTurn() {
        List<ImageView> taps = show();
        assertEquals(3, new HashSet<>(taps).size());
        // The picks must be three different non-null tiles, and im8 is never among them.
        assertFalse(taps.contains(null) || taps.contains(activity.im8));
        // From 100 ms after the click, each 500 ms step must show exactly one tile lit, in list
        // order. For example, tapi1 is lit at 600 ms, tapi2 at 1100 ms and tapi3 at 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (ImageView lit : taps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (ImageView tap : taps) {
                assertEquals(tap == lit, blue(tap));
            }
        }
    }

    @Test
    public void tapBeforeShowIsRefused() {
        // Before the first show the tiles are unset, so a tap is refused with this toast.
        activity.im0.performClick();
        assertEquals("tap is null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThreeTilesInAnyOrderWinAndAWrongTileDoesNotCount() {
        List<ImageView> taps = show();
        // A tap on a tile that is not a pick does not reset the level, and the reversed order
        // still wins, but only after the third pick.
        activity.im8.performClick();
        taps.get(2).performClick();
        taps.get(1).performClick();
        assertEquals(0, activity.progressBar.getProgress());
        taps.get(0).performClick();
        assertEquals("success ;)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.progressBar.getProgress());
    }

    @Test
    public void theTenthWinClosesTheTest() {
        for (int level = 0; level < 10; level++) {
            assertFalse(activity.isFinishing());
            // The looper is never idled here, so a tap counts even while its flashes are still
            // pending.
            for (ImageView tap : show()) {
                tap.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}

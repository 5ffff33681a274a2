/*
 * Robolectric tests that drive IQ_TEST only through clicks and then check its toasts, progress
 * bar, displayed images and started intents. Each test gets a fresh, fully set-up activity from
 * start(). The helpers look up the correct answer's slot by the id name the activity stores in
 * IdNameOfImageSolution, so the tests follow whichever slot the activity chose. pickWrongAndAnswer
 * chooses a slot other than that one and presses the answer button.
 */
package com.lantelix.pr004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IQ_TESTTest {

    private IQ_TEST activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(IQ_TEST.class).setup().get();
    }

    private static int image(ImageView view) {
        // Compares images by the resource id that Robolectric records for the drawable, not by
        // pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int color(Drawable shape) {
        // Assumes the drawable is a GradientDrawable shape and reads the default colour of its
        // fill.
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    private int entry(int array, int index) {
        // Gives -1 when the array entry is not a resource, so a missing entry fails the comparison
        // rather than throwing.
        return activity.getResources().obtainTypedArray(array).getResourceId(index, -1);
    }

    private ImageView solutionSlot() {
        return activity.findViewById(activity.getResources().getIdentifier(activity.IdNameOfImageSolution, "id", activity.getPackageName()));
    }

    private void pickWrongAndAnswer() {
        // If the solution is imageSolu1 it clicks iq_image_2, otherwise iq_image_1, so the pick
        // never lands on the solution slot.
        activity.findViewById(solutionSlot() == activity.imageSolu1 ? R.id.iq_image_2 : R.id.iq_image_1).performClick();
        activity.findViewById(R.id.btn).performClick();
    }

    @Test
    public void onlyTheLastPickIsHighlightedAndCounts() {
        // These two shape colours serve as the references for an unpicked and a picked background.
        int normal = color(activity.getDrawable(R.drawable.form_solutions_when_checked));
        int picked = color(activity.getDrawable(R.drawable.form_solution_one));
        solutionSlot().performClick();
        assertEquals(picked, color(solutionSlot().getBackground()));
        // Picking another slot after the solution must reset the solution's background, and the
        // answer counts only the later pick, so the toast reads false.
        pickWrongAndAnswer();
        assertEquals(normal, color(solutionSlot().getBackground()));
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeringWithNothingPickedKeepsTheQuestion() {
        activity.findViewById(R.id.btn).performClick();
        assertEquals("You are not select the solution !!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.progress.getProgress());
    }

    @Test
    public void rightChoiceLoadsTheNextQuestion() {
        // Picking imageSolu4 first shows that a later right pick replaces an earlier one.
        activity.imageSolu4.performClick();
        solutionSlot().performClick();
        activity.findViewById(R.id.btn).performClick();
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        // A right answer stays on this screen and loads entry 1 of both the poster and the
        // solutions arrays.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, activity.progress.getProgress());
        assertEquals(entry(R.array.poster, 1), image(activity.findViewById(R.id.img_questions)));
        assertEquals(entry(R.array.solutions, 1), image(solutionSlot()));
    }

    @Test
    public void wrongChoiceStartsFalseWithTheSolutionJustMissed() {
        pickWrongAndAnswer();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(False.class.getName(), started.getComponent().getClassName());
        // The extra carries the solution resource of question 0, the one just answered.
        assertEquals(entry(R.array.solutions, 0), started.getIntExtra("idimagesolution", -1));
        assertEquals(1, activity.progress.getProgress());
    }

    @Test
    public void falseScreenShowsTheSolutionAndOkCloses() {
        pickWrongAndAnswer();
        // Builds False from the intent IQ_TEST started, so it reads the same extra.
        False screen = Robolectric.buildActivity(False.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(entry(R.array.solutions, 0), image(screen.findViewById(R.id.imageyes)));
        MainActivityTest.click(screen, "Ok");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTenthAnswerClosesTheTest() {
        // Wrong answers also advance progress, so ten of them reach the end.
        for (int question = 0; question < 10; question++) {
            assertFalse(activity.isFinishing());
            pickWrongAndAnswer();
        }
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests of taking a quiz. Each test reaches QuizActivity as a user would: GvListData
 * for Maths with a test count of 2, then a click on one of its two rows. One test answers all 20
 * questions of test 2, 15 of them right. It counts how often the interstitial shows and reads the
 * score dialog. It then checks that a cancelled dialog leaves the options locked and comes back on
 * next, and that Ok finishes the activity. The other test checks that next refuses to move without
 * a pick. It also checks that a wrong pick marks itself red and the right option green, and that
 * moving on resets colours and enables the options again.
 */
package com.dorrovik.rpfinhindi2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * These are in option order, so index 0 is option A; arrayAns values minus 1 index into this
     * array.
     */
    private static final int[] OPTIONS = {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d};

    /**
     * Rows are labelled "Maths 0" and "Maths 1", so row r names test r + 1. The returned activity
     * is built from the intent GvListData started.
     */
    private QuizActivity openTest(int row) {
        Intent subject = new Intent().putExtra("title", "Maths").putExtra("position", 2);
        GvListData list = Robolectric.buildActivity(GvListData.class, subject).setup().get();
        ListView lv = list.findViewById(R.id.lv_quiz);
        assertEquals(2, lv.getCount());
        assertEquals("Maths " + row, lv.getItemAtPosition(row));
        lv.performItemClick(null, row, 0);
        Intent test = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(QuizActivity.class, test).setup().get();
    }

    private String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private int background(QuizActivity quiz, int id) {
        // The cast assumes option backgrounds are plain colour drawables, as the answer colouring
        // sets them.
        return ((ColorDrawable) quiz.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void takingATestEndsWithTheScore() {
        QuizActivity quiz = openTest(1);
        // "Maths 1" loads the rows of test 2
        assertEquals("2 x 3 = ?", text(quiz, R.id.question_tv));
        // an interstitial that is loaded again as soon as it closes
        final int[] shown = {0};
        // The InterstitialAd class used here always reports isLoaded false. This subclass reports
        // it loaded and counts each show call instead.
        quiz.interstitialAd = new InterstitialAd(quiz) {
            @Override public boolean isLoaded() { return true; }
            @Override public void show() { shown[0]++; }
        };
        for (int q = 0; q < 20; q++) {
            assertEquals(String.valueOf(q + 1), text(quiz, R.id.ques_num_tv));
            // arrayAns holds 1-based answer numbers, for example 3 for option C, which gives index
            // 2.
            int right = quiz.arrayAns.get(q) - 1;
            // the first 15 are answered right, the rest wrong
            quiz.findViewById(OPTIONS[q < 15 ? right : (right + 1) % 4]).performClick();
            quiz.findViewById(R.id.next_fab).performClick();
            if (q == 7 || q == 16) {
                // the ad shows once on questions 8 and 17, and the next tap advances
                assertEquals(String.valueOf(q + 1), text(quiz, R.id.ques_num_tv));
                quiz.findViewById(R.id.next_fab).performClick();
            }
        }
        // Only questions 8 and 17 showed the ad, so show ran twice.
        assertEquals(2, shown[0]);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message counts the 15 questions answered with the right index.
        assertEquals("Total 15 is correct From total of 20 Questions.",
                ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // dismissed without Ok, the finished test takes no more picks and next shows the score again
        result.cancel();
        assertFalse(quiz.findViewById(R.id.option_a).isEnabled());
        quiz.findViewById(R.id.next_fab).performClick();
        result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets work posted by the button click finish before isFinishing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void nextNeedsAPickAndAWrongPickShowsTheRightOne() {
        QuizActivity quiz = openTest(0);
        assertEquals("3 + 5 = ?", text(quiz, R.id.question_tv));
        // With no option picked, next only shows a toast and the number stays at 1.
        quiz.findViewById(R.id.next_fab).performClick();
        assertEquals("Please choose an answer first.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(quiz, R.id.ques_num_tv));

        int right = quiz.arrayAns.get(0) - 1, wrong = (right + 1) % 4;
        quiz.findViewById(OPTIONS[wrong]).performClick();
        assertEquals(Color.RED, background(quiz, OPTIONS[wrong]));
        assertEquals(Color.GREEN, background(quiz, OPTIONS[right]));
        // After any pick all four options are disabled, the right one included, so the answer
        // cannot be changed.
        assertFalse(quiz.findViewById(OPTIONS[right]).isEnabled());
        // A wrong pick leaves the right-answer counter at 0.
        assertEquals(0, quiz.rightAns);

        quiz.findViewById(R.id.next_fab).performClick();
        assertEquals("2", text(quiz, R.id.ques_num_tv));
        // Moving to question 2 paints the previous right option white again.
        assertEquals(Color.WHITE, background(quiz, OPTIONS[right]));
        assertTrue(quiz.findViewById(OPTIONS[wrong]).isEnabled());
    }
}

/*
 * Robolectric tests of a whole test run. setUp picks a table on the home screen and opens
 * TestInformation, and start picks a question count and opens TestActivity. take answers each
 * question and moves the main looper clock one second between answers, so the feedback image
 * clears and the next question appears. The final AlertDialog shows marks as right/total and a
 * grade word. Its buttons lead back to the setup or to home.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualafen.speak_multiplication_table_ar.activities.TestActivity;
import com.qualafen.speak_multiplication_table_ar.activities.TestInformation;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 5 and 6: set up a test of the chosen table, answer it, and read the grade. */
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    /**
     * answer() scans all three buttons to find both the product and a wrong option.
     */
    private static final int[] OPTIONS = {R.id.opt_one_btn, R.id.opt_two_btn, R.id.opt_three_btn};

    /** From the launcher, chooses the table and opens the setup screen. */
    private static TestInformation setUp(int table) {
        SplashActivity home = StartTest.launch();
        ((Spinner) home.findViewById(R.id.table_spinner)).setSelection(table - 1);
        Screens.tap(home.findViewById(R.id.test_btn));
        return Screens.next(home, TestInformation.class);
    }

    private static TestActivity start(TestInformation info, int questionsIndex) {
        ((Spinner) info.findViewById(R.id.spinner)).setSelection(questionsIndex);
        Screens.tap(info.findViewById(R.id.startTestButton));
        return Screens.next(info, TestActivity.class);
    }

    private static int text(TestActivity test, int id) {
        return Screens.number(((TextView) test.findViewById(id)).getText());
    }

    /**
     * Checks the question against the table and answers it, rightly or not. Exactly one option
     * holds the product, and a wrong option is always there.
     */
    private static void answer(TestActivity test, int table, boolean right) {
        // A question is left x right, with left from 1 to 12 and right from 1 to the chosen table.
        int left = text(test, R.id.left_side);
        int rightSide = text(test, R.id.right_side);
        assertTrue(left >= 1 && left <= 12);
        assertTrue(rightSide >= 1 && rightSide <= table);
        Button chosen = null;
        int products = 0;
        for (int id : OPTIONS) {
            Button option = test.findViewById(id);
            boolean isProduct = Screens.number(option.getText()) == left * rightSide;
            if (isProduct) {
                products++;
            }
            // Keeps the last option whose isProduct matches right: the product when right is true,
            // otherwise the last wrong option.
            if (isProduct == right) {
                chosen = option;
            }
        }
        assertEquals(1, products);
        Screens.tap(chosen);
    }

    /** Answers every question, the first rightCount of them rightly, and returns the dialog. */
    private static AlertDialog take(TestActivity test, int table, int questions, int rightCount) {
        // q starts at 1, so with rightCount 10 of 20, questions 1 to 10 are answered rightly and
        // 11 to 20 wrongly.
        for (int q = 1; q <= questions; q++) {
            answer(test, table, q <= rightCount);
            if (q < questions) {
                // After every answer but the last, the matching feedback image shows, one second
                // of clock hides it and the counter moves to q + 1.
                int shown = q <= rightCount ? R.id.correct_img : R.id.wrong_img;
                assertEquals(View.VISIBLE, test.findViewById(shown).getVisibility());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(View.GONE, test.findViewById(shown).getVisibility());
                assertEquals(q + 1, text(test, R.id.numqcounter));
            }
        }
        // The clock is not moved after the last answer, so the dialog has to appear as soon as
        // that tap's own work has run.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String dialogText(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void setUpShowsTheTableAndBackGoesHome() {
        TestInformation info = setUp(3);
        // The setup text is the instruction string followed by the table number.
        assertEquals(info.getString(R.string.instruccustom) + "3",
                ((TextView) info.findViewById(R.id.textview)).getText().toString());
        assertEquals(3, ((Spinner) info.findViewById(R.id.spinner)).getCount());

        ((Spinner) info.findViewById(R.id.spinner)).setSelection(2);
        Screens.tap(info.findViewById(R.id.startTestButton));
        // Position 2 sends count 30 in the intent that starts TestActivity.
        assertEquals(30, shadowOf(info).getNextStartedActivity().getIntExtra("count", 0));

        info.onBackPressed();
        Screens.next(info, SplashActivity.class);
    }

    @Test
    public void allRightGivesFullMarksAndRestartOpensTheSetup() {
        TestActivity test = start(setUp(3), 0);
        assertEquals(1, text(test, R.id.numqcounter));
        List<MediaPlayer> players = new ArrayList<>();
        // Only players created during the run are collected, so the last one is the result sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AlertDialog dialog = take(test, 3, 10, 10);
        assertEquals("10/10", dialogText(dialog, R.id.marks));
        // Across these tests, full marks give ممتاز, 25 of 30 gives جيد جدا, 10 of 20 gives جيد
        // and 0 of 10 gives راسب.
        assertEquals("ممتاز", dialogText(dialog, R.id.evaluation));
        MediaPlayer grade = players.get(players.size() - 1);
        assertEquals(R.raw.result_ex, shadowOf(grade).getSourceResId());
        assertTrue(grade.isPlaying());

        Screens.tap(dialog.findViewById(R.id.restartTest));
        // Restart returns to the setup for another run.
        Screens.next(test, TestInformation.class);
    }

    @Test
    public void allWrongFailsAndCloseGoesHomeAndClearsTheTable() {
        TestActivity test = start(setUp(5), 0);
        AlertDialog dialog = take(test, 5, 10, 0);
        assertEquals("0/10", dialogText(dialog, R.id.marks));
        assertEquals("راسب", dialogText(dialog, R.id.evaluation));

        Screens.tap(dialog.findViewById(R.id.closeDialog));
        Screens.next(test, SplashActivity.class);
        // Close starts SplashActivity and leaves TypeExam's table at 0.
        assertEquals(0, TypeExam.getTypeExam());
    }

    @Test
    public void twentyQuestionsPassFromTen() {
        // Table 12, 20 questions, half of them right, so the marks read 10/20.
        AlertDialog dialog = take(start(setUp(12), 1), 12, 20, 10);
        assertEquals("10/20", dialogText(dialog, R.id.marks));
        assertEquals("جيد", dialogText(dialog, R.id.evaluation));
    }

    @Test
    public void thirtyQuestionsGradeTwentyFiveAsVeryGood() {
        // Table 1, so every question is left x 1, and 25 of 30 are answered rightly.
        AlertDialog dialog = take(start(setUp(1), 2), 1, 30, 25);
        assertEquals("25/30", dialogText(dialog, R.id.marks));
        assertEquals("جيد جدا", dialogText(dialog, R.id.evaluation));
    }

    @Test
    public void backDuringATestOpensTheSetup() {
        TestActivity test = start(setUp(2), 0);
        test.onBackPressed();
        // Back during a test starts the setup again and also finishes TestActivity.
        Screens.next(test, TestInformation.class);
        assertTrue(test.isFinishing());
    }

    @Test
    public void leavingDuringTheAnswerSoundGoesOnAfterReturning() {
        TestInformation info = setUp(4);
        Screens.tap(info.findViewById(R.id.startTestButton));
        // Built by hand rather than through Screens.next, so the test keeps the controller and can
        // pause and resume the screen.
        ActivityController<TestActivity> screen =
                Robolectric.buildActivity(TestActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        TestActivity test = screen.get();
        answer(test, 4, true);
        // While paused, a second of clock leaves the counter at 1, so the step after a right
        // answer waits for the screen to come back.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, text(test, R.id.numqcounter));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After resuming, another second moves to question 2 with the answer buttons enabled, so
        // the pending step was held back, not dropped.
        assertEquals(2, text(test, R.id.numqcounter));
        assertTrue(test.findViewById(R.id.opt_one_btn).isEnabled());
    }
}

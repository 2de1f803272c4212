/*
 * Robolectric tests of the learning screens. Choosing a table selects its button and fills every
 * row with its products. Each row's media button plays that row's clip in a loop and switches
 * between the play and pause drawables. A create listener collects every MediaPlayer the app
 * makes, in order, so a test can check the clip just started and whether earlier ones were
 * released. The stored voice decides the screen and the clip set: new_ clips on LearnActivity,
 * old_ clips on LearnActivity2.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.icu.text.Bidi;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity2;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3 and 4: table buttons fill the rows, and a row's button plays its clip in a loop. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private SplashActivity home;

    @Before
    public void launch() {
        home = StartTest.launch();
        // Set after the home screen exists, so only players created from this point on are
        // collected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static int background(Activity screen, int id) {
        // The resource ID a background was built from is how these tests tell selected from
        // unselected and play from pause.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** A row's text as the screen shows it, after bidirectional reordering. */
    private static String shown(Activity screen, int id) {
        String text = ((TextView) screen.findViewById(id)).getText().toString();
        // LEVEL_DEFAULT_LTR takes the paragraph direction from the first strong character and
        // falls back to left-to-right; without reordering, the Arabic digits would compare in
        // logical order.
        return new Bidi(text, Bidi.LEVEL_DEFAULT_LTR).writeReordered(Bidi.DO_MIRRORING);
    }

    private MediaPlayer lastPlayer() {
        // Throws when no player exists yet, so call it only after a media tap.
        return players.get(players.size() - 1);
    }

    @Test
    public void newVoiceTablesAndClips() {
        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        // Button labels use Arabic-Indic digits.
        assertEquals("١٢", ((TextView) learn.findViewById(R.id.twelve_btn)).getText().toString());

        Screens.tap(learn.findViewById(R.id.seven_btn));
        // Tapping 7 marks that button selected and resets the others, here button 1.
        assertEquals(R.drawable.num_select, background(learn, R.id.seven_btn));
        assertEquals(R.drawable.num_unselect, background(learn, R.id.one_btn));
        // Rows read product = row x table after reordering, so row 3 of table 7 shows 21 = 3 x 7
        // and row 12 shows 84 = 12 x 7.
        assertEquals("٢١ = ٣ x ٧", shown(learn, R.id.by_three));
        assertEquals("٨٤ = ١٢ x ٧", shown(learn, R.id.by_twelve));

        Screens.tap(learn.findViewById(R.id.by_three_media));
        MediaPlayer clip = lastPlayer();
        // Clip names follow table and then row, so row 3 of table 7 plays new_7_3; it starts at
        // once, loops, and its button turns to pause.
        assertEquals(R.raw.new_7_3, shadowOf(clip).getSourceResId());
        assertTrue(clip.isPlaying());
        assertTrue(clip.isLooping());
        assertEquals(R.drawable.pause, background(learn, R.id.by_three_media));

        Screens.tap(learn.findViewById(R.id.by_three_media));
        // A second tap on the same button stops and releases the player, which then reaches END,
        // and restores the play drawable.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
        assertEquals(R.drawable.play, background(learn, R.id.by_three_media));

        Screens.tap(learn.findViewById(R.id.by_twelve_media));
        clip = lastPlayer();
        assertEquals(R.raw.new_7_12, shadowOf(clip).getSourceResId());
        Screens.tap(learn.findViewById(R.id.two_btn));
        // Changing the table stops a playing clip and resets its button before the rows switch to
        // table 2.
        assertFalse(clip.isPlaying());
        assertEquals(R.drawable.play, background(learn, R.id.by_twelve_media));
        assertEquals("٦ = ٣ x ٢", shown(learn, R.id.by_three));

        // A new clip releases the stopped player that it replaces.
        Screens.tap(learn.findViewById(R.id.by_one_media));
        assertEquals(R.raw.new_2_1, shadowOf(lastPlayer()).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    @Test
    public void oldVoiceOpensTheTenTables() {
        // Storing the old voice in row "1" before opening learning makes LearnActivity pass on to
        // LearnActivity2 with no tap.
        new DataBase(home).update_data("1", TypeExam.mAustralian);
        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        LearnActivity2 learn2 = Screens.next(learn, LearnActivity2.class);

        Screens.tap(learn2.findViewById(R.id.ten_btn));
        assertEquals(R.drawable.num_select, background(learn2, R.id.ten_btn));
        // On the old voice, table 10's row 10 shows 100 = 10 x 10 and plays old_10_10.
        assertEquals("١٠٠ = ١٠ x ١٠", shown(learn2, R.id.by_ten));
        View media = learn2.findViewById(R.id.by_ten_media);
        Screens.tap(media);
        MediaPlayer clip = lastPlayer();
        assertEquals(R.raw.old_10_10, shadowOf(clip).getSourceResId());
        // The screen's first player is released when the clip replaces it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 2)).getState());
        assertTrue(clip.isLooping());
        assertEquals(R.drawable.pause, background(learn2, R.id.by_ten_media));

        // Back stops the looping clip and starts SplashActivity, not LearnActivity.
        learn2.onBackPressed();
        assertFalse(clip.isPlaying());
        Screens.next(learn2, SplashActivity.class);
    }
}

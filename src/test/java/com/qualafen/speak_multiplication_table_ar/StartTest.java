/*
 * launch() starts the app from its launcher intent and is the entry point the other test classes
 * use. The first test checks that a first start stores mUsa as the only voice row. It also checks
 * that the home buttons lead to learning on table 1, to the dialog with the first voice checked,
 * and to the setup for the chosen table. The second test checks that a later start keeps a voice
 * that was changed.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.activities.TestInformation;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

/** Job 1: the launcher is the home screen that opens learning, the voice choice and a test. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static SplashActivity launch() {
        // Robolectric's MediaPlayer throws on a data source that has no media info, so every
        // source gets default info before any screen plays a clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the package's launch intent checks the manifest, so the launcher entry itself
        // must point at SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen is ready to
        // tap.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensTheHomeScreen() {
        SplashActivity home = launch();

        // A first start leaves exactly one row, holding mUsa.
        assertEquals(Collections.singletonList(TypeExam.mUsa), new DataBase(home).getSoundType());

        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        assertEquals("١ = ١ x ١", ((TextView) learn.findViewById(R.id.by_one)).getText().toString());

        Screens.tap(home.findViewById(R.id.sound_btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With mUsa stored, the first radio is checked; dismissing without OK leaves the choice as
        // it was.
        assertTrue(((RadioButton) dialog.findViewById(R.id.custom_choose_1)).isChecked());
        dialog.dismiss();

        ((Spinner) home.findViewById(R.id.table_spinner)).setSelection(6);
        Screens.tap(home.findViewById(R.id.test_btn));
        TestInformation info = Screens.next(home, TestInformation.class);
        assertTrue(((TextView) info.findViewById(R.id.textview)).getText().toString().endsWith("7"));
    }

    @Test
    public void aLaterStartKeepsTheStoredVoice() {
        SplashActivity home = launch();
        new DataBase(home).update_data("1", TypeExam.mAustralian);

        launch();

        // The second launch runs insert_data again, yet the list still holds only mAustralian, so
        // that insert neither adds a row nor overwrites one.
        assertEquals(Collections.singletonList(TypeExam.mAustralian), new DataBase(home).getSoundType());
    }
}

/*
 * Walks the voice dialog twice. Choosing the old voice stores TypeExam.mAustralian, shows the oldd
 * toast and makes learning pass on to LearnActivity2. A fresh launch then shows that choice
 * checked. Choosing the new voice shows neww and leaves learning on LearnActivity.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.RadioButton;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity2;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the voice dialog shows the stored choice and OK saves the other one. */
@RunWith(RobolectricTestRunner.class)
public class SoundChoiceTest {

    private static AlertDialog openDialog(SplashActivity home) {
        Screens.tap(home.findViewById(R.id.sound_btn));
        // Returns the newest dialog that Robolectric has recorded, so call it right after the tap
        // that opens one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void choose(AlertDialog dialog, int radioId) {
        // The radio is checked first, so OK saves that choice.
        Screens.tap(dialog.findViewById(radioId));
        Screens.tap(dialog.findViewById(R.id.custom_choose_Ok));
    }

    @Test
    public void choosingTheOldVoiceAndBackAgain() {
        SplashActivity home = StartTest.launch();
        choose(openDialog(home), R.id.custom_choose_2);
        assertEquals(home.getString(R.string.oldd), ShadowToast.getTextOfLatestToast());
        // The choice is kept in the DataBase row and read back as the first item of getSoundType.
        assertEquals(TypeExam.mAustralian, new DataBase(home).getSoundType().get(0));

        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        Screens.next(learn, LearnActivity2.class);

        // Relaunching shows that the dialog reads the stored choice rather than a default.
        home = StartTest.launch();
        AlertDialog dialog = openDialog(home);
        assertTrue(((RadioButton) dialog.findViewById(R.id.custom_choose_2)).isChecked());
        choose(dialog, R.id.custom_choose_1);
        assertEquals(home.getString(R.string.neww), ShadowToast.getTextOfLatestToast());

        Screens.tap(home.findViewById(R.id.learn_btn));
        learn = Screens.next(home, LearnActivity.class);
        // No started intent means LearnActivity stays put on the new voice.
        assertNull(shadowOf(learn).getNextStartedActivity());
    }
}

/*
 * Home screen that the other screens return to. Creating it shows the menu layout and makes sure
 * the voice-choice DataBase has its row. Its three click handlers open LearnActivity, open the
 * voice dialog through TypeExam, or store the chosen table in TypeExam and then open the test
 * setup.
 */
package com.qualafen.speak_multiplication_table_ar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.activities.TestInformation;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

/**
 * The start menu that the other screens return to.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Keeps one row, so a later start leaves the stored choice alone.
        new DataBase(this).insert_data(TypeExam.mUsa);
    }

    public void onLearnClicked(View view) {
        startActivity(new Intent(this, LearnActivity.class));
    }

    public void onSoundClicked(View view) {
        // Only opens the dialog; the choice reaches DataBase when the dialog's OK is tapped, as
        // SoundChoiceTest shows.
        TypeExam.dialogChooseSound(this);
    }

    public void onTestClicked(View view) {
        // The spinner lists the tables 1 to 12 in order.
        TypeExam.setTypeExam(((Spinner) findViewById(R.id.table_spinner)).getSelectedItemPosition() + 1);
        // setTypeExam is static, so the table is shared state; it has to be stored before
        // TestInformation starts, and position 6 gives table 7.
        startActivity(new Intent(this, TestInformation.class));
    }
}

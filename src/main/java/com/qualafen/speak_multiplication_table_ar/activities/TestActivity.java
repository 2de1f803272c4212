/*
 * Runs a multiple-choice multiplication quiz of a chosen length, judges each tap, plays a feedback
 * sound, and at the end shows a graded result dialog. onCreate reads the question count, then
 * generateEquation fills the operand and answer fields and loadView puts the right answer and two
 * wrong ones on three buttons in random order. Every tap goes through btnDo, which advances
 * Counter and hands off to the right-answer or wrong-answer path. Both paths share one
 * MediaPlayer, and the next question is built only when the feedback sound finishes. Users who are
 * not subscribed get a banner that alternates between AdMob and the Facebook ads library on each
 * start.
 */
package com.qualafen.speak_multiplication_table_ar.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdActivity;
import com.google.android.gms.ads.AdRequest;
import com.qualafen.speak_multiplication_table_ar.PrefManager;
import com.qualafen.speak_multiplication_table_ar.R;
import com.qualafen.speak_multiplication_table_ar.SplashActivity;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import java.util.Random;

public class TestActivity extends AppCompatActivity {

    /**
     * Raw sound resources for a correct answer; playRightAnswerAnimation picks one at random.
     */
    int[] goodaudio = {R.raw.good_ansure1, R.raw.good_ansure2, R.raw.good_ansure3, R.raw.good_ansure4, R.raw.good_ansure5, R.raw.good_ansure6, R.raw.good_ansure7};
    /**
     * Raw sound resources for a wrong answer; playWrongAnswerAnimation picks one at random.
     */
    int[] badaudio = {R.raw.bad_ansure1, R.raw.bad_ansure2, R.raw.bad_ansure3, R.raw.bad_ansure4};
    /**
     * generateEquation sets the current question's operands, its product and two distractors, and
     * loadView reads them. qnumber is the requested question count plus one, so it can be compared
     * with Counter after btnDo has advanced it.
     */
    private int leftSide, rightSide, rightAnswer, wrongLeftAnswer, wrongRightAnswer, qnumber;
    private int Correctanswers = 0;
    /**
     * The 1-based number of the question now on screen, advanced by btnDo before the answer is
     * judged.
     */
    private int Counter = 1;
    TextView numqCounter;
    private static final String LOG_TAG = "iabv3";
    private PrefManager prf;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private AdView adView;
    /**
     * The single player shared by the feedback sounds and the result sound; each path stops and
     * resets or releases the old player before making a new one.
     */
    private MediaPlayer mediaPlayer;
    // Set when onPause pauses a sound, so onResume plays the rest of it.
    private boolean soundPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        prf = new PrefManager(getApplicationContext());

        Intent i = getIntent();
        // Defaults to 10 questions when TestInformation did not pass "count".
        qnumber = i.getIntExtra("count", 10);
        // A count of 10 becomes qnumber 11. After the tenth answer btnDo has moved Counter from 10
        // to 11, and that match ends the test.
        qnumber++;
        numqCounter = findViewById(R.id.numqcounter);
        numqCounter.setText(Q.NUMFORM.format(Counter));

        // This must run before loadView, which only displays and adjusts the values
        // generateEquation stores.
        generateEquation();

        loadView();

        showAdsCount();

    }

    @Override
    protected void onPause() {
        // Pauses any feedback sound so it does not keep playing while the activity is not in front.
        // onResume plays the rest, so its completion listener still moves the test on.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                soundPaused = true;
            } else {
                mediaPlayer.reset();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only when onPause paused a playing sound, so start here resumes from
        // that point rather than starting a reset player.
        if (soundPaused) {
            soundPaused = false;
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {

        // Frees the native player and the Facebook banner when the activity goes away.
        if (mediaPlayer != null) mediaPlayer.reset();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        if (mediaPlayer != null) mediaPlayer.release();

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The three option handlers all forward the tapped button to btnDo, which reads the answer
     * from that button's label, so they differ only in which button calls them.
     */
    public void onOptOneClicked(View view) {
        btnDo(view);
    }

    public void onOptTwoClicked(View view) {
        btnDo(view);
    }

    public void onOptThreeClicked(View view) {
        btnDo(view);
    }

    /**
     * Stops any feedback sound, builds a dialog that a touch outside cannot dismiss, grades the
     * score by test length, and plays the matching result sound. Its buttons either restart from
     * TestInformation or return to SplashActivity.
     */
    @SuppressLint("SetTextI18n")
    public void showDialog() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView;
        dialogView = LayoutInflater.from(this).inflate(R.layout.custom_profile_info_dialog, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        // The transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Button closeDialog = dialogView.findViewById(R.id.closeDialog);
        Button restartTest = dialogView.findViewById(R.id.restartTest);

        TextView marks = dialogView.findViewById(R.id.marks);
        TextView evaluation = dialogView.findViewById(R.id.evaluation);
        // qnumber 31 means a 30-question test and 21 means a 20-question test; any other length
        // uses the 10-question bands in the last branch.
        if (qnumber == 31) {
            if (Correctanswers < 15) {
                evaluation.setText("راسب");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_deposit);
            } else if (Correctanswers >= 15 && Correctanswers <= 20) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_good);
                evaluation.setText("جيد");
            } else if (Correctanswers >= 20 && Correctanswers <= 25) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_you_are_good);
                evaluation.setText("جيد جدا");
            } else if (Correctanswers >= 25 && Correctanswers <= 30) {
                evaluation.setText("ممتاز");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_ex);
            }
            // For example, 18 correct in a 30-question test shows 18/30, because qnumber minus one
            // is the question count.
            marks.setText(Correctanswers + "/" + (qnumber - 1));
        } else if (qnumber == 21) {

            if (Correctanswers < 10) {
                evaluation.setText("راسب");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_deposit);
            } else if (Correctanswers >= 10 && Correctanswers <= 13) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_good);
                evaluation.setText("جيد");
            } else if (Correctanswers >= 13 && Correctanswers <= 17) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_you_are_good);
                evaluation.setText("جيد جدا");
            } else if (Correctanswers >= 17 && Correctanswers <= 20) {
                evaluation.setText("ممتاز");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_ex);
            }
            marks.setText(Correctanswers + "/" + (qnumber - 1));
        } else {
            if (Correctanswers < 5) {
                evaluation.setText("راسب");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_deposit);
            } else if (Correctanswers >= 5 && Correctanswers <= 6) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_good);
                evaluation.setText("جيد");
            } else if (Correctanswers >= 7 && Correctanswers <= 8) {
                mediaPlayer = MediaPlayer.create(this, R.raw.result_you_are_good);
                evaluation.setText("جيد جدا");
            } else if (Correctanswers >= 9 && Correctanswers <= 10) {
                evaluation.setText("ممتاز");
                mediaPlayer = MediaPlayer.create(this, R.raw.result_ex);
            }
            marks.setText(Correctanswers + "/" + (qnumber - 1));
        }
        alertDialog.show();

        mediaPlayer.start();

        // When the result sound ends, the player is stopped and reset so the cleanup in onPause
        // and onDestroy finds it idle.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.stop();
            mp.reset();
        });

        restartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //restart game
                alertDialog.dismiss();
                // The score is cleared before this activity finishes and TestInformation opens for
                // a new test.
                Correctanswers = 0;
                Intent intent = new Intent(TestActivity.this, TestInformation.class);
                startActivity(intent);
                finish();
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //back to start menu
                alertDialog.dismiss();
                Correctanswers = 0;
                // Clears the exam type before returning to the start screen. generateEquation
                // needs a positive value again before another test, because Random.nextInt rejects
                // a bound of zero.
                TypeExam.setTypeExam(0);
                Intent intent = new Intent(TestActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void playRightAnswerAnimation() {
        // The previous player is released before a new one is created, so the native resources of
        // a finished feedback sound are not kept.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        //to check the score
        Correctanswers++;

        Random random = new Random();
        // nextInt(6) gives an index from 0 to 5 into goodaudio.
        int num = random.nextInt(6);
        // btnDo has already advanced Counter, so equality means the question just answered was the
        // last. With 10 questions, the tenth tap makes Counter 11, which equals qnumber.
        if (Counter == qnumber) {
           showDialog();
        } else {
            // The buttons stay disabled while the sound plays, so a second tap cannot advance
            // Counter or change the score for the same question.
            findViewById(R.id.opt_one_btn).setEnabled(false);
            findViewById(R.id.opt_two_btn).setEnabled(false);
            findViewById(R.id.opt_three_btn).setEnabled(false);

            findViewById(R.id.correct_img).setVisibility(View.VISIBLE);

            mediaPlayer = MediaPlayer.create(this, goodaudio[num]);
            mediaPlayer.start();
            // The next question is set up only when the sound completes: the feedback image is
            // hidden, the buttons are re-enabled, and a new equation is generated, shown and
            // numbered.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    findViewById(R.id.correct_img).setVisibility(View.GONE);
                    findViewById(R.id.opt_one_btn).setEnabled(true);
                    findViewById(R.id.opt_two_btn).setEnabled(true);
                    findViewById(R.id.opt_three_btn).setEnabled(true);
                    generateEquation();
                    loadView();

                    numqCounter.setText(Q.NUMFORM.format(Counter));
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void playWrongAnswerAnimation() {
        // Same player handover as the right-answer path, but the score is left unchanged.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Random random = new Random();
        // nextInt(3) gives an index from 0 to 2 into badaudio.
        int num = random.nextInt(3);
        // The last question ends the test here as well, so a wrong final answer still opens the
        // result dialog.
        if (Counter == qnumber) {
            showDialog();
        } else {
            findViewById(R.id.opt_one_btn).setEnabled(false);
            findViewById(R.id.opt_two_btn).setEnabled(false);
            findViewById(R.id.opt_three_btn).setEnabled(false);

            findViewById(R.id.wrong_img).setVisibility(View.VISIBLE);


            mediaPlayer = MediaPlayer.create(this, badaudio[num]);
            mediaPlayer.start();
            // Restores the buttons and loads the next question once the wrong-answer sound ends,
            // in the same way as the right-answer path.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    findViewById(R.id.wrong_img).setVisibility(View.GONE);
                    findViewById(R.id.opt_one_btn).setEnabled(true);
                    findViewById(R.id.opt_two_btn).setEnabled(true);
                    findViewById(R.id.opt_three_btn).setEnabled(true);
                    generateEquation();
                    loadView();

                    numqCounter.setText(Q.NUMFORM.format(Counter));
                }
            });
        }
    }

    /**
     * Counter is advanced before either path runs, which is why both paths compare it with
     * qnumber, the question count plus one.
     */
    public void btnDo(View view) {
        Counter++;
        // The label that loadView gave the button is parsed back to an int and compared with the
        // stored product.
        int selectedAnswer = Integer.parseInt(((Button) view).getText().toString());

        if (rightAnswer == selectedAnswer) {
            playRightAnswerAnimation();
        } else {
            playWrongAnswerAnimation();
        }
    }

    /**
     * Draws the operands and places the right answer at a random button position (0, 1 or 2). A
     * distractor that collides with another value is first moved away.
     */
    private void loadView() {
        Random random = new Random();
        int answer = random.nextInt(3);
        ((TextView) findViewById(R.id.left_side)).setText(Q.NUMFORM.format(leftSide));
        ((TextView) findViewById(R.id.right_side)).setText(Q.NUMFORM.format(rightSide));

        // Only the first matching case is adjusted. For example, with rightAnswer 12,
        // wrongLeftAnswer 15 and wrongRightAnswer 12, the second branch moves wrongRightAnswer to
        // 22. That cannot meet wrongLeftAnswer, which is at most rightAnswer plus 5.
        if (rightAnswer == wrongLeftAnswer) {
            wrongLeftAnswer += 10;
        } else if (rightAnswer == wrongRightAnswer) {
            wrongRightAnswer += 10;
        } else if (wrongRightAnswer == wrongLeftAnswer) {
            wrongRightAnswer += 15;
        }
        // answer picks the button that carries rightAnswer; the two distractors fill the other
        // buttons in a fixed order.
        switch (answer) {
            case 0:
                ((Button) findViewById(R.id.opt_one_btn)).setText(Q.NUMFORM.format(rightAnswer));
                ((Button) findViewById(R.id.opt_two_btn)).setText(Q.NUMFORM.format(wrongLeftAnswer));
                ((Button) findViewById(R.id.opt_three_btn)).setText(Q.NUMFORM.format(wrongRightAnswer));

                break;
            case 1:
                ((Button) findViewById(R.id.opt_one_btn)).setText(Q.NUMFORM.format(wrongLeftAnswer));
                ((Button) findViewById(R.id.opt_two_btn)).setText(Q.NUMFORM.format(rightAnswer));
                ((Button) findViewById(R.id.opt_three_btn)).setText(Q.NUMFORM.format(wrongRightAnswer));
                break;
            case 2:
                ((Button) findViewById(R.id.opt_one_btn)).setText(Q.NUMFORM.format(wrongLeftAnswer));
                ((Button) findViewById(R.id.opt_two_btn)).setText(Q.NUMFORM.format(wrongRightAnswer));
                ((Button) findViewById(R.id.opt_three_btn)).setText(Q.NUMFORM.format(rightAnswer));
                break;
            default:
                break;
        }
    }

    /**
     * Picks the multiplier from 1 to 12 and the other factor from 1 to the exam type, then builds
     * two distractors by one of three randomly chosen schemes.
     */
    private void generateEquation() {
        Random rand = new Random();
        int errorCase = rand.nextInt(3);
        leftSide = rand.nextInt(12) + 1;
        // TypeExam.getTypeExam() must be positive, since Random.nextInt throws
        // IllegalArgumentException for a bound of zero or less.
        rightSide = rand.nextInt(TypeExam.getTypeExam()) + 1;

        rightAnswer = leftSide * rightSide;

        switch (errorCase) {
            case 0:
                // In every case wrongLeftAnswer is 1 to 5 above the product, for example 13 to 17
                // when 3 times 4 gives 12.
                wrongLeftAnswer = rightAnswer + rand.nextInt(5) + 1;
                // rightAnswer minus a value in 0 to rightAnswer-1 gives 1 to rightAnswer. For 12
                // this is 1 to 12, and a result of 12 is moved away later by loadView.
                wrongRightAnswer = rightAnswer - rand.nextInt(rightAnswer);
                break;
            case 1:
                wrongLeftAnswer = rightAnswer + rand.nextInt(5) + 1;
                // Here both distractors lie above the product, with wrongRightAnswer 1 to 3 above
                // wrongLeftAnswer.
                wrongRightAnswer = wrongLeftAnswer + rand.nextInt(3) + 1;
                break;
            case 2:
                wrongLeftAnswer = rightAnswer + rand.nextInt(5) + 1;
                // Gives 1 to wrongLeftAnswer, which may equal the product or wrongLeftAnswer;
                // loadView handles those matches.
                wrongRightAnswer = wrongLeftAnswer - rand.nextInt(wrongLeftAnswer);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the setup screen, zeroes the counters and finishes this activity.
        Intent intent = new Intent(this, TestInformation.class);
        startActivity(intent);
        qnumber = 0;
        Counter = 0;
        finish();
    }

    //BANNER --------------------------
    //Facebook
    private void adsBannerFace() {
        // Creates a Facebook banner 250 high in banner_container and loads it; its listener
        // callbacks are empty.
        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        //load the ad
        adView.loadAd();
    }

    //Admob
    private void adsBannerAdmob() {
        // Loads an AdMob banner into the view from the layout and makes it visible only once an ad
        // has loaded.
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView_Test);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fallback start for the stored launch counter, so the first start stores 1.
     */
    int count = 0;

    /**
     * For users not subscribed, increments a launch counter stored in this activity's own
     * preferences and picks the banner by its parity. Because getPreferences is keyed by the
     * activity class, this count is kept apart from TestInformation's.
     */
    private void showAdsCount() {
        final String IS_SUBSCRIBE = prf.getString("SUBSCRIBED");

        if (IS_SUBSCRIBE.equals("FALSE")) {

            getPreferences(MODE_PRIVATE).edit();
            // The stored value (or 0 if none) plus one is saved and read back. For example, a
            // stored 3 becomes 4.
            count = getPreferences(MODE_PRIVATE).getInt("count_key", count) + 1;
            getPreferences(MODE_PRIVATE).edit().putInt("count_key", count).apply();
            count = getPreferences(MODE_PRIVATE).getInt("count_key", count);

            // An even count shows the AdMob banner and an odd count shows the Facebook banner, so
            // each start alternates. For example, a count of 4 gives AdMob and 5 gives Facebook.
            if (count % 2 == 0) {
                adsBannerAdmob();
            } else if (count % 2 != 0) {
                adsBannerFace();
            }
        }
    }

}

/*
 * Shows a learning screen for multiplication tables one to twelve. Twelve number buttons pick a
 * table, setTableSelected fills twelve formula rows, and a play button beside each row loops a
 * spoken clip whose raw resource name joins the stored sound type, the table and the row. One
 * MediaPlayer field is shared by the click handlers, playMedia and the lifecycle callbacks, and it
 * can be null after onMediaClicked stops playback. Picking a table also requests a full-screen ad
 * when the "SUBSCRIBED" preference equals "FALSE": odd tables load one Facebook interstitial,
 * while even tables load an AdMob interstitial and a second Facebook one.
 */
package com.qualafen.speak_multiplication_table_ar.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.qualafen.speak_multiplication_table_ar.PrefManager;
import com.qualafen.speak_multiplication_table_ar.R;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

import java.util.Locale;

/**
 * The public handlers taking a View have the signature Android needs for click handlers named in a
 * layout. onCreate must run before any of them, since it sets the sound type, the preferences and
 * the initial table that they read.
 */
public class LearnActivity extends AppCompatActivity {
    /**
     * Fully qualified because the imported InterstitialAd name already refers to the Facebook
     * class; each AdMob request replaces the instance held here.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAdAdmob;
    /**
     * Table shown on screen, from 1 to 12. onMediaClicked reads it to choose the clip, so it must
     * match the rows that setTableSelected last wrote.
     */
    private int tableSelected = 1;
    /**
     * Starts as an unstarted player for good_ansure1, is replaced by playMedia for every clip, and
     * is set to null when onMediaClicked stops playback. Callers therefore check it for null or,
     * in the table handlers, catch the failure.
     */
    private MediaPlayer mediaPlayer; // play learn media
    private InterstitialAd interstitialAd;
    /**
     * Log tag taken from the Facebook InterstitialAdActivity class name and used by both sets of
     * Facebook ad listeners.
     */
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Source of the "SUBSCRIBED" preference that decides whether any ad is requested.
     */
    private PrefManager prf;
    /**
     * First stored sound type, read once in onCreate. It prefixes every clip resource name, so a
     * change in DataBase only reaches this screen when the activity is created again.
     */
    private String soundType;
    DataBase dataBase;
    /**
     * The order of steps matters: the layout must be set before the view lookups in setButtonText,
     * setButtonStyle and setTableSelected, and prf must exist before a table tap reaches the ad
     * methods.
     */
    @RequiresApi(api = 21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn);
        dataBase = new DataBase(this);
        // get(0) takes the first stored sound type, so DataBase must hold at least one entry or
        // this call throws.
        soundType = dataBase.getSoundType().get(0);

        // This player is created but not started, so until a clip is played the handlers'
        // isPlaying checks see an idle player.
        mediaPlayer = MediaPlayer.create(this, R.raw.good_ansure1);
        prf = new PrefManager(getApplicationContext());
        setButtonText();
        setButtonStyle(1);
        // Table 1 is highlighted and laid out by default. Both calls must use the same number so
        // the highlighted button matches the rows.
        setTableSelected(1);
        // Runs after the screen is filled, so table 1 is already shown if this activity is
        // returned to.
        openOldVoiceScreen(getApplicationContext());
    }
    /**
     * Reads the sound type again through a new DataBase on the given context. When it equals
     * TypeExam.mAustralian, the method opens LearnActivity2 on top of this activity, which is not
     * finished and stays in the back stack.
     */
    public void openOldVoiceScreen(Context context) {
        DataBase base = new DataBase(context);
        String storedSound = base.getSoundType().get(0);
        if (storedSound.equals(TypeExam.mAustralian)){
            Intent intent = new Intent(this, LearnActivity2.class);
            startActivity(intent);
        }
    }

    /**
     * Stops a looping clip and resets the player when the screen leaves the foreground, so audio
     * does not keep playing behind other screens.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Clips started by playMedia always loop, so this stop applies to them. The reset
                // then returns the player to idle, and the next onMediaClicked sees isPlaying as
                // false and goes through playMedia, which releases the player.
                if (mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            }
        }
        super.onPause();
    }

    /**
     * Frees the Facebook ad and the player. Either field can be null here: the ad if none was ever
     * requested, the player after onMediaClicked stopped playback.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Fills the twelve rows for table i as "n = i*n x i", with each number formatted by Q.NUMFORM.
     * For example, i = 7 gives row 3 as "3 = 21 x 7". This also stores i as tableSelected, which
     * later clip lookups use. The digits around "=" are shown right to left, so the row reads
     * "21 = 3 x 7" on screen.
     */
    private void setTableSelected(int i) {
        tableSelected = i;
        TextView selectedTextView = findViewById(R.id.by_one);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(1), Q.NUMFORM.format(i), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_two);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(2), Q.NUMFORM.format(i * 2), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_three);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(3), Q.NUMFORM.format(i * 3), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_four);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(4), Q.NUMFORM.format(i * 4), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_five);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(5), Q.NUMFORM.format(i * 5), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_six);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(6), Q.NUMFORM.format(i * 6), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_seven);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(7), Q.NUMFORM.format(i * 7), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_eight);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(8), Q.NUMFORM.format(i * 8), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_nine);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(9), Q.NUMFORM.format(i * 9), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_ten);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(10), Q.NUMFORM.format(i * 10), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_eleven);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(11), Q.NUMFORM.format(i * 11), Q.NUMFORM.format(i)));

        selectedTextView = findViewById(R.id.by_twelve);
        selectedTextView.setText(String.format(Q.FORMULA,
                Q.NUMFORM.format(12), Q.NUMFORM.format(i * 12), Q.NUMFORM.format(i)));
    }

    /**
     * Performs the same stop and reset as onPause, before the default back handling closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            }
        }
        super.onBackPressed();
    }

    /**
     * Puts the play icon back on all twelve row buttons. It is called whenever playback stops or
     * the table changes, because only the row that started a clip shows the pause icon.
     */
    private void resetMediaButtons() {
        findViewById(R.id.by_one_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_two_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_three_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_four_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_five_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_six_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_seven_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_eight_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_nine_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_ten_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_eleven_media).setBackgroundResource(R.drawable.play);
        findViewById(R.id.by_twelve_media).setBackgroundResource(R.drawable.play);
    }

    /**
     * Labels the twelve table buttons 1 to 12 through Q.NUMFORM, the same formatter that
     * setTableSelected uses for the rows.
     */
    private void setButtonText() {
        ((Button) findViewById(R.id.one_btn)).setText(Q.NUMFORM.format(1));
        ((Button) findViewById(R.id.two_btn)).setText(Q.NUMFORM.format(2));
        ((Button) findViewById(R.id.three_btn)).setText(Q.NUMFORM.format(3));
        ((Button) findViewById(R.id.four_btn)).setText(Q.NUMFORM.format(4));
        ((Button) findViewById(R.id.five_btn)).setText(Q.NUMFORM.format(5));
        ((Button) findViewById(R.id.six_btn)).setText(Q.NUMFORM.format(6));
        ((Button) findViewById(R.id.seven_btn)).setText(Q.NUMFORM.format(7));
        ((Button) findViewById(R.id.eight_btn)).setText(Q.NUMFORM.format(8));
        ((Button) findViewById(R.id.nine_btn)).setText(Q.NUMFORM.format(9));
        ((Button) findViewById(R.id.ten_btn)).setText(Q.NUMFORM.format(10));
        ((Button) findViewById(R.id.eleven_btn)).setText(Q.NUMFORM.format(11));
        ((Button) findViewById(R.id.twelve_btn)).setText(Q.NUMFORM.format(12));
    }

    /**
     * First clears the highlight from all twelve buttons, then highlights the button for table i.
     * For example, setButtonStyle(4) sets num_unselect on all twelve buttons and then num_select
     * on four_btn. A value outside 1 to 12 leaves every button unhighlighted.
     */
    private void setButtonStyle(int i) {
        findViewById(R.id.one_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.two_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.three_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.four_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.five_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.six_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.seven_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.eight_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.nine_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.ten_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.eleven_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));
        findViewById(R.id.twelve_btn).setBackground(getResources().getDrawable(R.drawable.num_unselect));

        switch (i) {
            case 1:
                findViewById(R.id.one_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 2:
                findViewById(R.id.two_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 3:
                findViewById(R.id.three_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 4:
                findViewById(R.id.four_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 5:
                findViewById(R.id.five_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 6:
                findViewById(R.id.six_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 7:
                findViewById(R.id.seven_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 8:
                findViewById(R.id.eight_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 9:
                findViewById(R.id.nine_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 10:
                findViewById(R.id.ten_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 11:
                findViewById(R.id.eleven_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
            case 12:
                findViewById(R.id.twelve_btn).setBackground(getResources().getDrawable(R.drawable.num_select));
                break;
        }//end switch

    }

    /**
     * Every table handler follows this pattern: stop any playing or looping clip, restore the play
     * icons, highlight the button, fill the rows, then request an ad. Odd tables call
     * showAdsFullScreenFaceBook, and even tables call showAdsFullScreenAdmob.
     */
    public void onOneClicked(View view) {
        try {
            // mediaPlayer is null after onMediaClicked has stopped a clip, so this call can throw.
            // The catch below then runs the same steps without touching the player. A player
            // stopped here is not released here; playMedia or onDestroy releases it later.
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            resetMediaButtons();
            setButtonStyle(1);
            setTableSelected(1);
            showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(1);
            setTableSelected(1);
            showAdsFullScreenFaceBook();
        }

    }

    /**
     * Even table: the same steps as onOneClicked, ending in the AdMob path, which also loads a
     * Facebook interstitial.
     */
    public void onTwoClicked(View view) {
        try {

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(2);
        setTableSelected(2);
        showAdsFullScreenAdmob();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(2);
            setTableSelected(2);
            showAdsFullScreenAdmob();}

    }

    public void onThreeClicked(View view) {
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            resetMediaButtons();
            setButtonStyle(3);
            setTableSelected(3);
            showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(3);
            setTableSelected(3);
            showAdsFullScreenFaceBook();
        }

    }

    public void onFourClicked(View view) {
        try {
        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(4);
        setTableSelected(4);
        showAdsFullScreenAdmob();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(4);
            setTableSelected(4);
            showAdsFullScreenAdmob();
        }
    }

    public void onFiveClicked(View view) {
        try {

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(5);
        setTableSelected(5);
        showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(5);
            setTableSelected(5);
            showAdsFullScreenFaceBook();
        }
    }

    public void onSixClicked(View view) {
        try {

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(6);
        setTableSelected(6);
        showAdsFullScreenAdmob();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(6);
            setTableSelected(6);
            showAdsFullScreenAdmob();
        }
    }

    public void onSevenClicked(View view) {
        try {

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(7);
        setTableSelected(7);
        showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(7);
            setTableSelected(7);
            showAdsFullScreenFaceBook();
        }
    }

    public void onEightClicked(View view) {
        try {
        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(8);
        setTableSelected(8);
        showAdsFullScreenAdmob();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(8);
            setTableSelected(8);
            showAdsFullScreenAdmob();
        }
    }

    public void onNineClicked(View view) {
        try {
        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(9);
        setTableSelected(9);
        showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(9);
            setTableSelected(9);
            showAdsFullScreenFaceBook();
        }
    }

    public void onTenClicked(View view) {
        try {

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
            mediaPlayer.stop();
        }
        resetMediaButtons();
        setButtonStyle(10);
        setTableSelected(10);
        showAdsFullScreenAdmob();}
        catch (Exception e){
            resetMediaButtons();
            setButtonStyle(10);
            setTableSelected(10);
            showAdsFullScreenAdmob();
        }
    }

    public void onElevenClicked(View view) {
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            resetMediaButtons();
            setButtonStyle(11);
            setTableSelected(11);
            showAdsFullScreenFaceBook();
        }catch (Exception e){
            resetMediaButtons();
            setButtonStyle(11);
            setTableSelected(11);
            showAdsFullScreenFaceBook();
        }

    }

    public void onTwelveClicked(View view) {
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            resetMediaButtons();
            setButtonStyle(12);
            setTableSelected(12);
            showAdsFullScreenAdmob();}
        catch (Exception e){
            resetMediaButtons();
            setButtonStyle(12);
            setTableSelected(12);
            showAdsFullScreenAdmob();
        }
    }

    /**
     * A tap while a clip plays stops and releases the player, clears the field and restores the
     * icons, whichever row was tapped. Otherwise the tapped row's clip starts and its button shows
     * the pause icon.
     */
    public void onMediaClicked(View view) {
        // After onPause or onBackPressed has reset the player, isPlaying is false, so the next tap
        // starts a clip rather than stopping one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            resetMediaButtons();
        } else {
            // Each case builds a raw resource name from soundType, tableSelected and the row, and
            // resolves it by name at run time, so a raw file must exist for every sound type,
            // table and row. For example, with tableSelected 7 the third row looks up soundType
            // followed by "_7_3".
            switch (view.getId()) {
                case R.id.by_one_media: {
                    // Locale.US keeps %d in ASCII digits. Under a default locale with other
                    // digits, such as one set through changeLang, the built name would match no
                    // resource.
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_1", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_two_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_2", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);

                    break;
                }
                case R.id.by_three_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_3", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);

                    break;
                }
                case R.id.by_four_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_4", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);

                    break;
                }
                case R.id.by_five_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_5", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_six_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_6", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_seven_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_7", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_eight_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_8", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_nine_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_9", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_ten_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_10", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_eleven_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_11", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
                case R.id.by_twelve_media: {
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_12", tableSelected), "raw", getPackageName()));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                }
            }
        }
    }

    /**
     * The previous player is stopped if needed, reset and released before the field is replaced,
     * so two clips do not play at once.
     */
    private void playMedia(int resId) {
        // The old player is stopped only while it is playing, then reset and released whatever its
        // state.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(this, resId);
        // The listener restores the play icons when the player reports completion.
        mediaPlayer.setOnCompletionListener(mp -> resetMediaButtons());
        mediaPlayer.start();
        // Looping is turned on right after start, so the clip repeats until a media tap, a table
        // tap, pause or back stops it.
        mediaPlayer.setLooping(true);
    }

    /**
     * Facebook Ads
     */
    public void adsFullScreenFaceA() {
        // Each call destroys and replaces interstitialAd, so onDestroy destroys the most recent
        // Facebook ad.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_A");
        // Every callback only logs except onAdLoaded, which shows the ad as soon as it has loaded,
        // so the interstitial appears shortly after the table tap.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // show() is called through the interstitialAd field rather than on the ad argument, so
            // it acts on whichever ad the field holds when loading completes.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // Loading runs in the background. The ad appears only through onAdLoaded above, and a
        // failed load is only logged by onError.
        interstitialAd.loadAd();


    }
    /**
     * Same as adsFullScreenFaceA but with the second placement, used by the AdMob path. Because
     * both methods share the interstitialAd field, this destroys any ad that the A method left
     * there.
     */
    public void adsFullScreenFaceB() {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_B");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();


    }

    /**
     * Admob Ads
     */

    public void adsFullScreenAdmobId(String id) {
        // Each call builds a default request and a new interstitial, replacing the previous one
        // held in interstitialAdAdmob.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdAdmob = new com.google.android.gms.ads.InterstitialAd(this);

        // Set the ad unit ID and set the ad listener for the interstitial ad.
        interstitialAdAdmob.setAdUnitId(id);
        interstitialAdAdmob.loadAd(adRequest);

        // The listener shows the ad once it has loaded; the isLoaded check keeps show from running
        // on an ad that is not ready.
        interstitialAdAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (interstitialAdAdmob.isLoaded()) {
                    interstitialAdAdmob.show();
                }
            }
        });
    }

    /**
     * Continues only when the stored "SUBSCRIBED" value is exactly "FALSE", since equals is
     * case-sensitive, and then requests both an AdMob and a Facebook interstitial. Any other value
     * shows no ad.
     */
    public void showAdsFullScreenAdmob() {
        String sub = prf.getString("SUBSCRIBED");
        if (sub.equals("FALSE")) {

            adsFullScreenAdmobId("YOUR_ADMOB_AD_UNIT_ID");
            // Both requests show themselves on load, so one even-table tap can bring up two
            // full-screen ads.
            adsFullScreenFaceB();


        }


    }
    /**
     * Uses the same subscription check as showAdsFullScreenAdmob but requests only the first
     * Facebook placement.
     */
    public void showAdsFullScreenFaceBook() {
        String sub = prf.getString("SUBSCRIBED");
        if (sub.equals("FALSE")) {
            adsFullScreenFaceA();

        }


    }

    /**
     * Sets the JVM default locale and updates the given context's resources to it. For example,
     * changeLang(context, "en") makes Locale.getDefault() return Locale("en"), and later resource
     * lookups on that context use that locale.
     */
    public static void changeLang(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // The Configuration is built fresh rather than copied from the current one; only its
        // locale is set before it is applied.
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources()
                .getDisplayMetrics());
    }

}

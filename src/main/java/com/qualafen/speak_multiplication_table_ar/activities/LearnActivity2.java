/*
 * Shows one multiplication table at a time, from 1 to 10, and speaks its rows. A table button
 * stops any clip, puts every row icon back to play, highlights itself, rewrites the ten rows
 * through setTableSelected and may request a full-screen ad. A row's media button plays a looping
 * clip whose raw resource name is built from soundType, tableSelected and the row; pressing any
 * media button while a clip plays stops and frees the player instead. The player, the selected
 * table and the two interstitial fields are shared by these handlers and the lifecycle methods.
 * Ads are requested only while the SUBSCRIBED preference is exactly "FALSE": odd tables ask for
 * Facebook placement A, even tables for an AdMob unit plus Facebook placement B, and each ad shows
 * itself as soon as it loads.
 */
package com.qualafen.speak_multiplication_table_ar.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.qualafen.speak_multiplication_table_ar.SplashActivity;
import com.qualafen.speak_multiplication_table_ar.helpers.DataBase;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;

import java.util.Locale;

/**
 * Keeps the screen state between callbacks: the selected table, one MediaPlayer at a time and the
 * latest interstitial of each ad network.
 */
public class LearnActivity2 extends AppCompatActivity {

    /**
     * Shared by placements A and B. Each request destroys the previous object before replacing it,
     * so at most one Facebook interstitial is held, and onDestroy frees the latest.
     */
    private InterstitialAd interstitialAd;

    /**
     * Replaced by a new object on every adsFullScreenAdmobId call; its listener reads this field
     * to check and show the ad.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAdAdmob;
    /**
     * Read for the "SUBSCRIBED" key before every ad request.
     */
    private PrefManager prf;

    // Instances of a media player.
    private MediaPlayer mediaPlayer;

    // Multiplication table currently shown.
    private int tableSelected = 1;

    /**
     * Used only in onCreate, to read the sound type.
     */
    DataBase dataBase;
    /**
     * Prefix of every clip resource name built in onMediaClicked. It is read once in onCreate, so
     * a change in the stored value shows up only when this screen is created again.
     */
    private String soundType;

    /**
     * The tag comes from Facebook's InterstitialAdActivity, so the ad callbacks log under that
     * class's simple name rather than this one's.
     */
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * The layout must be set before setButtonText, setButtonStyle and setTableSelected look up
     * their views, since findViewById finds nothing before setContentView. Selecting table 1 both
     * highlights button one and fills the rows, matching the starting value of tableSelected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn2);
        dataBase =new DataBase(this);
        // Only the first stored sound type is used; an empty list makes get(0) throw and onCreate
        // fail.
        soundType=dataBase.getSoundType().get(0);
        // This player is created but never started here. It gives the click handlers and lifecycle
        // methods a player to query before any row clip has been chosen, and playMedia releases it
        // when the first clip starts.
        mediaPlayer = MediaPlayer.create(this, R.raw.good_ansure1);
        prf = new PrefManager(getApplicationContext());
        setButtonText();
        setButtonStyle(1);
        setTableSelected(1);

    }

    /**
     * Silences a clip when the screen leaves the foreground. A looping clip is stopped first;
     * reset then returns the player to its idle state, where isPlaying reports false, so the next
     * media press goes through playMedia and builds a fresh player.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            if (mediaPlayer.isLooping())
                mediaPlayer.stop();
            mediaPlayer.reset();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook interstitial is destroyed here, with the player. The AdMob one has no
        // destroy step in this class.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The player may be null here after onMediaClicked stopped a clip, hence the check.
        if (mediaPlayer != null) {
            // Frees the player's native resources; the activity makes no further use of it.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Fills the ten rows of the chosen table. Row n reads "n = n*t x t"; for table 3, row 4 the
     * text is "4 = 12 x 3". Multiplying by 1L keeps every value a long for Q.NUMFORM.format. The
     * index is expected to be 1 to 10, matching the buttons and the clip names. The digits around
     * "=" are shown right to left, so the row reads "12 = 4 x 3" on screen.
     */
    private void setTableSelected(int index){
        // Stored first because onMediaClicked builds clip names from tableSelected, so the rows
        // and the clips refer to the same table.
        tableSelected = index;
        ((TextView) findViewById(R.id.by_one)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(1L),
                        Q.NUMFORM.format(1L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_two)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(2L),
                        Q.NUMFORM.format(2L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_three)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(3L),
                        Q.NUMFORM.format(3L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_four)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(4L),
                        Q.NUMFORM.format(4L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_five)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(5L),
                        Q.NUMFORM.format(5L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_six)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(6L),
                        Q.NUMFORM.format(6L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_seven)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(7L),
                        Q.NUMFORM.format(7L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_eight)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(8L),
                        Q.NUMFORM.format(8L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_nine)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(9L),
                        Q.NUMFORM.format(9L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));

        ((TextView) findViewById(R.id.by_ten)).setText(
                String.format(Q.FORMULA,
                        Q.NUMFORM.format(10L),
                        Q.NUMFORM.format(10L * tableSelected),
                        Q.NUMFORM.format(1L * tableSelected)));
    }

    /**
     * Stops a playing clip in the same way as onPause, lets the default back handling finish this
     * activity, then starts SplashActivity, so leaving this screen with back opens the splash
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            if (mediaPlayer.isLooping())
                mediaPlayer.stop();
            mediaPlayer.reset();
        }
        super.onBackPressed();
        Intent i = new Intent(this, SplashActivity.class);
        startActivity(i);
    }

    /**
     * Puts the play icon back on all ten row media buttons. Called on every table change, when
     * onMediaClicked stops a clip, and from the player's completion listener, so a pause icon does
     * not outlive its clip.
     */
    private  void resetMediaButtons(){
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
    }

    /**
     * Labels the ten table buttons 1 to 10 with Q.NUMFORM, the same formatter setTableSelected
     * uses, so buttons and rows show the same digits.
     */
    private void setButtonText(){
        ((Button) findViewById(R.id.one_btn)).setText(Q.NUMFORM.format(1L));
        ((Button) findViewById(R.id.two_btn)).setText(Q.NUMFORM.format(2L));
        ((Button) findViewById(R.id.three_btn)).setText(Q.NUMFORM.format(3L));
        ((Button) findViewById(R.id.four_btn)).setText(Q.NUMFORM.format(4L));
        ((Button) findViewById(R.id.five_btn)).setText(Q.NUMFORM.format(5L));

        ((Button) findViewById(R.id.six_btn)).setText(Q.NUMFORM.format(6L));
        ((Button) findViewById(R.id.seven_btn)).setText(Q.NUMFORM.format(7L));
        ((Button) findViewById(R.id.eight_btn)).setText(Q.NUMFORM.format(8L));
        ((Button) findViewById(R.id.nine_btn)).setText(Q.NUMFORM.format(9L));
        ((Button) findViewById(R.id.ten_btn)).setText(Q.NUMFORM.format(10L));
    }
    /**
     * Clears the highlight from all ten table buttons, then sets it only on the one for btnId. For
     * btnId 4, buttons one to ten get num_unselect and then four gets num_select; a value outside
     * 1 to 10 matches no case and leaves every button unselected.
     */
    private void setButtonStyle(int btnId){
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
        switch (btnId){
            case 1: findViewById(R.id.one_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 2: findViewById(R.id.two_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 3: findViewById(R.id.three_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 4: findViewById(R.id.four_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 5: findViewById(R.id.five_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 6: findViewById(R.id.six_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 7: findViewById(R.id.seven_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 8: findViewById(R.id.eight_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 9: findViewById(R.id.nine_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
            case 10: findViewById(R.id.ten_btn).setBackground(getResources().getDrawable(R.drawable.num_select)); break;
        }
    }

    //------------ Buttons On Click Listeners Methods --------------------//
    public void onOneClicked(View view){
        // The catch repeats the same steps without the stop. When onMediaClicked has stopped a
        // clip, mediaPlayer is null, isPlaying throws NullPointerException, and the table still
        // changes through the catch. An exception raised part-way through the later steps also
        // lands there, so those steps can run twice.
        try {
            // Both checks are made so a looping clip is stopped as well as one that is playing.
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(1);
            setTableSelected(1);
            // Odd tables request the Facebook placement A ad; the even-table handlers call
            // showAdsFullScreenAdmob instead.
            showAdsFullScreenFaceBook();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(1);
            setTableSelected(1);
            showAdsFullScreenFaceBook();
        }

    }
    /**
     * Same steps as onOneClicked for table 2; as an even table it requests ads through
     * showAdsFullScreenAdmob.
     */
    public void onTwoClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(2);
            setTableSelected(2);
            showAdsFullScreenAdmob();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(2);
            setTableSelected(2);
            showAdsFullScreenAdmob();
        }

    }
    /**
     * Table 3, with the same stop, reset, highlight and row steps, and the Facebook placement A
     * ad.
     */
    public void onThreeClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(3);
            setTableSelected(3);
            showAdsFullScreenFaceBook();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(3);
            setTableSelected(3);
            showAdsFullScreenFaceBook();
        }

    }
    /**
     * Table 4, requesting ads through showAdsFullScreenAdmob like the other even tables.
     */
    public void onFourClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(4);
            setTableSelected(4);
            showAdsFullScreenAdmob();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(4);
            setTableSelected(4);
            showAdsFullScreenAdmob();
        }

    }
    /**
     * Table 5, with the Facebook placement A ad like the other odd tables.
     */
    public void onFiveClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(5);
            setTableSelected(5);
            showAdsFullScreenFaceBook();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(5);
            setTableSelected(5);
            showAdsFullScreenFaceBook();
        }

    }
    /**
     * Table 6, requesting ads through showAdsFullScreenAdmob.
     */
    public void onSixClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(6);
            setTableSelected(6);
            showAdsFullScreenAdmob();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(6);
            setTableSelected(6);
            showAdsFullScreenAdmob();
        }

    }
    /**
     * Table 7, with the Facebook placement A ad.
     */
    public void onSevenClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(7);
            setTableSelected(7);
            showAdsFullScreenFaceBook();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(7);
            setTableSelected(7);
            showAdsFullScreenFaceBook();
        }

    }
    /**
     * Table 8, requesting ads through showAdsFullScreenAdmob.
     */
    public void onEightClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(8);
            setTableSelected(8);
            showAdsFullScreenAdmob();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(8);
            setTableSelected(8);
            showAdsFullScreenAdmob();
        }

    }
    /**
     * Table 9, with the Facebook placement A ad.
     */
    public void onNineClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(9);
            setTableSelected(9);
            showAdsFullScreenFaceBook();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(9);
            setTableSelected(9);
            showAdsFullScreenFaceBook();
        }

    }
    /**
     * Table 10, the largest table; its rows run up to 100 and its clip names carry "_10_" after
     * soundType.
     */
    public void onTenClicked(View view){
        try {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                mediaPlayer.stop();
            resetMediaButtons();
            setButtonStyle(10);
            setTableSelected(10);
            showAdsFullScreenAdmob();
        } catch (Exception e) {
            resetMediaButtons();
            setButtonStyle(10);
            setTableSelected(10);
            showAdsFullScreenAdmob();
        }

    }

    /**
     * Toggles playback. While any clip plays, a press on any row's button stops, releases and
     * clears the player and puts every icon back to play, without starting the pressed row.
     * Otherwise the pressed row's clip starts and only that button shows pause. A null player
     * counts as not playing, so the first press after a stop starts a clip.
     */
    public void onMediaClicked(View view) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            resetMediaButtons();
        }else {
            // Each clip's raw resource name is soundType, the table, then the row. For table 3,
            // row 7 the name is soundType + "_3_7". Locale.US keeps the digits in ASCII so the
            // name matches the resource, whatever digits the on-screen labels use. getIdentifier
            // returns 0 when no such resource exists.
            switch (view.getId()){
                case R.id.by_one_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_1", tableSelected),
                            "raw", getPackageName()
                    ));
                    // The pressed view itself is switched to pause after playMedia has started the
                    // clip.
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_two_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_2", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_three_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_3", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_four_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_4", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_five_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_5", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_six_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_6", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_seven_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_7", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_eight_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_8", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                case R.id.by_nine_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_9", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
                // Row ten puts two digits at the end of the name, so for table 10 the name ends in
                // "_10_10".
                case R.id.by_ten_media:
                    playMedia(getResources().getIdentifier(
                            String.format(Locale.US, soundType+"_%d_10", tableSelected),
                            "raw", getPackageName()
                    ));
                    view.setBackgroundResource(R.drawable.pause);
                    break;
            }
        }
    }

    /**
     * Stops, resets and releases any current player, then builds a new one for the clip. Looping is set
     * after start, so the clip repeats until onMediaClicked, a table button, onPause or back stops
     * it.
     */
    private void playMedia(int resId){
        // The old player is reset and released before the field is replaced; once the field points
        // to the new player, nothing could free the old one.
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // without a prepare call.
        mediaPlayer = MediaPlayer.create(this, resId);
        // When the player reports completion, every row icon goes back to play.
        mediaPlayer.setOnCompletionListener(mp -> resetMediaButtons());
        mediaPlayer.start();
        // Set after start, so looping applies to the playback already under way.
        mediaPlayer.setLooping(true);
    }


    /**
     * Requests a Facebook interstitial for placement A. Loading runs in the background and the
     * listener shows the ad from onAdLoaded, so it appears whenever loading ends, not when this
     * method returns.
     */
    public void adsFullScreenFaceA() {
        // Each call destroys the previous Facebook interstitial, builds a new one and replaces the
        // field, and the field is what onDestroy destroys.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID_A");
        // Set the listeners for callbacks
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is only logged; no retry is made and no ad appears.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown only from this callback; nothing else in the class calls show on
                // it.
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

        // The listener is already attached when loading starts, so the load result reaches it.
        interstitialAd.loadAd();
    }

    /**
     * Same as adsFullScreenFaceA but for placement B. Both methods share the interstitialAd field,
     * so a request from either one destroys the other's pending ad, for example when table 3 and
     * then table 4 are chosen before the first ad loads.
     */
    public void adsFullScreenFaceB() {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID_B");
        // Set the listeners for callbacks
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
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
     * Loads an AdMob interstitial for the given unit id and shows it once loaded. Each call builds
     * a new object and a new request.
     */
    public void adsFullScreenAdmobId( String id) {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdAdmob.setAdUnitId(id);
        interstitialAdAdmob.loadAd(adRequest);
        // The listener is attached right after loadAd; the load finishes in the background, and
        // onAdLoaded shows the ad only after isLoaded confirms it.
        interstitialAdAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAdAdmob.isLoaded()) {
                    interstitialAdAdmob.show();
                }
            }
        }); // end setAdListener
    }


    /**
     * Requests ads for even tables. Only the exact value "FALSE" enables them; any other stored
     * value, including "false" in lower case, skips both requests. AdMob and Facebook placement B
     * are requested together, and each shows its own ad once loaded, so two interstitials may
     * appear in turn.
     */
    public void showAdsFullScreenAdmob() {
        if(prf.getString("SUBSCRIBED").equals("FALSE")){
            adsFullScreenAdmobId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adsFullScreenFaceB();
        }
    }
    /**
     * Requests the Facebook placement A ad for odd tables under the same exact "FALSE" check.
     */
    public void showAdsFullScreenFaceBook() {
        if(prf.getString("SUBSCRIBED").equals("FALSE")){
            adsFullScreenFaceA();
        }
    }
}

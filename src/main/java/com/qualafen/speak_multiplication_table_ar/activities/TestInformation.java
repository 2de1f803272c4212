/*
 * Lets the user pick a test length of 10, 20 or 30 questions and starts TestActivity with it as
 * the "count" extra, under instructions that end with the current TypeExam value. For users not
 * subscribed, each onCreate bumps a stored counter and uses its parity to choose a set of
 * full-screen ads and a banner. Each full-screen ad is shown as soon as it loads. Back returns to
 * SplashActivity, and onDestroy tears down the Facebook banner and interstitial held in fields.
 */
package com.qualafen.speak_multiplication_table_ar.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.qualafen.speak_multiplication_table_ar.PrefManager;
import com.qualafen.speak_multiplication_table_ar.R;
import com.qualafen.speak_multiplication_table_ar.SplashActivity;
import com.qualafen.speak_multiplication_table_ar.helpers.TypeExam;

public class TestInformation extends AppCompatActivity {

    com.google.android.gms.ads.InterstitialAd interstitialAdAdmob;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private Button startTestButton;
    private Spinner spinner;
    private static final String LOG_TAG = "iabv3";
    private PrefManager prf;
    TextView textview;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * The spinner choices; TestActivity adds one to the chosen number to get its qnumber.
     */
    private String[] list = {"10", "20", "30"};

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInitState) {
        super.onCreate(savedInitState);
        setContentView(R.layout.activity_testinformation);

        textview = findViewById(R.id.textview);
        // The instruction text is followed directly by the numeric exam type, with no separator
        // added.
        textview.setText(getString(R.string.instruccustom) + TypeExam.getTypeExam());

        spinner = findViewById(R.id.spinner);
        // Each choice is shown in the spinnertextview layout's text view with id textview.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinnertextview, R.id.textview, list);
        spinner.setAdapter(adapter);

        startTestButton = findViewById(R.id.startTestButton);
        startTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(TestInformation.this, TestActivity.class);
                // The selected label is parsed into the question count that TestActivity reads
                // with a default of 10. This activity is not finished here, so it stays below the
                // test.
                i1.putExtra("count", Integer.parseInt(spinner.getSelectedItem().toString()));
                startActivity(i1);
            }
        });

        // prf must be created before showAdsCount, which reads the subscription flag from it.
        prf = new PrefManager(getApplicationContext());

        showAdsCount();
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook banner and interstitial are held in fields and destroyed here; the
        // AdMob views are not kept.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    //BANNER ========================================
    public void adsBannerFace() {
        //adview
        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        // Adds the Facebook banner to banner_container and loads it; the listener callbacks are
        // empty.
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

    public void adsBannerAdmob() {

        // The AdMob banner comes from the layout and becomes visible only when an ad loads.
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView_Formation);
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
    //FULL__SCREEN========================================================

    public void adsFullScreenAdmobId(String id) {
        // Builds an AdMob interstitial for the given unit id and shows it from onAdLoaded once
        // isLoaded confirms it is ready, so it appears as soon as loading ends.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdAdmob.setAdUnitId(id);
        interstitialAdAdmob.loadAd(adRequest);
        interstitialAdAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAdAdmob.isLoaded()) {
                    interstitialAdAdmob.show();
                }
            }
        });
    }

    public void adsFullScreenFaceA() {
        // Both Facebook interstitial methods store their ad in the same field, which onDestroy
        // destroys. The two differ only in placement id.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_A");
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

            // The ad is shown as soon as it loads, with no wait for any user action.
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

    public void adsFullScreenFaceB() {
        // Used on even counts alongside the AdMob interstitial. Its callbacks log each event and
        // show the ad on load, as in variant A.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_B");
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
     * Fallback start for this activity's stored counter, so the first onCreate stores 2 and takes
     * the even branch.
     */
    int count = 1;

    /**
     * For users not subscribed, increments a launch counter in this activity's own preferences and
     * chooses ads by its parity. This count is kept apart from TestActivity's.
     */
    private void showAdsCount() {

        String IS_SUBSCRIBE = prf.getString("SUBSCRIBED");
        if (IS_SUBSCRIBE.equals("FALSE")) {

            getPreferences(MODE_PRIVATE).edit();
            // A stored 2 becomes 3, is saved and read back, and selects the odd branch.
            count = getPreferences(MODE_PRIVATE).getInt("count_key", count) + 1;
            getPreferences(MODE_PRIVATE).edit().putInt("count_key", count).apply();
            count = getPreferences(MODE_PRIVATE).getInt("count_key", count);

            // An even count loads the AdMob interstitial, the Facebook B interstitial and the
            // Facebook banner. An odd count loads the Facebook A interstitial and the AdMob
            // banner.
            if (count % 2 == 0) {
                //full__screen
                adsFullScreenAdmobId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
                adsFullScreenFaceB();
                //banner
                adsBannerFace();
            } else if (count % 2 != 0) {
            //full__screen
            adsFullScreenFaceA();
            //banner
            adsBannerAdmob();
            }
        }
    }
}

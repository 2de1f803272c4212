/*
 * Robolectric tests of ads, read from the log lines the ad classes write under the tags AdMob and
 * FacebookAds. Each test launches the home screen, clears the log, walks the screens with Screens,
 * and reads only what was requested since the last read. Results depend on visit order, because
 * providers and placements change from one visit to the next. In subscribersAreShownNoAds the
 * preference is written before launch, so every screen sees it when it is created.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.activities.TestActivity;
import com.qualafen.speak_multiplication_table_ar.activities.TestInformation;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Job 7: users who have not subscribed are shown ads, alternating per visit. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** What the ad networks were asked, in order, as "<tag> <load|show> <placement>". */
    private static List<String> requests() {
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any other tag is skipped, so unrelated log output never reaches an assertion.
            if (item.tag.equals("AdMob") || item.tag.equals("FacebookAds")) {
                requests.add(item.tag + " " + item.msg);
            }
        }
        // Reading drains the log, so each call returns only what happened since the previous call
        // and a test can check one tap at a time.
        ShadowLog.clear();
        return requests;
    }

    /**
     * Every call starts again from the home screen's test button, so each one counts as a new
     * visit; it opens TestInformation and presses start there only when TestActivity is asked for.
     */
    private static Activity visit(SplashActivity home, Class<? extends Activity> screen) {
        Screens.tap(home.findViewById(R.id.test_btn));
        Activity info = Screens.next(home, TestInformation.class);
        if (screen == TestActivity.class) {
            Screens.tap(info.findViewById(R.id.startTestButton));
            return Screens.next(info, TestActivity.class);
        }
        return info;
    }

    private static int banners(Activity screen) {
        // 1 means the app added a banner view to the container and 0 means it added none.
        return ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount();
    }

    @Test
    public void tableTapsShowInterstitials() {
        SplashActivity home = StartTest.launch();
        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        // Drops what launch and opening LearnActivity logged, so the next read holds only the
        // first table tap.
        ShadowLog.clear();

        Screens.tap(learn.findViewById(R.id.two_btn));

        // The first table tap asks both networks to show: AdMob's unit and Facebook's placement B.
        List<String> requests = requests();
        assertTrue(requests.contains("AdMob show YOUR_ADMOB_AD_UNIT_ID"));
        assertTrue(requests.contains("FacebookAds show YOUR_PLACEMENT_ID_B"));

        Screens.tap(learn.findViewById(R.id.three_btn));
        requests = requests();
        // The second tap ends with Facebook placement A and makes no AdMob request of any kind, so
        // consecutive taps differ.
        assertEquals("FacebookAds show YOUR_PLACEMENT_ID_A", requests.get(requests.size() - 1));
        assertTrue(requests.stream().noneMatch(request -> request.startsWith("AdMob")));
    }

    @Test
    public void testScreensAlternateTheirBanners() {
        SplashActivity home = StartTest.launch();
        ShadowLog.clear();

        Activity info = visit(home, TestInformation.class);
        // The first visit gets a banner in the container and loads both interstitials, Facebook's
        // from placement B.
        assertEquals(1, banners(info));
        List<String> requests = requests();
        assertTrue(requests.contains("AdMob load YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertTrue(requests.contains("FacebookAds load YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_B"));

        info = visit(home, TestInformation.class);
        // The second visit adds no banner, shows adView_Formation instead and loads from placement
        // A.
        assertEquals(0, banners(info));
        assertEquals(View.VISIBLE, info.findViewById(R.id.adView_Formation).getVisibility());
        assertTrue(requests().contains("FacebookAds load YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_A"));

        // Each of these visits also passes through TestInformation, whose ads go unchecked here.
        // TestActivity's first visit gets a banner with adView_Test hidden, and its second gets
        // the reverse.
        Activity test = visit(home, TestActivity.class);
        assertEquals(1, banners(test));
        assertEquals(View.GONE, test.findViewById(R.id.adView_Test).getVisibility());
        test = visit(home, TestActivity.class);
        assertEquals(0, banners(test));
        assertEquals(View.VISIBLE, test.findViewById(R.id.adView_Test).getVisibility());
    }

    @Test
    public void subscribersAreShownNoAds() {
        // commit writes at once, unlike apply, so the value is on disk before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Q.PREF_FILE, Context.MODE_PRIVATE)
                .edit().putString("SUBSCRIBED", "TRUE").commit();
        SplashActivity home = StartTest.launch();
        Screens.tap(home.findViewById(R.id.learn_btn));
        LearnActivity learn = Screens.next(home, LearnActivity.class);
        Screens.tap(learn.findViewById(R.id.two_btn));
        Screens.tap(learn.findViewById(R.id.three_btn));
        visit(home, TestInformation.class);
        visit(home, TestActivity.class);

        // An empty list shows that the whole route, both table taps and both test visits included,
        // made no ad request.
        assertEquals(new ArrayList<String>(), requests());
    }
}

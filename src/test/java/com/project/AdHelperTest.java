/*
 * Robolectric tests call AdHelper's static methods and check the results through log lines written
 * under the tags Ads, AudienceNetwork and Appodeal, through toasts, and through the static flags
 * in AdHelper.AdState. AdState is static and outlives each test, so seedGlobals resets its
 * context, activity and test mode before every test. The callback tests call the callbacks
 * AdHelper builds by hand and pass in CountingTimer instances. Idling the main looper for 10 ms
 * then shows which timer an event started.
 */
package com.project;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * Google's public sample interstitial unit. loadInterstitialUsesTheGoogleTestUnitInTestMode
     * expects AdHelper to load this unit instead of the one it is given when AdState.testMode is
     * true.
     */
    private static final String GOOGLE_TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Passed to AdHelper as its context, and used for its package manager in the store-link test.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private Activity activity;

    /** An interstitial that keeps the full-screen callback the load callback attaches to it. */
    private static class CapturingInterstitial extends InterstitialAd {
        /**
         * Stays null until setFullScreenContentCallback is called. The test reads it only after
         * onAdLoaded, which is where the load callback attaches it.
         */
        FullScreenContentCallback callback;

        CapturingInterstitial() {
            super("capturing");
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Only keeps the callback, so the test can fire the show-failed and dismissed events
            // itself without any ad being displayed.
            this.callback = callback;
        }
    }

    /** A 10 ms timer that counts how often it fires. */
    private static class CountingTimer extends CountDownTimer {
        /**
         * Goes up by one on each onFinish. After a start and 10 ms of looper time, a started timer
         * reads 1 and an unstarted one reads 0.
         */
        int finished;

        CountingTimer() {
            // The timer runs 10 ms in total with a 10 ms tick, so a single idleFor(10 ms) is
            // enough for a started timer to finish.
            super(10, 10);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    @Before
    public void seedGlobals() {
        // A new activity for each test, so views and ads from an earlier test are not reused.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.AdState.appContext = application;
        AdHelper.AdState.mainActivity = activity;
        // Some tests turn test mode on. Resetting it here keeps the next test on the unit ids it
        // passes.
        AdHelper.AdState.testMode = false;
    }

    /**
     * Returns the distinct messages logged under the three ad tags since the last call. It is a
     * set, so neither order nor repeats of the same line affect the equality checks.
     */
    private static Set<String> adLogs() {
        // Runs the work posted to the main looper, such as loads that log when they complete, so
        // their lines exist before the log is read.
        shadowOf(getMainLooper()).idle();
        Set<String> messages = ShadowLog.getLogs().stream()
                .filter(item -> item.tag.equals("Ads") || item.tag.equals("AudienceNetwork") || item.tag.equals("Appodeal"))
                .map(item -> item.msg).collect(Collectors.toSet());
        // Clearing the log makes each call see only its own lines. This matters because
        // loadWithPriority runs eight times in one test.
        ShadowLog.reset();
        return messages;
    }

    /**
     * Requests one interstitial load with the given priority string and returns what the ad
     * networks logged for it.
     */
    private Set<String> loadWithPriority(String priority) {
        // A new Audience Network ad for each call, so each load registers its own listener.
        com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(activity, "fb-unit");
        // No google interstitial has loaded yet, so the caller's current instance is null.
        AdHelper.loadInterstitial("google-unit", application, priority, null,
                new InterstitialAdLoadCallback() { }, facebookAd, AdHelper.facebookInterstitialListener(false, null));
        return adLogs();
    }

    /**
     * Each recognised priority string maps to a set of networks. For example, "google+appodeal"
     * must give the Google load line and the Appodeal initialize line for the interstitial type,
     * and no Audience Network line.
     */
    @Test
    public void loadInterstitialLoadsTheNetworksOfItsPriority() {
        String google = "interstitial google-unit loaded";
        String facebook = "interstitial fb-unit loaded";
        String appodeal = "initialize " + AppConfig.appodealKey + " type " + com.appodeal.ads.Appodeal.INTERSTITIAL;
        assertEquals(new HashSet<>(Arrays.asList(google, facebook)), loadWithPriority("all"));
        assertEquals(new HashSet<>(Arrays.asList(google, facebook)), loadWithPriority("google+fb"));
        assertEquals(new HashSet<>(Arrays.asList(google)), loadWithPriority("google_only"));
        assertEquals(new HashSet<>(Arrays.asList(facebook)), loadWithPriority("fb_only"));
        assertEquals(new HashSet<>(Arrays.asList(google, appodeal)), loadWithPriority("google+appodeal"));
        assertEquals(new HashSet<>(Arrays.asList(facebook, appodeal)), loadWithPriority("fb+appodeal"));
        assertEquals(new HashSet<>(Arrays.asList(appodeal)), loadWithPriority("appodeal_only"));
        // None of the seven recognised strings raises a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // "google" on its own is not a recognised priority: nothing loads, and a toast asks the
        // user to choose another value.
        assertTrue(loadWithPriority("google").isEmpty());
        assertEquals("Please choose priority 1 , it is incorrect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadInterstitialUsesTheGoogleTestUnitInTestMode() {
        // With test mode on, the "google-unit" passed in is replaced by the sample unit.
        AdHelper.AdState.testMode = true;
        assertEquals(new HashSet<>(Arrays.asList("interstitial " + GOOGLE_TEST_INTERSTITIAL + " loaded")), loadWithPriority("google_only"));
    }

    /**
     * For each company string, checks which banner is added to the layout and loaded.
     */
    @Test
    public void showBannerAddsAndLoadsOnlyTheChosenCompanysBanner() {
        LinearLayout layout = new LinearLayout(activity);
        com.google.android.gms.ads.AdView googleBanner = new com.google.android.gms.ads.AdView(activity);
        com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(activity, "fb-banner", com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        boolean[] googleLoaded = {false};
        com.google.android.gms.ads.AdListener googleListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                googleLoaded[0] = true;
            }
        };

        // With "google", the Google banner becomes the layout's only child. Its listener's
        // onAdLoaded has run once adLogs idles the looper.
        AdHelper.showBanner("google-banner", "google", layout, googleBanner, googleListener, facebookBanner, null);
        assertEquals(new HashSet<>(Arrays.asList("banner google-banner loaded")), adLogs());
        assertTrue(googleLoaded[0]);
        assertEquals(1, layout.getChildCount());
        assertSame(googleBanner, layout.getChildAt(0));

        // Clearing the layout between calls keeps the child checks about the latest call only.
        layout.removeAllViews();
        AdHelper.AdState.testMode = true;
        // Test mode swaps the given banner unit for Google's sample banner unit.
        AdHelper.showBanner("google-banner", "google", layout, googleBanner, googleListener, facebookBanner, null);
        assertEquals(new HashSet<>(Arrays.asList("banner ca-app-pub-3940256099942544/6300978111 loaded")), adLogs());

        layout.removeAllViews();
        AdHelper.showBanner("google-banner", "fb", layout, googleBanner, googleListener, facebookBanner, null);
        assertEquals(new HashSet<>(Arrays.asList("banner fb-banner loaded")), adLogs());
        assertSame(facebookBanner, layout.getChildAt(0));
        assertNull(ShadowToast.getTextOfLatestToast());

        layout.removeAllViews();
        // An unknown company name adds no view, loads nothing and shows the toast.
        AdHelper.showBanner("google-banner", "unity", layout, googleBanner, googleListener, facebookBanner, null);
        assertEquals(0, layout.getChildCount());
        assertTrue(adLogs().isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));
    }

    /**
     * Only the http store page has a resolving activity here, so the test expects openPlayStore to
     * start that web link.
     */
    @Test
    public void storeLinkFallsBackToTheWebLinkWhenNoStoreAppHandlesTheScheme() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AppConfig.appPackage));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With this check on, starting an intent that no activity resolves throws, as it would on
        // a device. That makes the store-scheme attempt fail.
        shadowOf(application).checkActivities(true);

        AdHelper.openPlayStore(application, AppConfig.appPackage);
        assertEquals(web.getData(), shadowOf(application).getNextStartedActivity().getData());
    }

    /**
     * Traces the Google interstitial callbacks through the shared flag and the two timers.
     */
    @Test
    public void googleInterstitialCallbacksSetTheFlagAndStartTheTimers() {
        CountingTimer interstitialTimer = new CountingTimer();
        CountingTimer retryTimer = new CountingTimer();
        InterstitialAdLoadCallback loadCallback = AdHelper.googleInterstitialLoadCallback(false, interstitialTimer, retryTimer);
        CapturingInterstitial ad = new CapturingInterstitial();

        // onAdLoaded sets the loaded flag and stores the ad. It also attaches the full-screen
        // callback that the following steps call.
        loadCallback.onAdLoaded(ad);
        assertTrue(AdHelper.AdState.googleInterstitialLoaded);
        assertSame(ad, AdHelper.AdState.googleInterstitialAd);

        // A failed show starts only the retry timer (retry 1, interstitial 0) and leaves the
        // loaded flag set.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError("no fill"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(0, interstitialTimer.finished);
        assertEquals(1, retryTimer.finished);
        assertTrue(AdHelper.AdState.googleInterstitialLoaded);

        // Dismissal starts the interstitial timer (now 1) and clears the flag. The retry count
        // stays at 1.
        ad.callback.onAdDismissedFullScreenContent();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, interstitialTimer.finished);
        assertEquals(1, retryTimer.finished);
        assertFalse(AdHelper.AdState.googleInterstitialLoaded);
    }

    /**
     * A banner load starts the banner timer, and a failed load starts the retry timer.
     */
    @Test
    public void appodealBannerLoadStartsTheBannerTimerAndFailureTheRetryTimer() {
        CountingTimer bannerTimer = new CountingTimer();
        CountingTimer retryTimer = new CountingTimer();
        com.appodeal.ads.BannerCallbacks callbacks = AdHelper.appodealBannerCallbacks(false, bannerTimer, retryTimer);

        // Height 50 and not a precache, the same arguments the Appodeal stub's initialize passes
        // for a banner load.
        callbacks.onBannerLoaded(50, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, bannerTimer.finished);
        assertEquals(0, retryTimer.finished);

        // After the failure, bannerTimer is still 1 from the load and retryTimer becomes 1.
        callbacks.onBannerFailedToLoad();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, bannerTimer.finished);
        assertEquals(1, retryTimer.finished);
    }

    @Test
    public void facebookInterstitialFlagIsClearedOnErrorAndOnDismiss() {
        InterstitialAdListener listener = AdHelper.facebookInterstitialListener(false, null);
        Ad ad = new Ad() { };
        listener.onAdLoaded(ad);
        assertTrue(AdHelper.AdState.facebookInterstitialLoaded);
        // An error after a load clears the flag again.
        listener.onError(ad, new com.facebook.ads.AdError("no fill"));
        assertFalse(AdHelper.AdState.facebookInterstitialLoaded);
        listener.onAdLoaded(ad);
        // Loading sets the flag once more, and dismissal clears it.
        listener.onInterstitialDismissed(ad);
        assertFalse(AdHelper.AdState.facebookInterstitialLoaded);
    }
}

/*
 * Tests the splash screen's seven-second wait and its lifecycle. They check what becomes visible
 * and which interstitials are shown when the time runs out, what Back does, and what leaving and
 * returning does to the Audience Network interstitial. Ad activity is read from log lines through
 * logged, which Main3ActivityTest also uses.
 */
package com.project;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import learn.slovenian.by.voice.and.translation.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * True if any line logged under the tag has exactly this message. Lines logged earlier in the
     * same test count too.
     */
    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void afterSevenSecondsShowsInterstitialsAndContinueOpensMain3() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View continueButton = splash.findViewById(R.id.btnSplash);
        assertEquals(View.INVISIBLE, continueButton.getVisibility());

        // Runs the splash's delayed work by advancing the looper seven seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(View.VISIBLE, continueButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash).getVisibility());
        // Both interstitials are expected to be loaded by then, and each to have logged being
        // shown.
        assertTrue(AdHelper.AdState.facebookInterstitialLoaded);
        assertTrue(AdHelper.AdState.appodealInterstitialLoaded);
        assertTrue(logged("AudienceNetwork", "interstitial " + AppConfig.fbInterstitialId + " shown"));
        assertTrue(logged("Appodeal", "show type " + Appodeal.INTERSTITIAL));

        // Continue opens Main3Activity and finishes the splash.
        continueButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDestroysTheFacebookInterstitialAndFinishesWithNoAdsShownLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Back destroys the Audience Network interstitial and finishes the splash.
        splash.onBackPressed();
        assertTrue(logged("AudienceNetwork", "interstitial " + AppConfig.fbInterstitialId + " destroyed"));
        assertTrue(splash.isFinishing());

        // After destruction, seven more seconds pass without the Appodeal interstitial being
        // shown.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(logged("Appodeal", "show type " + Appodeal.INTERSTITIAL));
    }

    @Test
    public void switchingAwayClearsTheFlagOfTheDestroyedFacebookInterstitial() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AdHelper.AdState.facebookInterstitialLoaded);
        // Pausing and stopping clears the shared Audience Network flag.
        controller.pause().stop();
        assertFalse(AdHelper.AdState.facebookInterstitialLoaded);

        // After the activity comes back, the seven-second wait still ends with the Appodeal
        // interstitial shown.
        controller.restart().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(logged("Appodeal", "show type " + Appodeal.INTERSTITIAL));
    }
}

package com.project;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import learn.slovenian.by.voice.and.translation.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void afterSevenSecondsShowsInterstitialsAndContinueOpensMain3() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View continueButton = splash.findViewById(R.id.btnSplash);
        assertEquals(View.INVISIBLE, continueButton.getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(View.VISIBLE, continueButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash).getVisibility());
        assertTrue(AdHelper.AdState.facebookInterstitialLoaded);
        assertTrue(AdHelper.AdState.appodealInterstitialLoaded);
        assertTrue(logged("AudienceNetwork", "interstitial " + AppConfig.fbInterstitialId + " shown"));
        assertTrue(logged("Appodeal", "show type " + Appodeal.INTERSTITIAL));

        continueButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDestroysTheFacebookInterstitialAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertTrue(logged("AudienceNetwork", "interstitial " + AppConfig.fbInterstitialId + " destroyed"));
        assertTrue(splash.isFinishing());
    }
}

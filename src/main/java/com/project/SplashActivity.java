/*
 * Launch screen that fills the shared AdHelper state used by later screens (context, intents,
 * package name, flags), loads the fb and Appodeal interstitials and shows a dot animation for
 * seven seconds. When the 7000 ms timer ends, the continue button appears and showAds shows
 * whichever interstitials are flagged as loaded. The button, and retryTimer handed to the ad
 * listeners, both lead to Main3Activity through startMainActivity. The static show and start
 * methods rely on mainActivity, which onCreate sets. onStop, onDestroy and Back destroy the fb
 * interstitial.
 */
package com.project;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import learn.slovenian.by.voice.and.translation.R;

import static com.project.AdHelper.*;
import static com.project.AdHelper.AdState.*;

public class SplashActivity extends AppCompatActivity {
        /**
         * Static so that the static showFacebookInterstitial can reach it; onCreate creates it.
         */
        private static InterstitialAd interstitialAdFacebook;
        static InterstitialCallbacks appodealInterstitialCallbacks;
        private InterstitialAdListener facebookInterstitialListener;
        private com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
        private InterstitialAdLoadCallback adMobLoadCallback;
        TextView loadingText;
        TextView statusText;
        /**
         * Counts splashTimer ticks and is reset to 0 in onCreate, so the first tick sees 1.
         */
        Integer dotCounter;
        private ProgressBar progressBar;
        private Button continueButton;
        private CountDownTimer splashTimer;
        private final String logTag = "TAG=";


        /**
         * Chooses by the two loaded flags. With fb only, fb is shown. With Appodeal only, Appodeal
         * is shown. With both, Appodeal is shown first and then fb. With neither, nothing is
         * shown.
         */
        public static void showAds() {
                if (facebookInterstitialLoaded) {
                        if (!appodealInterstitialLoaded) {
                                showFacebookInterstitial();
                        }
                }
                if (appodealInterstitialLoaded) {
                        if (!facebookInterstitialLoaded) {
                                showAppodealInterstitial();
                        }
                }
                if (appodealInterstitialLoaded) {
                        if (facebookInterstitialLoaded) {
                                showAppodealInterstitial();
                                showFacebookInterstitial();
                        }
                }
        }


        /**
         * Uses the static mainActivity rather than this, so it can be called from the timers and
         * listeners. Finishing removes the splash from the back stack.
         */
        public static void startMainActivity() {
                Intent intent = new Intent(mainActivity, Main3Activity.class);
                mainActivity.startActivity(intent);
                mainActivity.finish();

        }

        /**
         * Acts only while appodealBannerLoaded is true. The fb interstitial is destroyed, its loaded
         * flag cleared so showAds skips it, and the AdMob reference dropped. Called from onStop,
         * onDestroy and back.
         */
        protected void destroyInterstitials() {
                // The fb reference stays non-null after destroy, so later calls destroy it again.
                // showFacebookInterstitial is kept from showing it by the cleared flag, not by a
                // null check.
                if (appodealBannerLoaded) {
                        if (interstitialAdFacebook != null) {
                                interstitialAdFacebook.destroy();
                                facebookInterstitialLoaded = false;
                        }
                        if (adMobInterstitial != null) {
                                adMobInterstitial = null;
                        }
                }
        }


        @Override
        public void onBackPressed() {
                // Interstitials are released before the activity finishes; super.onBackPressed
                // then runs on an activity already finishing.
                destroyInterstitials();
                closeActivity();
                super.onBackPressed();

        }

        public void closeActivity() {
                finish();
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The window feature is requested before setContentView, as Android requires.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

                setContentView(R.layout.activity_splash);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                        actionBar.hide();
                }
                // The static methods and interstitialTimer read this shared reference, so it is
                // set before any timer or listener is made.
                mainActivity = this;
                loadingText = findViewById(R.id.textViewSplash);
                // Both text fields point to the same view.
                statusText = findViewById(R.id.textViewSplash);
                continueButton = findViewById(R.id.btnSplash);
                progressBar = findViewById(R.id.progressBar2);
                RelativeLayout relativeLayout = findViewById(R.id.RelativeLayoutSplashActivity);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Forced true, so the ad branch below always runs. The short two-second path
                // below is reached only if this assignment changes.
                appodealBannerLoaded = true;
                // testMode is fixed to false here; Main3Activity and the listener factories below
                // read it.
                testMode = false;
                genericBannerFlag = false;
                appContext = getApplicationContext();
                // The intents and package name go into shared fields so that other code can reach
                // them after this screen finishes.
                sendIntent = new Intent(this, MainActivity.class);

                viewIntent = new Intent(this, Main2Activity.class);

                storeIntent = new Intent(this, Main3Activity.class);
                appPackageName = AppConfig.appPackage;

                dotCounter = 0;

                // The shared sizes are set before any ad is loaded.
                bannerSize = 1;
                interstitialSize = 0;
                // Only adsEnabled of the nested AdSettings is written in this file.
                AdSettings.adsEnabled = true;


                // One-shot timer of 160 ms that shows the AdMob interstitial in mainActivity when
                // both the loaded flag and the shared object are set. It is stored in a shared
                // field and not started in this file.
                interstitialTimer = new CountDownTimer(160,80) {
                        @Override
                        public void onTick(long l) {
                        }
                        @Override
                        public void onFinish() {
                                if (googleInterstitialLoaded) {
                                        if (googleInterstitialAd != null){
                                                googleInterstitialAd.show(mainActivity);
                                        }
                                }
                        }
                };

                // Waits 50 ms and then moves on. It is passed to the fb listener and twice to the
                // AdMob load callback, so those callbacks can start it.
                retryTimer = new CountDownTimer(50,50) {
                        @Override
                        public void onTick(long l) {
                        }
                        @Override
                        public void onFinish() {
                                startMainActivity();
                        }
                };

                // The Appodeal test setting follows testMode, set before callbacks are registered
                // or ads loaded.
                if (testMode) {
                        Appodeal.setTesting(true);
                } else {
                        Appodeal.setTesting(false);
                }

                /**
                 * Interstitial ads
                 */

                appodealInterstitialCallbacks = appodealInterstitialCallback(testMode);
                // Registered before loadInterstitial below, so the Appodeal load events reach
                // these callbacks.
                Appodeal.setInterstitialCallbacks(appodealInterstitialCallbacks);
                facebookInterstitialListener = facebookInterstitialListener(testMode,retryTimer);
                adMobLoadCallback = googleInterstitialLoadCallback(testMode,retryTimer,retryTimer);

                if (appodealBannerLoaded) {
                        AudienceNetworkAds.initialize(this);
                        interstitialAdFacebook = new InterstitialAd(this, AppConfig.fbInterstitialId);

                        // The completion listener is empty, so loading below does not wait for
                        // MobileAds to finish initializing.
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                        });


                        // All three flags are cleared before loading, so values left from an
                        // earlier splash cannot make showAds show a stale ad.
                        googleInterstitialLoaded = false;
                        facebookInterstitialLoaded = false;
                        appodealInterstitialLoaded = false;

                        // Loading starts only when the current configuration is portrait; in any
                        // other orientation no interstitial load is started here.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                loadInterstitial(AppConfig.interstitialPlacement, appContext, "fb+appodeal", googleInterstitialAd, adMobLoadCallback, interstitialAdFacebook, facebookInterstitialListener);
                        }
                        // Only this branch gives the button a click handler. Its first click can
                        // come only after splashTimer makes it visible.
                        continueButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        startMainActivity();
                                }
                        });

                        // 7000 ms at 200 ms per tick gives about 35 ticks, so dotCounter stays
                        // under the 36 guard.
                        splashTimer = new CountDownTimer(7000, 200) {
                                public void onTick(long millisUntilFinished) {
                                        // The dots cycle with period 6: ".", "..", "...", ".....",
                                        // "...", "..", then repeat. Counts 32 to 35 have no case,
                                        // so progressMessage keeps "." from 31 and is set again.
                                        dotCounter = dotCounter + 1;

                                        if (dotCounter < 36) {
                                                if (dotCounter == 1) {
                                                        progressMessage = ".";
                                                }
                                                if (dotCounter == 2) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 3) {
                                                        progressMessage = "...";
                                                }

                                                if (dotCounter == 4) {

                                                        progressMessage = ".....";
                                                }
                                                if (dotCounter == 5) {
                                                        progressMessage = "...";
                                                }
                                                if (dotCounter == 6) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 7) {
                                                        progressMessage = ".";
                                                }
                                                if (dotCounter == 8) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 9) {
                                                        progressMessage = "...";
                                                }

                                                if (dotCounter == 10) {

                                                        progressMessage = ".....";
                                                }
                                                if (dotCounter == 11) {
                                                        progressMessage = "...";
                                                }
                                                if (dotCounter == 12) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 13) {
                                                        progressMessage = ".";
                                                }
                                                if (dotCounter == 14) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 15) {
                                                        progressMessage = "...";
                                                }

                                                if (dotCounter == 16) {

                                                        progressMessage = ".....";
                                                }
                                                if (dotCounter == 17) {
                                                        progressMessage = "...";
                                                }
                                                if (dotCounter == 18) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 19) {
                                                        progressMessage = ".";
                                                }
                                                if (dotCounter == 20) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 21) {
                                                        progressMessage = "...";
                                                }

                                                if (dotCounter == 22) {

                                                        progressMessage = ".....";
                                                }
                                                if (dotCounter == 23) {
                                                        progressMessage = "...";
                                                }
                                                if (dotCounter == 24) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 25) {
                                                        progressMessage = ".";
                                                }
                                                if (dotCounter == 26) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 27) {
                                                        progressMessage = "...";
                                                }

                                                if (dotCounter == 28) {

                                                        progressMessage = ".....";
                                                }
                                                if (dotCounter == 29) {
                                                        progressMessage = "...";
                                                }
                                                if (dotCounter == 30) {
                                                        progressMessage = "..";
                                                }
                                                if (dotCounter == 31) {
                                                        progressMessage = ".";
                                                }


                                                // progressMessage is a shared global, so other
                                                // readers see the last pattern.
                                                loadingText.setText(progressMessage);
                                        }

                                }

                                // Switches the screen to its continue state and then tries the
                                // ads. Nothing moves on by itself here; the user taps continue, or
                                // a listener starts retryTimer.
                                public void onFinish() {
                                        continueButton.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.INVISIBLE);
                                        loadingText.setVisibility(View.INVISIBLE);
                                        relativeLayout.setBackgroundResource(R.drawable.background4);
                                        showAds();

                                }
                        }.start();


                } else {

                        // 2000 ms at 1000 ms per tick gives one or two ticks, showing "( 1 / 2 )"
                        // and perhaps "( 2 / 2 )" before startMainActivity.
                        splashTimer = new CountDownTimer(2000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                        dotCounter = dotCounter + 1;
                                        if (dotCounter < 10) {
                                                progressMessage = "( " + dotCounter.toString() + " / 2 )";
                                                loadingText.setText(progressMessage);

                                        }


                                }

                                public void onFinish() {
                                        startMainActivity();

                                }
                        }.start();


                }
        }


        @Override
        protected void onDestroy() {
                // A splash left before its timer ends must not show ads or move on afterwards.
                splashTimer.cancel();
                // splashTimer is assigned in both branches of onCreate, so the cancel above always
                // has a timer.
                destroyInterstitials();
                super.onDestroy();

        }
        @Override
        public void onPause()
        {
                super.onPause();

        }

        @Override
        protected void onStop() {
                // Releases the fb interstitial whenever the splash stops, which also clears its
                // loaded flag.
                destroyInterstitials();
                super.onStop();
        }
        /**
         * Checks the SDK's own loaded state, not appodealInterstitialLoaded. This is why showAds
         * can pick this path and still show nothing.
         */
        public static void showAppodealInterstitial(){
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        Appodeal.show(mainActivity, Appodeal.INTERSTITIAL);
                }
        }

        /**
         * Relies only on the flag; destroyInterstitials clears it, so a destroyed ad is not shown.
         */
        public static void showFacebookInterstitial(){
                if (facebookInterstitialLoaded) {
                        interstitialAdFacebook.show();
                }
        }

        /**
         * Static holder for ad settings; only adsEnabled has an initial value, and the other three
         * fields are not assigned in this file.
         */
        public abstract static class AdSettings {
                static String adUnitId;
                static String appName;
                static String appKey;
                static Boolean adsEnabled = true;
        }
}

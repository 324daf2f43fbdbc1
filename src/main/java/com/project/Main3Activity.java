/*
 * A screen with buttons that ask for storage and microphone permissions, a Go button that moves on
 * to MainActivity, and a banner ad. onCreate builds the banner listeners through the AdHelper
 * factories, stores them in static fields and then calls the static loadBanner. loadBanner reads
 * those fields and bannerLayout, so they must be set first. The shared appodealBannerLoaded flag
 * decides whether an fb banner follows or the banner area is hidden. The options menu handles
 * rate, share and exit.
 */
package com.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdSize;

import learn.slovenian.by.voice.and.translation.R;

import static com.project.AdHelper.*;
import static com.project.AdHelper.AdState.*;

public class Main3Activity extends AppCompatActivity {
        /**
         * Static so that the static loadBanner can pass it to showBanner; onCreate sets it before
         * the first loadBanner call.
         */
        static LinearLayout bannerLayout;
        private static AdView facebookBanner;
        private static AdListener facebookBannerListener;
        private static com.google.android.gms.ads.AdView adMobBanner;
        private static com.google.android.gms.ads.AdListener adMobBannerListener;
        public static BannerView appodealBanner;
        static BannerCallbacks appodealBannerCallbacks;

        Button goButton;
        Button microphonePermissionButton;
        Button storagePermissionButton;

        private InterstitialAd interstitialAd;
        private InterstitialAdListener interstitialListener;
        private final String logTag = "TAG=";


        /**
         * Creates the ad object for one network ("appodeal", "google" or "fb") and then calls
         * showBanner with every banner object and listener currently stored. The networks not
         * named keep whatever was stored before, which may still be null. Any other type creates
         * nothing but still reaches showBanner. A null bannerType throws a NullPointerException at
         * the first equals.
         */
        public static void loadBanner(String bannerType, Activity passActivity){
                if (bannerType.equals("appodeal")){
                        // Appodeal is initialized again on each "appodeal" call. The callbacks
                        // registered below come from the static field, so onCreate must assign it
                        // before this runs.
                        Appodeal.initialize(passActivity,AppConfig.appodealKey, Appodeal.BANNER_BOTTOM);
                        appodealBanner = Appodeal.getBannerView(passActivity);
                        Appodeal.setBannerCallbacks(appodealBannerCallbacks);
                }
                if (bannerType.equals("google")){
                        // The AdMob banner gets a fixed medium-rectangle size; the google path is
                        // not taken from onCreate.
                        adMobBanner = new com.google.android.gms.ads.AdView(passActivity);
                        adMobBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                }
                if (bannerType.equals("fb")){
                        // The fb banner takes its placement id from AppConfig.fbNativeId and a
                        // 250-high rectangle size.
                        facebookBanner = new AdView(passActivity, AppConfig.fbNativeId,com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                }
                showBanner(AppConfig.bannerPlacement,bannerType,bannerLayout, adMobBanner, adMobBannerListener, facebookBanner, facebookBannerListener);
        }


        /**
         * Finishing after the start removes this screen from the back stack, so Back from
         * MainActivity does not return here.
         */
        public void openMainActivity() {
                startActivity(new Intent(this, MainActivity.class));
                finish();
        }
        Toolbar toolbar;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_main3);

                toolbar = findViewById(R.id.toolbar888);
                toolbar.setTitle(AppConfig.appTitle);
                setSupportActionBar(toolbar);

                // rewardActivity is a shared static that bannerTimer and both loadBanner calls
                // below use. It must point at this activity before either of them runs.
                rewardActivity = this;
                // SplashActivity sets this shared flag to false; this screen sets it to true
                // before any banner is loaded.
                genericBannerFlag = true;
                storagePermissionButton = findViewById(R.id.permission5);
                microphonePermissionButton = findViewById(R.id.permission6);
                goButton = findViewById(R.id.buttonGO);
                storagePermissionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // lastPermission ends up holding the last permission handled.
                                // After this click it is READ_EXTERNAL_STORAGE, even when WRITE
                                // was the one requested.
                                lastPermission = "";
                                lastPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                if (ContextCompat.checkSelfPermission(Main3Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        // The two request codes tell the two storage requests
                                        // apart in the result callback.
                                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.WRITE_STORAGE_REQUEST_CODE);
                                } else {
                                        Toast.makeText(getApplicationContext(), "PERMISSION ALREADY GRANTED", Toast.LENGTH_LONG).show();
                                }
                                // The read check runs whatever the write check found. One click
                                // can therefore request both permissions one after the other, or
                                // show two toasts when both are granted.
                                lastPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                                if (ContextCompat.checkSelfPermission(Main3Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MainActivity.READ_STORAGE_REQUEST_CODE);
                                } else {
                                        Toast.makeText(getApplicationContext(), "PERMISSION ALREADY GRANTED", Toast.LENGTH_LONG).show();
                                }
                        }
                });
                microphonePermissionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                lastPermission = "";
                                // Runtime permissions exist from API 23. Below that,
                                // lastPermission stays "" and nothing is requested or shown.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        lastPermission = Manifest.permission.RECORD_AUDIO;
                                        // When the permission is already granted nothing happens,
                                        // with no toast as the storage button gives.
                                        if (ContextCompat.checkSelfPermission(Main3Activity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                                // Uses the same request code as the write-storage
                                                // request.
                                                requestPermission(Manifest.permission.RECORD_AUDIO, MainActivity.WRITE_STORAGE_REQUEST_CODE);
                                        }
                                }
                        }
                });
                goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                openMainActivity();
                        }
                });


                // One-shot timer of 100 ms whose finish shows the Appodeal bottom banner in
                // rewardActivity. It is not started in this file; it is handed to
                // appodealBannerCallbacks below.
                bannerTimer = new CountDownTimer(100,50) {
                        @Override
                        public void onTick(long l) {
                        }
                        @Override
                        public void onFinish() {
                                Appodeal.show(rewardActivity, Appodeal.BANNER_BOTTOM);


                        }
                };


                // The listeners must exist before loadBanner, which reads these static fields.
                // testMode is the shared flag that SplashActivity sets to false.
                adMobBannerListener = googleBannerListener(testMode);
                facebookBannerListener = facebookBannerListener(testMode,null);
                appodealBannerCallbacks = appodealBannerCallbacks(testMode,bannerTimer,null);


                bannerLayout = findViewById(R.id.bannerADS333);
                // The area is shown first and hidden below when appodealBannerLoaded is false.
                bannerLayout.setVisibility(View.VISIBLE);
                //initializing primary banner
                loadBanner("appodeal",rewardActivity);

                // SplashActivity sets appodealBannerLoaded to true in its onCreate, so arriving
                // from the splash loads the fb banner right after the Appodeal one.
                if (appodealBannerLoaded) {
                        loadBanner("fb",rewardActivity);
                } else {
                        bannerLayout.setVisibility(View.GONE);
                }



                if (appodealBannerLoaded) {
                        // The Audience Network SDK is initialized before the InterstitialAd object
                        // is built.
                        AudienceNetworkAds.initialize(this);
                        interstitialAd = new InterstitialAd(this,AppConfig.fbInterstitialId);
                        interstitialListener = new InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial ad displayed callback
                                        Log.e(logTag, "facebook Interstitial ad displayed.");
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                        // Interstitial dismissed callback
                                        Log.e(logTag, "facebook Interstitial ad dismissed.");
                                        // Closing the interstitial leads to the same place as the
                                        // Go button.
                                        openMainActivity();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                        // Ad error callback
                                        Log.e(logTag, "facebook Interstitial ad failed to load: " + adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        Log.d(logTag, "facebook Interstitial ad is loaded and ready to be displayed!");

                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                        // Ad clicked callback
                                        Log.d(logTag, "facebook Interstitial ad clicked!");
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                        // Ad impression logged callback
                                        Log.d(logTag, "facebook Interstitial ad impression logged!");
                                }
                        };

                }
        }

        @Override
        protected void onDestroy() {
                // The fb banner holds native ad resources until it is destroyed.
                if (facebookBanner != null) {
                        // destroy does not clear the static field, so the reference to the
                        // destroyed view stays until loadBanner("fb") replaces it.
                        facebookBanner.destroy();
                }
                super.onDestroy();
        }


        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.menu_main, menu);

                // Three items of menu_main are hidden on this screen; rate, share and exit stay
                // usable.
                menu.findItem(R.id.action_download_first).setVisible(false);
                menu.findItem(R.id.action_download_second).setVisible(false);
                menu.findItem(R.id.action_topup_credit).setVisible(false);
                return true;
        }
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                int id = item.getItemId();
                // appStore picks the store for the rate action. Any value other than "google" or
                // "samsung" makes rate do nothing.
                String appStore = String.valueOf(AppConfig.appStore);

                if (appStore.equals("google")){
                        if (id == R.id.action_rate) {
                                // appPackageName is the shared field that SplashActivity fills
                                // from AppConfig.appPackage.
                                openPlayStore(getApplicationContext(),appPackageName);
                        }
                }

                if (appStore.equals("samsung")){
                        if (id == R.id.action_rate) {
                                openSamsungStore(getApplicationContext(),appPackageName);
                        }
                }
                if (id == R.id.action_exit) {
                        // Exit finishes only this activity.
                        finish();
                }

                if (id == R.id.action_share_appli) {
                        // Shares the package name with the text of R.string.txt7, using the shared
                        // appContext that SplashActivity sets.
                        share(appContext,appPackageName,getResources().getString(R.string.txt7));
                }


                // Handled items still fall through to the superclass, and its result is returned.
                return super.onOptionsItemSelected(item);
        }
        /**
         * Checks again and requests the single permission with accessCode, which the result
         * callback receives. Both branches make the same request, so the rationale check changes
         * nothing here. Nothing is requested when the permission is already granted.
         */
        private void requestPermission(String permission, Integer accessCode) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                ActivityCompat.requestPermissions(this, new String[]{permission}, accessCode);
                        } else {
                                ActivityCompat.requestPermissions(this, new String[]{permission}, accessCode);
                        }
                }

        }

}

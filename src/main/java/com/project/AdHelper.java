/*
 * Creates ad SDK listeners and starts banner and interstitial loads for Google Mobile Ads,
 * Facebook Audience Network and Appodeal, and opens share and store intents. State is shared
 * through the static fields of the nested AdState class. The factory callbacks write load flags
 * and the loaded Google interstitial there, and showBanner and loadInterstitial read
 * AdState.testMode, appContext and mainActivity, so those must be set before either is called.
 * Callers build listeners with the factory methods and pass them to showBanner or
 * loadInterstitial, where a selector string decides which networks' load calls run. Timers passed
 * to the factories are started on dismissal, load or failure, so the caller can schedule the next
 * show or a retry.
 */
package com.project;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
abstract class AdHelper {

      /**
       * Request from the latest loadInterstitial call; each load path builds a new one and
       * overwrites this field.
       */
      static AdRequest  interstitialAdRequest;
      /**
       * Request from the latest Google banner load in showBanner; it is replaced on every such
       * call.
       */
      static AdRequest  bannerAdRequest;


    /**
     * Builds one FullScreenContentCallback per call, and every ad loaded through the returned
     * callback shares it. testmode only gates logging, but it is unboxed inside the callbacks, so
     * it must not be null. Either timer may be null, and then that event starts nothing.
     */
    public static InterstitialAdLoadCallback googleInterstitialLoadCallback(Boolean testmode , CountDownTimer interstitialTimer , CountDownTimer retryTimer){
        FullScreenContentCallback fullScreenContentCallback  =   new FullScreenContentCallback(){
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("TAG1=", "google Interstitial Ad was clicked");
            }

            // The loaded flag is cleared because a shown Google interstitial cannot be shown
            // again; a new one has to be loaded.
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                AdState.googleInterstitialLoaded = false ;
                Log.d("TAG1=", "google Interstitial Ad Dismissed FullScreen Content");
                // Starting interstitialTimer on dismissal lets the caller wait a set time before
                // the next interstitial.
                if(interstitialTimer != null){
                    interstitialTimer.start();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("TAG1=", "google Interstitial Ad Failed To Show FullScreen Content");
                // The loaded flag stays as it was after a failed show; only retryTimer is started.
                if(retryTimer != null){
                    retryTimer.start();
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("TAG1=", "google Interstitial Ad Impression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("TAG1=", "google Interstitial Ad Showed FullScreen Content");
            }
        } ;
        return  new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the flag on failure tells readers of AdState not to show
                // AdState.googleInterstitialAd, which may still hold an older ad.
                AdState.googleInterstitialLoaded = false ;
                if(testmode){
                    Log.d("TAG1=", "google Interstitial ad Failed to load");
                }
            }
            @Override
            public void onAdLoaded(InterstitialAd googleInterstitialAd) {
                AdState.googleInterstitialAd = googleInterstitialAd ;
                AdState.googleInterstitialLoaded = true ;
                // Attaching the shared callback here means dismissal and show-failure events reach
                // the timers for every ad this callback loads.
                AdState.googleInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                if(testmode){
                    Log.d("TAG1=", "google Interstitial ad loaded successfully");
                }
            }
        } ;
    }


    /**
     * Banner flow: validate the company, register the Facebook test device in test mode, make the
     * layout visible, then load and attach the matching banner view. Only "google" and "fb" have
     * load branches; "appodeal" passes validation but this method loads nothing for it. Both
     * banner views may be passed, and only the one whose company matches is used.
     */
    public static  void showBanner(String unitId ,
                                   String whichCompany ,
                                   LinearLayout bannerLayout ,
                                   com.google.android.gms.ads.AdView googleBanner ,
                                   AdListener googleListener ,
                                   com.facebook.ads.AdView facebookBanner ,
                                   com.facebook.ads.AdListener facebookListener)
    {
        // Validation only shows a Toast and returns; an unknown company goes on and matches no
        // branch below, so only the layout is made visible.
        AdHelper.validateBannerCompany(whichCompany);


        // The nested check avoids unboxing a null Boolean. The google branch below unboxes
        // AdState.testMode directly, so it must be set when whichCompany is "google".
        if(AdState.testMode != null) { if(AdState.testMode){
            AdSettings.addTestDevice("e855e5ed-67ff-4726-baef-3f768e22507f");
        } }


        if(bannerLayout != null) {
            bannerLayout.setVisibility(View.VISIBLE);
        }



        // String.valueOf turns a null company into the text "null", which matches neither branch.
        if(googleBanner != null && "google".equals(String.valueOf(whichCompany))) {

            // In test mode a fixed unit id replaces unitId; otherwise both branches are the same.
            // The unit id is set before loadAd because a Google AdView needs it to load.
            if(AdState.testMode) {
                googleBanner.setVisibility(View.VISIBLE);
                bannerAdRequest = new AdRequest.Builder().build();
                googleBanner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            }else{
                googleBanner.setVisibility(View.VISIBLE);
                bannerAdRequest = new AdRequest.Builder().build();
                googleBanner.setAdUnitId(unitId);
            }

            googleBanner.loadAd(bannerAdRequest);
            googleBanner.setAdListener(googleListener);
            // googleBanner must not already have a parent, since ViewGroup.addView throws
            // IllegalStateException for a child that has one.
            bannerLayout.addView(googleBanner);
        }

        // The Facebook view is added before its load starts, and the listener is passed in the
        // load config, not set on the view.
        if(facebookBanner != null &&  "fb".equals(String.valueOf(whichCompany))) {
            facebookBanner.setVisibility(View.VISIBLE);
            bannerLayout.addView(facebookBanner);
            facebookBanner.loadAd(facebookBanner.buildLoadAdConfig()
                    .withAdListener(facebookListener)
                    .build());
        }

    }

    public static  void share(Context context , String packageName , String shareSubject){
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets this start from a non-Activity context such as an application context,
        // which otherwise throws. startActivity is not wrapped, so ActivityNotFoundException
        // reaches the caller if no app handles ACTION_SEND.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + packageName;
        // Subject example: shareSubject "Try this" and packageName "com.example.app" give "Try
        // this(com.example.app)".
        String shareSub = shareSubject+"("+packageName+")";
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(intent);
    }


    /**
     * Accepts seven values: google_only, fb_only, all, google+fb, appodeal_only, google+appodeal
     * and fb+appodeal. Any other value only shows a Toast through AdState.appContext, which must
     * be set, and the method returns normally.
     */
    public static void validatePriority(String priority){
        if(!"google_only".equals(priority) && !"fb_only".equals(priority) && !"all".equals(priority) && !"google+fb".equals(priority) && !"appodeal_only".equals(priority) && !"google+appodeal".equals(priority) && !"fb+appodeal".equals(priority) ) {
            Toast.makeText(AdState.appContext , "Please choose priority 1 , it is incorrect", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts only "google", "fb" and "appodeal"; any other value, null included, shows a Toast
     * and returns normally.
     */
    public static void validateBannerCompany(String company){
        if(!"google".equals(company) && !"fb".equals(company) && !"appodeal".equals(company)) {
            Toast.makeText(AdState.appContext , "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();
        }
    }


    public static  void openPlayStore(Context context , String packageName){
        AdHelper.startIntentWithFallback("market://details?id=", "http://play.google.com/store/apps/details?id=" , context , packageName);
    }

    /**
     * The scheme URL opens the store app; the browser URL is used only when no activity handles
     * the scheme.
     */
    public static void startIntentWithFallback(String scheme, String browser , Context context , String appPackageName) {
        try {
            // The package name is appended without encoding, so it must already be valid in a URI.
            Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(scheme + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent) ;
        } catch (ActivityNotFoundException exception) {
            // If this fallback also finds no activity, its ActivityNotFoundException is not caught
            // and reaches the caller.
            Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(browser + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same fallback pattern as openPlayStore, with the Samsung store's app link and its web page.
     */
    public static void openSamsungStore(Context context , String appPackageName){
        AdHelper.startIntentWithFallback(
                "samsungapps://ProductDetail/",
                "http://www.samsungapps.com/appquery/appDetail.as?appId=" , context , appPackageName);
    }



    /**
     * priorityType selects the networks to load. all and google+fb load Google and Facebook,
     * google_only loads Google, fb_only loads Facebook, google+appodeal loads Google and
     * initializes Appodeal, fb+appodeal loads Facebook and initializes Appodeal, and appodeal_only
     * only initializes Appodeal. Branches that touch Facebook also need facebookInterstitialAd to
     * be non-null, so a null ad with all or google+fb loads nothing, not even Google. Results
     * arrive through the passed callbacks, which update the flags in AdState.
     */
    public static void loadInterstitial(String unitId ,  Context context ,   String priorityType , InterstitialAd googleInterstitialAd ,
                                        InterstitialAdLoadCallback googleInterstitialLoadCallback,
                                        com.facebook.ads.InterstitialAd facebookInterstitialAd,
                                        InterstitialAdListener facebookInterstitialAdListener)
    {
        // An unknown priority only shows a Toast, then matches no branch, so nothing loads.
        AdHelper.validatePriority(priorityType);

        // AdState.testMode is unboxed here, so it must be set before any call.
        if(AdState.testMode){
            AdSettings.addTestDevice("e71127ef-372b-40aa-af9b-2c6d88ad6a32");
        }

        // googleInterstitialAd is not read: the first load has none yet, and the load result
        // arrives through the callback.
        if(facebookInterstitialAd != null && "all".equals(String.valueOf(priorityType))){

            // In test mode a fixed unit id replaces unitId; the same swap is repeated in each
            // Google branch below.
            if(AdState.testMode){
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", interstitialAdRequest, googleInterstitialLoadCallback);
            }else{
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, unitId, interstitialAdRequest, googleInterstitialLoadCallback);
            }

            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialAdListener)
                            .build());

        }

        // Unlike the combined branches, this one does not need facebookInterstitialAd, so Google
        // loads even when it is null.
        if("google_only".equals(String.valueOf(priorityType))) {
            if(AdState.testMode){
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", interstitialAdRequest, googleInterstitialLoadCallback);
            }else{
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, unitId, interstitialAdRequest, googleInterstitialLoadCallback);
            }

        }

        if(facebookInterstitialAd != null && "fb_only".equals(String.valueOf(priorityType))) {
                facebookInterstitialAd.loadAd(
                        facebookInterstitialAd.buildLoadAdConfig()
                                .withAdListener(facebookInterstitialAdListener)
                                .build());
        }

        if(facebookInterstitialAd != null && "google+fb".equals(String.valueOf(priorityType))) {

            if(AdState.testMode){
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", interstitialAdRequest, googleInterstitialLoadCallback);
            }else{
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, unitId, interstitialAdRequest, googleInterstitialLoadCallback);
            }
            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialAdListener)
                            .build());

        }

        if("google+appodeal".equals(String.valueOf(priorityType))) {

            if(AdState.testMode){
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", interstitialAdRequest, googleInterstitialLoadCallback);
            }else{
                interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, unitId, interstitialAdRequest, googleInterstitialLoadCallback);
            }
            // Appodeal takes AdState.mainActivity and AppConfig.appodealKey rather than the
            // context and unitId parameters, so mainActivity must be set for any Appodeal
            // priority. This method does not register Appodeal callbacks.
            Appodeal.initialize(AdState.mainActivity, AppConfig.appodealKey,Appodeal.INTERSTITIAL);

        }


        // Facebook is loaded before Appodeal is initialized; a null facebookInterstitialAd skips
        // both.
        if(facebookInterstitialAd != null && "fb+appodeal".equals(String.valueOf(priorityType))) {
            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialAdListener)
                            .build());
            Appodeal.initialize(AdState.mainActivity, AppConfig.appodealKey,Appodeal.INTERSTITIAL);
        }


        if("appodeal_only".equals(String.valueOf(priorityType))) {
            Appodeal.initialize(AdState.mainActivity, AppConfig.appodealKey,Appodeal.INTERSTITIAL);
        }
    }


    /**
     * A successful load starts bannerTimer, and a failed load or a failed show starts retryTimer.
     * The other events only log. testMode is unboxed in each event, so it must not be null, and
     * AdState.appodealBannerLoaded is never written here.
     */
    public static BannerCallbacks appodealBannerCallbacks(Boolean testMode , CountDownTimer bannerTimer , CountDownTimer retryTimer){
        return new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad loaded successfully");
                }
                if(bannerTimer != null){
                    bannerTimer.start();
                }
            }

            @Override
            public void onBannerFailedToLoad() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad failed to load");
                }
                if(retryTimer != null){
                    retryTimer.start();
                }
            }

            @Override
            public void onBannerShowFailed() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad show failed");
                }
                if(retryTimer != null){
                    retryTimer.start();
                }
            }

            @Override
            public void onBannerClicked() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad clicked");
                }
            }

            @Override
            public void onBannerExpired() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad expired");
                }

            }

            @Override
            public void onBannerShown() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal banner ad shown successfully");
                }
            }
        } ;
    }


    /**
     * Only onInterstitialLoaded changes state, setting AdState.appodealInterstitialLoaded to true;
     * none of these callbacks clears it. The other events only log when testMode is true, and
     * testMode must not be null.
     */
    public static InterstitialCallbacks appodealInterstitialCallback(Boolean testMode){
        return new InterstitialCallbacks() {
            public void onInterstitialLoaded(boolean isPrecache) {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad loaded successfully");
                }
                AdState.appodealInterstitialLoaded = true ;
            }

            public void onInterstitialFailedToLoad() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial failed to load");
                }
            }

            public void onInterstitialShown() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad shown");
                }
            }

            @Override
            public void onInterstitialShowFailed() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad showing failed");
                }

            }

            public void onInterstitialExpired() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad expired");
                }
            }

            public void onInterstitialClosed() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad closed");
                }

            }

            public void onInterstitialClicked() {
                if(testMode){
                    Log.e("TAG1 = ", "appodeal Interstitial Ad clicked");
                }
            }
        } ;
    }


    /**
     * Only onError changes anything, starting retryTimer when it is non-null. A load success does
     * not start a timer, so the caller gets no signal to refresh the banner.
     */
    public static com.facebook.ads.AdListener facebookBannerListener(Boolean testMode , CountDownTimer retryTimer){
        return new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                if(testMode){
                    Log.e("TAG1=", "facebook banner ad error = " +adError.getErrorMessage() );
                }
                if(retryTimer != null){
                    retryTimer.start();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(testMode){
                    Log.e("TAG1=", "facebook banner ad loaded successfully");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(testMode){
                    Log.e("TAG1=", "facebook banner ad clicked");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if(testMode){
                    Log.e("TAG1=", "facebook banner ad on logging impression");
                }
            }
        } ;
    }


    /**
     * Keeps AdState.facebookInterstitialLoaded in step with the ad: true after a load, false after
     * an error or a dismissal. Unlike the Google interstitial callback, no timer is started on
     * dismissal, so the caller must schedule the next load itself.
     */
    public static InterstitialAdListener facebookInterstitialListener(Boolean testMode , CountDownTimer retryTimer){
        return new com.facebook.ads.InterstitialAdListener() {

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                if(testMode){
                    Log.e("TAG1=", "facebook Interstitial ad failed to load: " +adError.getErrorMessage());
                }
                AdState.facebookInterstitialLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(testMode){
                    Log.d("TAG1=", "facebook Interstitial ad loaded successfully");
                }
                AdState.facebookInterstitialLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(testMode){
                    Log.d("TAG1=", "facebook Interstitial ad clicked!");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if(testMode){
                    Log.d("TAG1=", "facebook Interstitial ad impression logged!");
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if(testMode){
                    Log.e("TAG1=", "facebook Interstitial ad displayed.");
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdState.facebookInterstitialLoaded = false;
                if(testMode){
                    Log.e("TAG1=", "facebook Interstitial ad dismissed.");
                }
            }
        } ;
    }

    /**
     * Every event only logs, and only when testMode is true; a load failure starts no retry.
     */
    public static AdListener googleBannerListener(Boolean testMode){
        return new AdListener() {
            @Override
            public void onAdClicked() {
                if(testMode){
                    Log.e("TAG1=", "google banner ad clicked" );
                }
            }

            @Override
            public void onAdClosed() {
                if(testMode){
                    Log.e("TAG1=", "google banner ad closed" );
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if(testMode){
                    Log.e("TAG1=", "google banner ad failed to load error=" +loadAdError.getMessage() );
                }

            }

            @Override
            public void onAdImpression() {

                if(testMode){
                    Log.e("TAG1=", "google banner ad impression" );
                }
            }

            @Override
            public void onAdLoaded() {

                if(testMode){
                    Log.e("TAG1=", "google banner ad loaded successfully" );
                }

            }

            @Override
            public void onAdOpened() {

                if(testMode){
                    Log.e("TAG1=", "google banner ad opened " );
                }

            }

        };
    }









    /**
     * Static holder shared by the helpers above. Boolean fields that are not initialized stay null
     * until written, so reading one with auto-unboxing before then throws NullPointerException.
     */
    public abstract static class  AdState{
        /**
         * Read by showBanner, loadInterstitial and the log checks; it must be set before those
         * run.
         */
        public static Boolean testMode  ;
        /**
         * Passed to Appodeal.initialize by every Appodeal priority in loadInterstitial.
         */
        public static Activity mainActivity ;
        public static Activity bannerActivity ;
        public static Activity interstitialActivity ;
        public static Activity rewardActivity  ;
        /**
         * Used as the context for the validation Toasts.
         */
        public static Context appContext ;
        public static Intent storeIntent ;
        public static Intent sendIntent ;
        public static Intent viewIntent ;
        public static String progressMessage ;
        public static String appName ;
        /**
         * Fixed ids 1, 3 and 4; being final, they cannot be reassigned.
         */
        public static final Integer bannerLayoutId = 1 ;
        public static final Integer interstitialLayoutId = 3 ;
        public static final Integer rewardLayoutId = 4 ;
        public static String lastPermission ;
        public static String shareSubject ;
        public static Integer bannerSize ;
        public static Integer interstitialSize ;
        public static String appPackageName ;
        /**
         * Set to true only by the Appodeal interstitial callback; null until its first load.
         */
        public static Boolean appodealInterstitialLoaded ;
        /**
         * Written by the Facebook interstitial listener: true after a load, false after an error
         * or a dismissal.
         */
        public static Boolean facebookInterstitialLoaded ;
        /**
         * Holds the latest Google interstitial from the load callback; each successful load
         * replaces it.
         */
        static InterstitialAd googleInterstitialAd = null ;
        /**
         * Set by the Google interstitial callbacks: true on load, false on a failed load or a
         * dismissal.
         */
        public static Boolean googleInterstitialLoaded ;
        static Boolean flagU = false ;
        public static Boolean flagV = false ;
        static Boolean flagW = false ;
        static CountDownTimer retryTimer ;
        /**
         * Each CountDownTimer is started by the callbacks only if the caller passes it to a
         * factory method.
         */
        static CountDownTimer interstitialTimer ;
        static CountDownTimer bannerTimer ;
        public static Boolean appodealBannerLoaded  ;
        public static Boolean genericBannerFlag = false ;

    }



}

/*
 * Static settings that the activities read directly: ad network ids and placement names, the title
 * and label shown in the app, the package name used for store and share actions, and which store
 * the rate menu item opens. Nothing here is validated; each value is used exactly as written.
 */
package com.project;

public abstract class AppConfig {
                static String fbBannerId = "YOUR_FB_BANNER_ID";
                static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_ID";
                static String fbNativeId = "YOUR_FB_NATIVE_ID";
                static String appTitle = "Slovenian by voice";
                static String rewardPlacement = "";
                static String nativePlacement = "";
                static String appPackage = "learn.slovenian.by.voice.and.translation";

                /**
                 * Passed unchanged to showBanner from Main3Activity.loadBanner; the two
                 * interstitial and banner placements are the only placement fields read in the
                 * code shown.
                 */
                static String videoPlacement = "";
                static String appodealKey = "YOUR_APPODEAL_APP_KEY";
                static String appLabel = "Slovenian";
                static Integer appodealAdType = 1;
                static String bannerPlacement = "";
                static String interstitialPlacement = "";
                // store used by the rate action: "google" or "samsung"
                static String appStore = "google";
}

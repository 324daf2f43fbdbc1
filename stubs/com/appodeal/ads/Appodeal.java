// Stand-in for the Appodeal SDK, which no registry serves. Written from its callers in com.project:
// it serves no ads; a load reports success on the main looper, and a show reports it was shown.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_BOTTOM = 8;
    private static final String TAG = "Appodeal";
    private static final Set<Integer> loaded = new HashSet<>();
    private static boolean testing;
    private static InterstitialCallbacks interstitialCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static BannerView bannerView;

    public static void setTesting(boolean testing) {
        Appodeal.testing = testing;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void initialize(Activity activity, String appKey, int adType) {
        Log.i(TAG, "initialize " + appKey + " type " + adType + (testing ? " (testing)" : ""));
        // The real SDK fetches ads over the network and can report failures. This stub instead
        // reports a successful load on the next main-looper pass, so the failed-to-load callbacks
        // are never called from here.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(adType);
            if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
            if (adType == BANNER_BOTTOM && bannerCallbacks != null) {
                bannerCallbacks.onBannerLoaded(50, false);
            }
        });
    }

    public static boolean isLoaded(int adType) {
        return loaded.contains(adType);
    }

    public static BannerView getBannerView(Activity activity) {
        bannerView = new BannerView(activity);
        bannerView.setVisibility(View.GONE);
        return bannerView;
    }

    public static void show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return;
        }
        Log.i(TAG, "show type " + adType);
        if (adType == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
        }
        if (adType == BANNER_BOTTOM && bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
            if (bannerCallbacks != null) {
                bannerCallbacks.onBannerShown();
            }
        }
    }
}

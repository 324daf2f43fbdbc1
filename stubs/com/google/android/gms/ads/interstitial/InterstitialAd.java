// Stand-in for Google Mobile Ads' interstitial, which no registry serves: it serves no ad; a load
// reports success on the main looper, and show reports the ad shown to its full-screen callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "interstitial " + adUnitId + " loaded");
            loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Never calls onAdDismissedFullScreenContent, which the library calls once the user closes the
     * ad.
     */
    public void show(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shown");
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}

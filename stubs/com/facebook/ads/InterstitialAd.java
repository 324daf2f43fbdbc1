// Stand-in for the Audience Network SDK's interstitial, which no registry serves: it serves no ad;
// a load reports success on the main looper, and show reports the ad displayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        // Always reports a load without fetching an ad; the SDK can call onError instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                Log.i("AudienceNetwork", "interstitial " + placementId + " loaded");
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        Log.i("AudienceNetwork", "interstitial " + placementId + " shown");
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        Log.i("AudienceNetwork", "interstitial " + placementId + " destroyed");
        loaded = false;
        listener = null;
    }
}

// Stand-in for the Audience Network SDK's banner view, which no registry serves: an empty view
// whose load reports success on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(adSize.height);
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        // Always reports success without fetching; the SDK can call onError instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AudienceNetwork", "banner " + placementId + " loaded");
            if (config.listener != null) {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        Log.i("AudienceNetwork", "banner " + placementId + " destroyed");
    }
}

// Stand-in for the Appodeal SDK's interstitial callbacks: the events that AdHelper handles.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClosed();

    void onInterstitialClicked();

    void onInterstitialExpired();
}

// Stand-in for Google Mobile Ads' load error, handed to onAdFailedToLoad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

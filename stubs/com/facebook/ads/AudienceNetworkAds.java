// Stand-in for the Audience Network SDK's entry point: there is no network to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which starts its initialization.
     */
    public static void initialize(Context context) {
    }
}

// Stand-in for Google Mobile Ads' banner sizes: the one the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Only the height is kept; the library's size is 300 by 250.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

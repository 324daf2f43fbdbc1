// Stand-in for the Audience Network SDK's banner sizes: the one the app asks for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

// Stand-in for the Appodeal SDK's banner view: an empty view that Appodeal.show makes visible.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
    }
}

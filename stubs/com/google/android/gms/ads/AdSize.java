// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width in dp; 50 dp high, 90 dp from a tablet width (728 dp) up.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}

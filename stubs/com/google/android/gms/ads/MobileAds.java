// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// initialization finishes at once with no ad adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Reports an empty adapter status map on the main thread.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the SDK, nothing is set up before the listener runs.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(Collections::emptyMap));
    }
}

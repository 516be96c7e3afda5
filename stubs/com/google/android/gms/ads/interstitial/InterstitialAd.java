// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// every load answers "no fill", so no instance ever reaches the app.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // The SDK requests an ad at this point; this stub ignores all arguments.
        NoFill.post(loadCallback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}

// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// full-screen ad events, all no-ops unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

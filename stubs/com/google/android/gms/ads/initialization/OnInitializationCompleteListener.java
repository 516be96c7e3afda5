// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// told when MobileAds.initialize finishes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}

/*
 * A single callback carries the ad and two flags, so implementers branch on isAdReady and
 * isAdClose.
 */
package listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Told by BaseActivity how the interstitial ad stands: ready after a load, closed after dismissal.
 */
public interface AdListener {
    void onAdStatusChanged(InterstitialAd interstitialAd, boolean isAdReady, boolean isAdClose);
}

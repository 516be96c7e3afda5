/*
 * A single callback carries the ad and both flags, so implementers branch on isLoaded and
 * isRewarded instead of having separate methods.
 */
package listeners;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Told by BaseActivity how the rewarded ad stands: loaded, or rewarded (also sent when loading
 * failed, so a flow that waits on the ad goes on).
 */
public interface RewardedListener {
    void onRewardedStateChanged(RewardedAd rewardedAd, boolean isLoaded, boolean isRewarded);
}

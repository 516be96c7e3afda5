// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * Has no members, unlike the SDK's RewardItem, which gives getAmount and getType.
 */
public interface RewardItem {
}

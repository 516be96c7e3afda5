/*
 * Loads an app open ad and shows it when the process lifecycle reports onStart, which happens as
 * the app as a whole comes to the foreground. The activity callbacks only keep currentActivity
 * pointing at the activity most recently started or resumed, and the shown ad is displayed over
 * that activity. A held ad is used only if it loaded less than four hours ago; otherwise a fresh
 * request is made. Dismissing an ad clears it and loads the next one, so an ad is waiting for the
 * following return.
 */
package com.fennodex.ralrimex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.fennodex.ralrimex.activities.MyApplication;

import app.babyname.support.AppUtils;

import java.util.Date;

/**
 * Tracks the current activity through the application's lifecycle callbacks and shows a held app
 * open ad when onStart() fires.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Null until the first load succeeds; set back to null only when an ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final MyApplication application;
    /**
     * Set to null when any activity is destroyed, until the next one starts or resumes.
     */
    private Activity currentActivity;

    /**
     * Time of the last successful load, in milliseconds since the epoch.
     */
    private long loadTime = 0;
    /**
     * Static, so all instances share it; set when an ad appears and reset only on dismissal.
     */
    private static boolean isShowing = false;

    /**
     * Constructor.
     *
     * @param myApplication MyApplication
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // These callbacks keep currentActivity up to date, while the process observer below
        // triggers showing.
        this.application.registerActivityLifecycleCallbacks(this);

        // The process lifecycle gets onStart when the app's first activity starts and again each
        // time the app comes back from the background, not on switches between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Request an ad
     */
    public void loadAd() {

        // A held ad that is still under four hours old is kept and no request is made; a stale one
        // gets replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when a app open ad has loaded.
                        AppUtils.logDebug( "AppOpenAds onAdLoaded");
                        AppOpenManager.this.appOpenAd = ad;
                        // Marks when the four-hour age count starts.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    // A failure leaves the previous ad and time unchanged; the next
                    // showAdIfAvailable call requests again if no fresh ad is held.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        AppUtils.logDebug("AppOpenAds onAdFailedToLoad Error Code: "
                                + loadAdError.getCode()
                                + " Error Message: "
                                + loadAdError.getMessage());
                    }
                };

        AdRequest request = createAdRequest();

        AppOpenAd.load(
                this.application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                1, this.loadCallback);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad was loaded less than n hours ago.
     *
     * @param numHours long
     * @return true or false
     */
    private boolean wasLoadedWithin(long numHours) {
        // Example: an ad loaded at 10,000,000 ms and checked at 20,000,000 ms gives 10,000,000,
        // which is below 4 × 3,600,000 = 14,400,000, so with numHours 4 the result is true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     *
     * @return true or false
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * If no fresh ad is held or one is showing, it calls loadAd instead, so on the app's first
     * start there is usually nothing to show and the load prepares the next return.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowing && isAdAvailable()) {
            AppUtils.logDebug( "AppOpenAds Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false .
                            AppUtils.logDebug( "AppOpenAds onAdDismissedFullScreenContent");
                            AppOpenManager.this.appOpenAd = null;
                            isShowing = false;

                            // Requests the replacement at once, so an ad is ready the next time
                            // the app comes to the foreground.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show keeps the ad and leaves isShowing false, so the next
                            // onStart tries the same ad again while it is under four hours old.
                            AppUtils.logDebug( "AppOpenAds onAdFailedToShowFullScreenContent Error Code: "
                                    + adError.getCode()
                                    + " Error Message: "
                                    + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppUtils.logDebug( "AppOpenAds onAdShowedFullScreenContent");
                            // Blocks further shows until dismissal resets it.
                            isShowing = true;
                        }
                    };

            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown over the activity most recently started or resumed, as recorded by the
            // activity callbacks.
            this.appOpenAd.show(this.currentActivity);

        } else {
            AppUtils.logDebug( "AppOpenAds Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // Each time the app comes to the foreground, this either shows a held ad or starts a load.
        showAdIfAvailable();
        AppUtils.logDebug("AppOpenAds onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, even one that is not the current one.
        currentActivity = null;
    }
}

/*
 * Base activity that the app's screens extend to get a saved language, screenshot blocking, a
 * toolbar with animated back navigation, a blocking progress dialog, a prompt that sends the user
 * to app settings, and ad handling. Banner ads go through the shared MyBannerAdsManager. It loads
 * into any adViewContainer in the layout on every onResume and observes this activity's lifecycle.
 * Interstitial and rewarded ads each keep an ad field and a boolean flag that static nested
 * callback classes write, and those classes report each change to the listener given at load time.
 * A subclass calls loadInterstitialAd or loadRewardedAd first, then calls the matching show method
 * once its listener reports a ready ad.
 */
package com.fennodex.ralrimex.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import listeners.AdListener;
import listeners.RewardedListener;

import app.babyname.support.LocaleHelper;
import app.babyname.support.PrefsManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.ads.MyBannerAdsManager;

import java.util.Map;
import java.util.Objects;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds only the dialog from the latest showProgressDialog call, since each call builds a new
     * one and overwrites this reference.
     */
    private Dialog progressDialog;
    
    // Interstitial Ad
    private AdListener interstitialCallback;

    /**
     * Package-private so the static nested callbacks can write it; null until a load succeeds, and
     * set back to null when the ad is shown or fails to show.
     */
    InterstitialAd interstitialAd = null;
    /**
     * Set true when an ad loads and false on load failure, show or show failure;
     * loadInterstitialAd sends a request only while this is false and interstitialAd is null.
     */
    boolean interstitialLoading = false;

    // Rewarded Ad
    private RewardedListener rewardedCallback;

    /**
     * Package-private for the static rewarded callbacks; null until a load succeeds and cleared
     * again on show or show failure.
     */
    RewardedAd rewardedAd = null;
    /**
     * Follows the same rules as interstitialLoading, for the rewarded ad.
     */
    boolean rewardedLoading = false;

    /**
     * Set in onResume only when the layout has an adViewContainer; onDestroy checks the same view
     * before removing it as an observer.
     */
    private MyBannerAdsManager bannerAdsManager;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Navigation click handler for setupToolbar; it runs the normal back behaviour and then plays
     * the same slide-right pair as applyBackTransition.
     */
    private void goBack(View view) {
        onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Wraps the base context in one built for the saved language code before any resources are
     * read, so every screen that extends this class loads its strings in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        log("attachBaseContext Called BaseActivity");

        String locale = PrefsManager.getInstance(newBase).getString("languageCode");
        // A blank saved value falls back to English; because of the trim, a value of only spaces
        // also counts as blank.
        if (locale.trim().isEmpty()) {
            locale = "en";
        }

        log("Locale: " + locale);

        Context context = LocaleHelper.createLocalizedContext(newBase, locale);
        super.attachBaseContext(context);
    }

    protected void setToolbarNavigationIcon(Toolbar toolbar, int drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    /**
     * Hides the keyboard for the window that holds the given view; a null view does nothing.
     */
    public void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The toolbar must contain a tv_toolbar_title view, because the title is set on it directly;
     * padding is then cleared on all four sides.
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        AppCompatTextView txtTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        txtTitle.setText(title);
        toolbar.setNavigationOnClickListener(this::goBack);
        toolbar.setPadding(0, 0, 0, 0);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Re-applies the day/night setting to this activity; onCreate forces MODE_NIGHT_NO, so this
     * keeps the light theme.
     */
    public void refreshDelegate() {
        if (getDelegate() != null) {
            getDelegate().applyDayNight();
        }
    }

    private static void runAdInitializers(InitializationStatus appInitStatus) {
        Map<String, AdapterStatus> statusMap = appInitStatus.getAdapterStatusMap();
        for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
            entry.getValue().getInitializationState();
        }
    }

    /**
     * Returns true for an active network that is connected or still connecting, so a load may be
     * tried on a link that is not up yet; with no active network it returns false.
     */
    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window's content out of screenshots, screen recordings and
        // non-secure displays, for every activity that extends this class.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Forces light mode for the whole app, whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        //Initiate Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
            // Runs when the SDK reports that initialization is done, passing the status of each
            // mediation adapter.
            runAdInitializers(initializationStatus);
        });
    }

    @Override
    protected void onDestroy() {
        // Uses the same view check as onResume, so the observer is removed only where it was
        // added.
        if (findViewById(R.id.adViewContainer) != null) {
            getLifecycle().removeObserver(bannerAdsManager);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a new banner is requested each time the screen comes back to
        // the front; the manager is one shared instance, so here it is pointed at this activity's
        // container.
        if (findViewById(R.id.adViewContainer) != null) {
            FrameLayout frameLayout = findViewById(R.id.adViewContainer);

            bannerAdsManager = MyBannerAdsManager.getInstance();
            bannerAdsManager.loadBannerAd(this, frameLayout, getClass().getSimpleName());
            // Observing this activity lets the manager pause, resume and destroy the banner along
            // with it. Adding an observer that is already registered has no effect, and adding it
            // while resumed replays the earlier events, so the manager's onResume runs at once.
            getLifecycle().addObserver(bannerAdsManager);
        } else {
            log("Banner Ads FrameLayout adViewContainer not placed");
        }
    }

    public void log(String msg) {
    }

    /**
     * Cancelable dialog: Yes opens this app's details page in system settings, while No, back or a
     * tap outside only closes it.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(getResources().getString(R.string.enable_permission_from_setting));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            openAppSettings(dialog, which);
        });
        dialogBuilder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
            onSettingsCancel(dialog, which);
        });

        dialogBuilder.create().show();
    }

    private void openAppSettings(DialogInterface dialogInterface, int i) {
        // The package: URI points at this app's own details screen, not the general app list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" +
                getPackageName()));
        startActivity(intent);
    }

    private static void onSettingsCancel(DialogInterface dialogInterface, int i) {

    }

    /**
     * Static, so it reaches the activity only through its own field. On load it stores the ad,
     * reports it ready, and attaches a content callback that shares this object's activity and
     * listener.
     */
    private static class InterstitialLoadCallback extends InterstitialAdLoadCallback {

        final BaseActivity activity;
        final AdListener callback;

        InterstitialLoadCallback(BaseActivity base, AdListener aListener) {
            activity = base;
            callback = aListener;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.log("InterstitialAd onAdFailedToLoad Error Code: "
                    + loadAdError.getCode()
                    + " Error Message: "
                    + loadAdError.getMessage());

            activity.interstitialAd = null;
            activity.interstitialLoading = false;

            if (callback != null) {
                // Reports a null ad with both flags false, meaning there is nothing to show.
                callback.onAdStatusChanged(activity.interstitialAd, false, false);
            }
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // With the ad stored and this flag true, loadInterstitialAd requests nothing more
            // until this ad is shown or fails to show.
            activity.interstitialLoading = true;
            activity.log("InterstitialAd onAdLoaded");

            // Interstitial is ready
            if (callback != null) {
                callback.onAdStatusChanged(activity.interstitialAd, true, false);
            }

            // The content callback attached here is what later clears the ad field and flag on
            // show or show failure.
            activity.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        }
    }

    /**
     * Reaches the activity and listener through the load callback that created it.
     */
    static class InterstitialContentCallback extends FullScreenContentCallback {

        final InterstitialLoadCallback loadCallback;

        InterstitialContentCallback(InterstitialLoadCallback callback) {
            loadCallback = callback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            loadCallback.activity.log("InterstitialAd onAdDismissedFullScreenContent");
            if (loadCallback.callback != null) {
                // Dismissal sends true as the third flag; after a normal show,
                // onAdShowedFullScreenContent has already cleared the field, so the ad passed is
                // null.
                loadCallback.callback.onAdStatusChanged(loadCallback.activity.interstitialAd, false, true);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            loadCallback.activity.log("InterstitialAd onAdFailedToShowFullScreenContent Error Code: "
                    + adError.getCode()
                    + " Error Message: "
                    + adError.getMessage());

            // The failed ad can't be shown again, so it is dropped as after a show.
            loadCallback.activity.interstitialAd = null;
            loadCallback.activity.interstitialLoading = false;
            if (loadCallback.callback != null) {
                loadCallback.callback.onAdStatusChanged(loadCallback.activity.interstitialAd, false, false);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Clears the ad as soon as it appears, so loadInterstitialAd can fetch the next one
            // while this one is still on screen.
            loadCallback.activity.interstitialAd = null;
            loadCallback.activity.interstitialLoading = false;
            loadCallback.activity.log("InterstitialAd onAdShowedFullScreenContent");
            if (loadCallback.callback != null) {
                loadCallback.callback.onAdStatusChanged(loadCallback.activity.interstitialAd, false, false);
            }
        }
    }


    /**
     * With no network nothing is requested. While an ad is held or the flag is set the call also
     * requests nothing, so calling it from several screens doesn't stack requests.
     */
    protected void loadInterstitialAd(AdListener listener) {
        interstitialCallback = listener;

        if (isNetworkAvailable(this)) {
            if (interstitialAd == null && !interstitialLoading) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.interstitial_id),
                        adRequest, new InterstitialLoadCallback(this, listener));
            }
        } else {
            log("InterstitialAd Internet connections not available");
        }
    }

    /**
     * Call right after startActivity so the new screen slides in from the right;
     * applyBackTransition is the mirror pair.
     */
    protected void applyForwardTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void applyBackTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Builds a new, non-cancelable dialog on each call, with a transparent window so only the
     * inflated layout shows. Back or a tap outside can't close it, so callers must call
     * dismissProgressDialog.
     */
    protected void showProgressDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog takes it as content, so the layout params
        // of the XML root are not applied.
        @SuppressLint("InflateParams") View progressView = inflater.inflate(R.layout.layout_progress_with_message, null);

        progressDialog = new Dialog(this);
        progressDialog.setTitle("");
        progressDialog.setCancelable(false);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(progressView);

        AppCompatTextView tvMessage = progressView.findViewById(R.id.tvLoaderMessage);
        tvMessage.setText(message);

        progressDialog.show();
    }

    /**
     * Shows an ad only if one is already loaded; when none is ready it only logs and does not
     * start a load.
     */
    protected void showInterstitialAd() {
        String msg = "Interstitial Ads Null";
        if (interstitialAd != null) {
            msg = "Interstitial onAdsShow";
            interstitialAd.show(this);
        }
        log(msg);
    }

    /**
     * Uses the same network, field and flag guards as loadInterstitialAd, applied to the rewarded
     * fields and ad unit.
     */
    protected void loadRewardedAd(RewardedListener callback) {
        rewardedCallback = callback;

        if (isNetworkAvailable(this)) {
            if (rewardedAd == null && !rewardedLoading) {

                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(this, getString(R.string.rewarded_video_id),
                        adRequest, new RewardedLoadCallback(this, callback));
            }
        } else {
            log("RewardedAd Internet connections not available failed to load rewarded video ads");
        }
    }

    /**
     * Called once the user earns the reward, sending true as the third flag.
     * onAdShowedFullScreenContent has already cleared rewardedAd by then, so the ad passed is
     * normally null.
     */
    private void onRewardEarned(RewardItem rewardItem) {
        log("RewardedAd onUserEarnedReward");
        if (rewardedCallback != null) {
            rewardedCallback.onRewardedStateChanged(rewardedAd, false, true);
        }
    }

    /**
     * The reward goes through onRewardEarned to rewardedCallback, the listener from the most
     * recent loadRewardedAd call.
     */
    protected void showRewardedAd() {
        String msg = "RewardedAd Ads Null & Wasn't Ready Yet";
        if (rewardedAd != null) {
            msg = "RewardedAd onAdsShow";
            rewardedAd.show(this, this::onRewardEarned);
        }
        log(msg);
    }

    /**
     * Does the same job as the interstitial load callback, for rewarded ads, and keeps the
     * activity only through its field.
     */
    private static class RewardedLoadCallback extends RewardedAdLoadCallback {

        final BaseActivity activity;
        final RewardedListener callback;

        RewardedLoadCallback(BaseActivity base, RewardedListener rListener) {
            activity = base;
            callback = rListener;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.log("RewardedAd onAdFailedToLoad Error Code: "
                    + loadAdError.getCode()
                    + " Error Message: "
                    + loadAdError.getMessage());

            activity.rewardedAd = null;
            activity.rewardedLoading = false;

            if (callback != null) {
                // Unlike the interstitial failure, this passes true as the third flag, the same
                // pair of flags that onRewardEarned sends.
                callback.onRewardedStateChanged(activity.rewardedAd, false, true);
            }
        }

        @Override
        public void onAdLoaded(RewardedAd rewarded) {
            activity.rewardedAd = rewarded;
            activity.rewardedLoading = true;
            activity.log("RewardedAd onAdLoaded");

            // Rewarded ad is ready
            if (callback != null) {
                callback.onRewardedStateChanged(activity.rewardedAd, true, false);
            }

            // Attaching this content callback is what clears the rewarded fields on show or show
            // failure.
            activity.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        }
    }

    /**
     * Dismissal and show failure both report false, false. A show or a show failure clears the
     * fields first, so the ad passed is null.
     */
    private static class RewardedContentCallback extends FullScreenContentCallback {

        final RewardedLoadCallback loadCallback;

        RewardedContentCallback(RewardedLoadCallback callback) {
            loadCallback = callback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            loadCallback.activity.log("RewardedAd onAdDismissedFullScreenContent");
            if (loadCallback.callback != null) {
                // Dismissal comes after the show, which has already cleared rewardedAd, so the ad
                // passed here is normally null.
                loadCallback.callback.onRewardedStateChanged(loadCallback.activity.rewardedAd, false, false);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            loadCallback.activity.log("RewardedAd onAdFailedToShowFullScreenContent Error Code: "
                    + adError.getCode()
                    + " Error Message: "
                    + adError.getMessage());

            // The failed ad can't be shown again, so it is dropped as after a show.
            loadCallback.activity.rewardedAd = null;
            loadCallback.activity.rewardedLoading = false;
            if (loadCallback.callback != null) {
                loadCallback.callback.onRewardedStateChanged(loadCallback.activity.rewardedAd, false, false);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared at show time so the next rewarded ad can load while this one is on screen.
            loadCallback.activity.rewardedAd = null;
            loadCallback.activity.rewardedLoading = false;
            loadCallback.activity.log("RewardedAd onAdShowedFullScreenContent");
            if (loadCallback.callback != null) {
                loadCallback.callback.onRewardedStateChanged(loadCallback.activity.rewardedAd, false, false);
            }
        }
    }
}

/*
 * Single shared object that owns at most one banner AdView at a time, built for whichever activity
 * last called loadBannerAd. Each load needs a network; it destroys the old view, puts a new one in
 * the given container, sizes it to the screen width and requests an ad. As a lifecycle observer it
 * pauses, resumes and destroys that view with the observed activity. The key argument only labels
 * log messages.
 */
package com.fennodex.ralrimex.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fennodex.ralrimex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyBannerAdsManager implements DefaultLifecycleObserver {

    /**
     * Only one banner exists at a time, so a load from another activity destroys the banner placed
     * in the previous activity's container.
     */
    private AdView adView;
    /**
     * Created on the first getInstance call and then kept in this static field for the life of the
     * process.
     */
    private static MyBannerAdsManager instance = null;

    private MyBannerAdsManager() {

    }

    public static MyBannerAdsManager getInstance() {
        if (instance == null) {
            instance = new MyBannerAdsManager();
        }
        return instance;
    }

    /**
     * Same test as the base activity's: true for an active network that is connected or still
     * connecting.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void loadBannerAd(Context context, FrameLayout container, String key) {

        // Without a network the existing banner and container are left as they are.
        if (isNetworkAvailable(context)) {

            // Each load destroys the previous view and builds a new one.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(context);
            adView.setAdUnitId(context.getString(R.string.banner_id));

            // Clears the container first, so repeated loads on the same screen don't stack
            // banners.
            container.removeAllViews();
            container.addView(adView);

            // Calculate the ad size from the screen width
            AdSize adSize = createAdSize(context);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            log("BannerAds AdRequest Initiated : " + key);
        } else {
            log("BannerAds Internet connections not available : " + key);
        }
    }

    /**
     * Converts the screen width to density-independent pixels, because the adaptive size takes its
     * width in dp; for example, 1080 px at density 2.625 gives 411.43, which the cast cuts to 411.
     */
    private AdSize createAdSize(Context context) {
        // The context must be an AppCompatActivity. Any other context makes this
        // cast throw.
        Display display = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        // The SDK picks the height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public void log(String msg) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

        // adView is null before the first load and after onDestroy, so then this only passes the
        // event to the default.
        if (adView != null) {
            adView.resume();
            log("BannerAds onResume");
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);

        // Pausing the banner with its activity stops its activity, such as refreshing, while the
        // screen is not in front.
        if (adView != null) {
            adView.pause();
            log("BannerAds onPause");
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);

        if (adView != null) {
            adView.destroy();
            // Drops the view, and with it the activity it was built for.
            adView = null;
            log("BannerAds onDestroy");
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}

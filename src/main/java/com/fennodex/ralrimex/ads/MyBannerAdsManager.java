package com.fennodex.ralrimex.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;
import androidx.lifecycle.m_2;

import com.fennodex.ralrimex.R;

import z2.f_2;
import z2.g_2;
import z2.h_2;

/**
 * One shared instance that holds only the most recently loaded banner view.
 */
public class MyBannerAdsManager implements c_2 {

    private h_2 adView;
    private static MyBannerAdsManager instance = null;

    private MyBannerAdsManager() {

    }

    /**
     * Created lazily on first call. It is unsynchronized, so callers stay on one thread.
     */
    public static MyBannerAdsManager getInstance() {
        if (instance == null) {
            instance = new MyBannerAdsManager();
        }
        return instance;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void loadBannerAd(Context context, FrameLayout container, String key) {

        if (isNetworkAvailable(context)) {

            // Each load builds a new view and drops the reference to the previous one.
            adView = new h_2(context);
            adView.setAdUnitId(context.getString(R.string.banner_id));

            // Removes any earlier banner so the container holds exactly one ad view.
            container.removeAllViews();
            container.addView(adView);

            // Calculate the ad size from the screen width
            g_2 adSize = createAdSize(context);
            adView.setAdSize(adSize);

            f_2 adRequest = new f_2.a_2().c();
            adView.b(adRequest);

            log("BannerAds AdRequest Initiated : " + key);
        } else {
            log("BannerAds Internet connections not available : " + key);
        }
    }

    private g_2 createAdSize(Context context) {
        // The context must be an androidx.appcompat.app.c_2 activity. Any other context makes this
        // cast throw.
        Display display = ((androidx.appcompat.app.c_2) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates. Example: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return g_2.a(context, adWidth);
    }

    /**
     * Messages are discarded.
     */
    public void log(String msg) {
    }

    @Override
    public void a(m_2 owner) {
        b_2.d(this, owner);

        // adView stays null when no load has happened yet, such as when the first call was
        // offline.
        if (adView != null) {
            adView.d();
            log("BannerAds onResume");
        }
    }

    @Override
    public void b(m_2 owner) {
        b_2.a(this, owner);
    }

    @Override
    public void d(m_2 owner) {
        b_2.c(this, owner);

        if (adView != null) {
            adView.c();
            log("BannerAds onPause");
        }
    }

    @Override
    public void e(m_2 owner) {
        b_2.f(this, owner);
    }

    @Override
    public void f(m_2 owner) {
        b_2.b(this, owner);

        if (adView != null) {
            adView.a();
            log("BannerAds onDestroy");
        }
    }

    @Override
    public void g(m_2 owner) {
        b_2.e(this, owner);
    }
}

/*
 * Checks AppOpenManager.isAdAvailable. It is false while no ad is held. Once an ad is held, it is
 * true when loadTime is less than four hours ago and false beyond that.
 */
package com.fennodex.ralrimex.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennodex.ralrimex.activities.MyApplication;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * Writes a private field of the manager by reflection. This lets the test set the held ad and
     * the load time without a real ad load.
     */
    private static void set(AppOpenManager manager, String field, Object value) throws Exception {
        Field f = AppOpenManager.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(manager, value);
    }

    @Test
    public void aHeldAdIsFreshForFourHours() throws Exception {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        assertFalse(manager.isAdAvailable());

        set(manager, "appOpenAd", new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        });
        // 4 × 3,600,000 ms = 14,400,000 ms.
        long fourHours = 4 * 3600000L;
        set(manager, "loadTime", System.currentTimeMillis() - fourHours + 60000);
        // loadTime is 3 hours 59 minutes ago, which is inside the window.
        assertTrue(manager.isAdAvailable());
        set(manager, "loadTime", System.currentTimeMillis() - fourHours - 1);
        // loadTime is 4 hours and 1 ms ago, which is past the window.
        assertFalse(manager.isAdAvailable());
    }
}

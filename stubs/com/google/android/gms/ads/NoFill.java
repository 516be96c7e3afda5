// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// the one answer every full-screen ad load gets.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {

    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /**
     * Posts a "no fill" error to the failure callback on the main thread, never inside the load call.
     */
    public static void post(Consumer<LoadAdError> onAdFailedToLoad) {
        new Handler(Looper.getMainLooper()).post(
                () -> onAdFailedToLoad.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }
}

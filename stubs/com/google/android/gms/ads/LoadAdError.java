// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// the error that every load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

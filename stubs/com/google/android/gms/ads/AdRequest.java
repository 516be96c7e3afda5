// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// a request carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * The request carries no data, unlike the SDK's builder, which can add keywords and
         * network extras before build.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

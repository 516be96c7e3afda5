// Stand-in for the Google Mobile Ads SDK (an ad service, not served in a usable version):
// the state of one ad adapter (the stand-in has none).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}

// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the callbacks an app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

/*
 * Runs and clears AdManager's stored closeCallback in q(), then calls b(adRequest) on the shared
 * static interstitialAd; the other three overrides do nothing.
 */
package app.ads;

import c.d.b.a.a.c_2;

public class InterstitialAdListener extends c_2 {
    public final AdManager adManager;

    public InterstitialAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void q() {
        if (adManager.closeCallback != null) {
            adManager.closeCallback.onClosed();
            adManager.closeCallback = null;
        }
        // Comes after the callback is cleared, so the caller is released before this call.
        AdManager.interstitialAd.b(adManager.adRequest);
    }

    @Override
    public void t(int errorCode) {
    }

    @Override
    public void A() {
    }

    @Override
    public void B() {
    }
}

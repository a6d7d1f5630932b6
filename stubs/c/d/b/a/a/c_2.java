// Stand-in for Google Mobile Ads' AdListener (shrunk name c.d.b.a.a.c).
package c.d.b.a.a;

/** Listener of a banner or interstitial ad; every event does nothing unless overridden. */
public abstract class c_2 {
    /** The ad was closed. */
    public void q() {
    }

    /** A load failed, with its error code. */
    public void t(int errorCode) {
    }

    /** A load failed. */
    public void v(o loadAdError) {
    }

    /** An ad was loaded. */
    public void A() {
    }

    /** The ad was opened. */
    public void B() {
    }
}

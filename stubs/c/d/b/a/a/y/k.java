// Stand-in for Google Mobile Ads' UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (shrunk names
// c.d.b.a.a.y.k, c.d.b.a.a.y.k.a).
package c.d.b.a.a.y;

/** A native ad's text assets; null where the ad lacks one. */
public abstract class k {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Star rating. */
    public abstract Double e();

    /** Store. */
    public abstract String f();

    /** Hears of a loaded native ad. */
    public interface a_2 {
        void i(k unifiedNativeAd);
    }
}

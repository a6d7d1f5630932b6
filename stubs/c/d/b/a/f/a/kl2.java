// Stand-in for Google Mobile Ads' internal ad size parcel (shrunk name c.d.b.a.f.a.kl2).
package c.d.b.a.f.a;

/** Size of a full-screen ad. */
public final class kl2 {
    public static kl2 q() {
        return new kl2();
    }
}

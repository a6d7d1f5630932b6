// Stand-in for Google Mobile Ads' internal client-API holder (shrunk name c.d.b.a.f.a.hm2).
package c.d.b.a.f.a;

/** Holds the client API the ad builders are made with. */
public final class hm2 {
    public static final hm2 j = new hm2();

    public final vl2 b = new vl2();
}

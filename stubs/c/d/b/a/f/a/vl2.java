// Stand-in for Google Mobile Ads' internal client API (shrunk name c.d.b.a.f.a.vl2).
package c.d.b.a.f.a;

/** The client API the ad builders are made with. */
public final class vl2 {
}

// Stand-in for Google Mobile Ads' internal interstitial client (shrunk name c.d.b.a.f.a.ro2).
package c.d.b.a.f.a;

/** The client behind an interstitial: it never holds an ad manager, so no load is in flight. */
public final class ro2 {
    public zm2 e;
}

// Stand-in for Google Mobile Ads' internal app-open load-callback wrapper (shrunk name c.d.b.a.f.a.kh2).
package c.d.b.a.f.a;

import c.d.b.a.a.w.a_2;

/** Wraps the load callback of an app-open ad. */
public final class kh2 {
    final a_2.a_3 a;

    public kh2(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}

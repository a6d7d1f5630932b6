// Stand-in for Google Mobile Ads' internal native-ad listener wrapper (shrunk name c.d.b.a.f.a.q5).
package c.d.b.a.f.a;

import c.d.b.a.a.y.k;

/** Wraps a native-ad listener. */
public final class q5 {
    public q5(k.a_2 listener) {
    }
}

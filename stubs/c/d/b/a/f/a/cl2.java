// Stand-in for Google Mobile Ads' internal ad-listener wrapper (shrunk name c.d.b.a.f.a.cl2).
package c.d.b.a.f.a;

import c.d.b.a.a.c_2;

/** Wraps an ad listener. */
public final class cl2 {
    final c_2 a;

    public cl2(c_2 listener) {
        this.a = listener;
    }
}

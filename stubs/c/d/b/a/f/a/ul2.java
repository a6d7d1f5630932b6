// Stand-in for Google Mobile Ads' internal app-open orientation (shrunk name c.d.b.a.f.a.ul2).
package c.d.b.a.f.a;

/** Orientation of an app-open ad. */
public final class ul2 {
    public ul2(int orientation) {
    }
}

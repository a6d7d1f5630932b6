// Stand-in for Google Mobile Ads' AdSize (shrunk name c.d.b.a.a.g).
package c.d.b.a.a;

/** Size of a banner. */
public class g {
    /** The size the app's banners use. */
    public static final g h = new g();
}

// Stand-in for Google Mobile Ads' internal ad request (shrunk name c.d.b.a.f.a.no2).
package c.d.b.a.f.a;

/** An ad request. */
public final class no2 {
    public no2(qo2 builder) {
    }
}

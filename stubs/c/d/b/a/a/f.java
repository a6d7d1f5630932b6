// Stand-in for Google Mobile Ads' AdRequest and its Builder (shrunk names c.d.b.a.a.f, c.d.b.a.a.f.a).
package c.d.b.a.a;

/** An ad request; the stand-in fills none. */
public class f {
    public f(a_2 builder) {
    }

    /** Builder of an ad request. */
    public static class a_2 {
    }
}

// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name c.d.b.a.a.m).
package c.d.b.a.a;

/** Callback of a full-screen ad; the stand-in shows no ad, so nothing calls it unless a test does. */
public class m {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}

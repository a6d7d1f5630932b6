// Stand-in for Google Mobile Ads' AppOpenAd and AppOpenAdLoadCallback (shrunk names c.d.b.a.a.w.a,
// c.d.b.a.a.w.a.a).
package c.d.b.a.a.w;

import c.d.b.a.a.o;

/** An app-open ad; the stand-in never loads one. */
public abstract class a_2 {

    /** Load callback of an app-open ad; a load only ever fails. */
    public abstract static class a_3 {
        /** The load failed. */
        public void a(o loadAdError) {
        }
    }
}

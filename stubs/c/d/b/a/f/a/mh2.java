// Stand-in for Google Mobile Ads' internal app-open ad (shrunk name c.d.b.a.f.a.mh2).
package c.d.b.a.f.a;

/** An app-open ad; nothing in the stand-in makes one. */
public class mh2 extends c.d.b.a.a.w.a_2 {
    public final AppOpenAdClient a = new AppOpenAdClient();
    public final ContentCallbackHolder b = new ContentCallbackHolder();
}

// Stand-in for Google Mobile Ads' internal app-open ad client (the type mh2.a holds).
package c.d.b.a.f.a;

/** Shows an app-open ad: the stand-in shows nothing. */
public final class AppOpenAdClient {
    public void W1(c.d.b.a.d.a_2 activity, ContentCallbackHolder callback) {
    }
}

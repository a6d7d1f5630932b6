// Stand-in for Google Mobile Ads' internal full-screen callback holder (the type mh2.b holds).
package c.d.b.a.f.a;

import c.d.b.a.a.m;

/** Holds the full-screen callback of an app-open ad. */
public final class ContentCallbackHolder {
    public m c;
}

// Stand-in for Google Mobile Ads' internal native ad (shrunk name c.d.b.a.f.a.h5).
package c.d.b.a.f.a;

import c.d.b.a.a.y.k;

/** A native ad; nothing in the stand-in makes one (a test may, with its own client). */
public class h5 extends k {
    public NativeAdClient a;
    public NativeAdImage c_4;

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }
}

// Stand-in for Google Mobile Ads' internal native-ad-loader builder factory (shrunk name c.d.b.a.f.a.em2).
package c.d.b.a.f.a;

import android.content.Context;

/** Makes the builder of a native-ad loader. */
public final class em2 {
    public em2(vl2 clientApi, Context context, String adUnitId, ab adapterCreator) {
    }

    /** The builder, an sm2. */
    public Object b(Context context, boolean remote) {
        return new sm2();
    }
}

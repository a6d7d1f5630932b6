// Stand-in for Google Mobile Ads' internal app-open ad manager factory (shrunk name c.d.b.a.f.a.am2).
package c.d.b.a.f.a;

import android.content.Context;

/** Makes the ad manager that loads an app-open ad. */
public final class am2 {
    public am2(vl2 clientApi, Context context, kl2 adSize, String adUnitId, ab adapterCreator) {
    }

    /** The ad manager, a zm2. */
    public Object b(Context context, boolean remote) {
        return new zm2();
    }
}

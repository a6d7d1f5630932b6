// Stand-in for Google Mobile Ads' IObjectWrapper and its Stub (shrunk names c.d.b.a.d.a, c.d.b.a.d.a.a).
package c.d.b.a.d;

import android.os.IBinder;

/** An object handed across the ads library's binder interface. */
public interface a_2 {

    class a_3 {
        /** The wrapper read from a binder; null for none. */
        public static a_2 y0(IBinder binder) {
            // Wraps the binder itself; the real Stub returns a proxy.
            return binder == null ? null : new b_2<>(binder);
        }
    }
}

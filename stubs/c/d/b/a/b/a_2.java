// Stand-in for Google Mobile Ads' internal preconditions and logging helpers (shrunk name c.d.b.a.b.a).
package c.d.b.a.b;

import android.util.Log;

/** Static null check and log calls of the ads library. */
public final class a_2 {
    private static final String TAG = "Ads";

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T n(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void t2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void z2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void F2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void N2(String message) {
        Log.w(TAG, message);
    }
}

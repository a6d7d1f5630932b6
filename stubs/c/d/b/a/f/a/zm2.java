// Stand-in for Google Mobile Ads' internal ad manager (shrunk name c.d.b.a.f.a.zm2).
package c.d.b.a.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.a.a.o;

/** Loads a full-screen ad: there is none, so a load fails on the main looper. */
public final class zm2 {
    private kh2 loadCallback;

    /** Whether a load is in flight. */
    public boolean y() throws RemoteException {
        return false;
    }

    public void U2(ul2 orientation) {
    }

    public void O1(kh2 callback) {
        loadCallback = callback;
    }

    public void a3(AdRequestParcel request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadCallback != null) {
                loadCallback.a.a(new o());
            }
        });
    }
}

// Stand-in for Google Mobile Ads' internal native-ad-loader client (the type AdLoader.b holds).
package c.d.b.a.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.a.a.o;

/** Loads native ads: there is none, so each load fails on the main looper. */
public final class AdLoaderClient {
    private final cl2 adListener;

    AdLoaderClient(cl2 adListener) {
        this.adListener = adListener;
    }

    public void r1(AdRequestParcel request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.a.t(3);
                adListener.a.v(new o());
            }
        });
    }
}

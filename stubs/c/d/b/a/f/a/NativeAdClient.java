// Stand-in for Google Mobile Ads' internal native ad client (the type h5.a holds).
package c.d.b.a.f.a;

import android.os.RemoteException;

/** The client behind a native ad. */
public interface NativeAdClient {
    /** Headline. */
    String d() throws RemoteException;

    void destroy() throws RemoteException;
}

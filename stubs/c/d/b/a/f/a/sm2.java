// Stand-in for Google Mobile Ads' internal native-ad-loader builder (shrunk name c.d.b.a.f.a.sm2).
package c.d.b.a.f.a;

import android.os.RemoteException;

/** Builder of a native-ad loader. */
public final class sm2 {
    private cl2 adListener;

    /** Registers the native-ad listener; it would hear only of a loaded ad, and there is none. */
    public void d6(q5 listener) throws RemoteException {
    }

    /** Sets the listener that hears the load fail. */
    public void J5(cl2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader. */
    public AdLoaderClient C1() throws RemoteException {
        return new AdLoaderClient(adListener);
    }
}

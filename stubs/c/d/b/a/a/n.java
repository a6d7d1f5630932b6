// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name c.d.b.a.a.n).
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.f.a.ro2;

/**
 * Interstitial ad. The stand-in never has an ad: a(), isLoaded() and isReady() answer false, a load
 * fails (the listener hears t(3) and v(o) on the main looper) and f() shows nothing. Only a test's
 * own call to handIn() gives it an ad, which f() then uses up: having no screen, it closes at once.
 */
public class n {
    /** The client behind the ad; it holds no ad manager, so no load is ever in flight. */
    public final ro2 a = new ro2();
    private c_2 listener;
    private boolean loaded;

    public n(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Loads an ad: there is none to fill the request, so the load fails. */
    public void b(f request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.t(3);
                listener.v(new o());
            }
        });
    }

    /** Sets the listener. */
    public void c(c_2 adListener) {
        listener = adListener;
    }

    public boolean a() {
        return loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return loaded;
    }

    /** Shows the ad: nothing unless one was handed in. */
    public void f() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.B();
                listener.q();
            }
        }
    }

    /** For a test's own call only: hands this interstitial one ad, as a filled load would. */
    public void handIn() {
        loaded = true;
        if (listener != null) {
            listener.A();
        }
    }
}

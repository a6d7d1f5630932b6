// Stand-in for Google Mobile Ads' AdView, the banner (shrunk name c.d.b.a.a.i).
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Banner view. The stand-in never has an ad: a load fails (the listener hears t(3) and v(o) on the
 * main looper) and the view stays empty. Only a test's own call to handIn() reports an ad loaded.
 */
public class i extends FrameLayout {
    private c_2 listener;

    public i(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike AdView, which keeps the size for loading.
     */
    public void setAdSize(g adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: there is none to fill the request, so the load fails. */
    public void a(f request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.t(3);
                listener.v(new o());
            }
        });
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    /** For a test's own call only: reports an ad loaded into this banner. */
    public void handIn() {
        if (listener != null) {
            listener.A();
        }
    }
}

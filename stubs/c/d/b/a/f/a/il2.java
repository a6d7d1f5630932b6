// Stand-in for Google Mobile Ads' internal request converter (shrunk name c.d.b.a.f.a.il2).
package c.d.b.a.f.a;

import android.content.Context;

/** Turns an ad request into the form the loaders take. */
public final class il2 {
    public static AdRequestParcel a(Context context, no2 request) {
        return new AdRequestParcel();
    }
}

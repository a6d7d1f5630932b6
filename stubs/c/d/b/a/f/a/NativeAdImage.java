// Stand-in for Google Mobile Ads' internal native ad image (the type h5.c holds).
package c.d.b.a.f.a;

import android.graphics.drawable.Drawable;

/** A native ad's icon. */
public class NativeAdImage {
    public Drawable b;
}

// Stand-in for Google Mobile Ads' AdLoader, the native-ad loader (shrunk name c.d.b.a.a.e).
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.f.a.AdLoaderClient;

/** Native-ad loader: the context and the client that loads. */
public class e {
    public final Context a;
    public final AdLoaderClient b;

    public e(Context context, AdLoaderClient client) {
        this.a = context;
        this.b = client;
    }
}

// Stand-in for Firebase's Utilities (shrunk name c.d.d.m.p.w0.j).
package c.d.d.m.p.w0;

import c.d.d.m.p.l;

import java.net.URI;

/** URL parsing and assertions. */
public class j {
    /** Splits a database URL into its address (scheme and host) and path. */
    public static f c(String url) {
        // A malformed URL throws IllegalArgumentException here; Firebase throws DatabaseException.
        URI uri = URI.create(url);
        f parsed = new f();
        parsed.a = uri.getScheme() + "://" + uri.getHost();
        parsed.b = new l(uri.getPath() == null ? "" : uri.getPath());
        return parsed;
    }

    /** Throws an AssertionError when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}

// Stand-in for Firebase's QuerySpec (shrunk name c.d.d.m.p.x0.k).
package c.d.d.m.p.x0;

import c.d.d.m.p.l;

import java.util.Collections;
import java.util.Map;

/** A query: a path and its parameters (none for the default query). */
public class k {
    public final l a;
    final Map<String, Object> params;

    public k(l path, Map<String, Object> params) {
        this.a = path;
        this.params = params;
    }

    /** The default query at a path. */
    public static k a(l path) {
        return new k(path, Collections.emptyMap());
    }

    /** Whether this is the default query. */
    public boolean b() {
        return params.isEmpty();
    }
}

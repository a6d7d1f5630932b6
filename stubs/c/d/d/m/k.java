// Stand-in for Firebase's Query (shrunk name c.d.d.m.k).
package c.d.d.m;

import c.d.d.m.p.l;
import c.d.d.m.p.n;

import java.util.Collections;
import java.util.Map;

/** A query at a path of a repo; it has no ordering or limit parameters (the default query). */
public class k {
    public final n a;
    public final l b;
    public final Map<String, Object> c_4 = Collections.emptyMap();

    public k(n repo, l path) {
        this.a = repo;
        this.b = path;
    }
}

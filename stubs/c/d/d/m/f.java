// Stand-in for Firebase's FirebaseDatabase (shrunk name c.d.d.m.f).
package c.d.d.m;

import c.d.d.m.p.n;

/** A database instance: its address, its app and its repo (made on first use by the caller). */
public class f {
    public final String a;
    public final c.d.d.c_2 b;
    public n c;

    public f(String repoInfo, c.d.d.c_2 app) {
        this.a = repoInfo;
        this.b = app;
    }
}

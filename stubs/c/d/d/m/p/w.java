// Stand-in for Firebase's RepoManager (shrunk name c.d.d.m.p.w).
package c.d.d.m.p;

import c.d.d.m.f;

/** Makes the repo of a database instance. */
public class w {
    public static n a(c.d.d.c_2 app, String repoInfo, f database) {
        return new n();
    }
}

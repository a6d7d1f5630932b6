// Stand-in for Firebase's DatabaseReference (shrunk name c.d.d.m.d).
package c.d.d.m;

import c.d.d.m.p.l;
import c.d.d.m.p.n;

/** A reference to a path of a repo. */
public class d_2 extends k {
    public d_2(n repo, l path) {
        super(repo, path);
    }
}

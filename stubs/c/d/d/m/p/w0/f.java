// Stand-in for Firebase's ParsedUrl (shrunk name c.d.d.m.p.w0.f).
package c.d.d.m.p.w0;

import c.d.d.m.p.l;

/** A database URL split into the database address and the path after it. */
public class f {
    public String a;
    public l b;
}

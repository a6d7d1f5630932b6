// Stand-in for Firebase's ValueEventRegistration (shrunk name c.d.d.m.p.p0).
package c.d.d.m.p;

import c.d.d.m.p.x0.k;

/** A value listener registered for a query of a repo. */
public class p0 extends j {
    final n repo;
    final c.d.d.m.l listener;
    final k spec;

    public p0(n repo, c.d.d.m.l listener, k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public k e() {
        return spec;
    }

    @Override
    public j a(k spec) {
        return new p0(repo, listener, spec);
    }
}

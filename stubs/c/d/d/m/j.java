// Stand-in for Firebase's task that adds a query's event registration to its repo (shrunk name c.d.d.m.j).
package c.d.d.m;

import c.d.d.m.p.p0;

/** Starts the read of a registration. */
public class j implements Runnable {
    private final k query;
    private final p0 registration;

    public j(k query, p0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.addEventCallback(registration);
    }
}

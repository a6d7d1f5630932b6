// Stand-in for Firebase's EventRegistration (shrunk name c.d.d.m.p.j).
package c.d.d.m.p;

import c.d.d.m.p.x0.k;

/** A listener registered for a query. */
public abstract class j {
    /** Registered by the caller (not by the library). */
    public boolean c_4;
    /** The event manager that recorded it; null until recorded. */
    public t0 b;

    /** Whether the registration was removed: none ever is. */
    public boolean g() {
        return false;
    }

    /** The query it is registered for. */
    public abstract k e();

    /** The same listener registered for another query. */
    public abstract j a(k spec);
}

// Stand-in for Firebase's ZombieEventManager (shrunk name c.d.d.m.p.t0).
package c.d.d.m.p;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records the registrations made by callers. */
public class t0 {
    public static final t0 b = new t0();

    public final Map<j, List<j>> a = new HashMap<>();
}

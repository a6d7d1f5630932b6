// Stand-in for Firebase's ValueEventListener (shrunk name c.d.d.m.l).
package c.d.d.m;

/** Hears the value at a path, or that the read was cancelled. */
public interface l {
    /** The read failed. */
    void a(b_2 error);

    /** The value arrived. */
    void b(a_2 snapshot);
}

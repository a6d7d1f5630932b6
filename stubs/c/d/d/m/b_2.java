// Stand-in for Firebase's DatabaseError (shrunk name c.d.d.m.b).
package c.d.d.m;

/** A failed read. */
public class b_2 {
}

// Stand-in for Firebase's DatabaseException (shrunk name c.d.d.m.c).
package c.d.d.m;

/** A misuse of the database. */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}

// Stand-in for Firebase's one-shot value listener of Query.addListenerForSingleValueEvent (shrunk name
// c.d.d.m.h).
package c.d.d.m;

/** Forwards the one read of a query to the caller's listener (the repo delivers each read once). */
public class h implements l {
    private final l listener;

    public h(k query, l listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2 error) {
        listener.a(error);
    }

    @Override
    public void b(a_2 snapshot) {
        listener.b(snapshot);
    }
}

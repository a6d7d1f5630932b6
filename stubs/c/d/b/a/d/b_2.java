// Stand-in for Google Mobile Ads' ObjectWrapper (shrunk name c.d.b.a.d.b).
package c.d.b.a.d;

/** Wraps one object. */
public final class b_2<T> implements a_2 {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}

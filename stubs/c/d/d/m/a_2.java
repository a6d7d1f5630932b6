// Stand-in for Firebase's DataSnapshot (shrunk name c.d.d.m.a).
package c.d.d.m;

import java.util.Map;

/**
 * The value at a path: a Map for an object, a List, a String, a Boolean, a Long for an integral number
 * or a Double; null where nothing is stored.
 */
public class a_2 {
    private final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    /** The snapshot of a child. */
    public a_2 a(String key) {
        return new a_2(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** The value, null if absent. */
    public Object b() {
        return value;
    }
}

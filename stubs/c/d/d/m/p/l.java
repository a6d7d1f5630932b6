// Stand-in for Firebase's Path (shrunk name c.d.d.m.p.l).
package c.d.d.m.p;

import java.util.ArrayList;
import java.util.List;

/** A path in the database tree. */
public class l {
    /** The root. */
    public static final l f = new l("");

    final List<String> segments = new ArrayList<>();

    public l(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}

// Stand-in for Google Mobile Ads' internal ad request builder (shrunk name c.d.b.a.f.a.qo2).
package c.d.b.a.f.a;

import java.util.Collection;
import java.util.HashSet;

/** Builder of an ad request: its test device ids. */
public final class qo2 {
    public final Collection<String> d = new HashSet<>();
}

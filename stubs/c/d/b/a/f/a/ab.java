// Stand-in for Google Mobile Ads' internal mediation adapter creator (shrunk name c.d.b.a.f.a.ab).
package c.d.b.a.f.a;

/** Mediation adapter creator; the stand-in mediates nothing. */
public final class ab {
}

// Stand-in for Google Mobile Ads' LoadAdError (shrunk name c.d.b.a.a.o).
package c.d.b.a.a;

/** The error a failed load reports: the stand-in has no ad to fill a request. */
public class o extends a_2 {
}

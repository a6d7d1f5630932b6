// Stand-in for Google Mobile Ads' AdError (shrunk name c.d.b.a.a.a).
package c.d.b.a.a;

/** An ad error. */
public class a_2 {
}

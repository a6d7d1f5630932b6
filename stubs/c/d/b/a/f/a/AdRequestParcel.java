// Stand-in for Google Mobile Ads' internal ad request parcel (the type il2.a returns).
package c.d.b.a.f.a;

/** An ad request as the loaders take it. */
public final class AdRequestParcel {
}

// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (shrunk name c.d.b.a.a.r).
package c.d.b.a.a;

/** Reward listener handed to a rewarded ad's show call; the app's one implementation declares nothing. */
public interface r {
}

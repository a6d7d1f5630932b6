// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads.rewarded.RewardedAd) and its
// RewardedAdLoadCallback, with the shrunk member names the theme store calls: b(Activity, r) = show,
// a(m) = setFullScreenContentCallback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import c.d.b.a.a.f;
import c.d.b.a.a.m;
import c.d.b.a.a.o;
import c.d.b.a.a.r;

/**
 * A rewarded ad. The stand-in never has one: load() reports a failure at once, so the store's
 * rewardedAd stays null. Only a test builds one (new RewardedAd()) and hands it to the store;
 * show only records, and the test plays the ad's end through the stored callback's a().
 */
public class RewardedAd {
    /** The activity the ad was last shown in, null until shown. */
    public Activity shownIn;
    /** The reward listener given to the last show. */
    public r rewardListener;
    /** The full-screen callback set with a(m), null until set. */
    public m callback;

    /** Loads an ad for the unit id: there is none to fill the request, so the load fails. */
    public static void load(Context context, String adUnitId, f request, LoadCallback loadCallback) {
        // Always fails at once here; the real RewardedAd loads over the network and reports later.
        loadCallback.onAdFailedToLoad(new o());
    }

    /** Shows the ad: records the activity and the reward listener only. */
    public void b(Activity activity, r listener) {
        shownIn = activity;
        rewardListener = listener;
    }

    /** Stores the full-screen callback. */
    public void a(m fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** Hears the result of load(). */
    public abstract static class LoadCallback {
        public void onAdLoaded(RewardedAd ad) {
        }

        public void onAdFailedToLoad(o error) {
        }
    }
}

/*
 * Loads and shows ads through one shared instance obtained from getInstance. loadNativeAd,
 * loadBanner and showInterstitial act only when AppPreferences.getAdProvider() returns 1, and they
 * read ad unit ids or the cooldown from the app's SharedPreferences. Native ads go to
 * NativeAdLoadedListener or NativeBannerAdLoadedListener, which keep the newest one in nativeAd
 * and fill it in through populateNativeAdView. showInterstitial keeps the caller's closeCallback
 * and the cooling flag between calls, and InterstitialAdListener reads that same callback in its
 * q() handler.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.d.b.a.a.f;
import c.d.b.a.a.g;
import c.d.b.a.a.i;
import c.d.b.a.a.n;
import c.d.b.a.a.o;
import c.d.b.a.a.y.k;
import c.d.b.a.f.a.ab;
import c.d.b.a.f.a.cl2;
import c.d.b.a.f.a.em2;
import c.d.b.a.f.a.h5;
import c.d.b.a.f.a.hm2;
import c.d.b.a.f.a.il2;
import c.d.b.a.f.a.no2;
import c.d.b.a.f.a.q5;
import c.d.b.a.f.a.qo2;
import c.d.b.a.f.a.ro2;
import c.d.b.a.f.a.sm2;
import c.d.b.a.f.a.vl2;
import c.d.b.a.f.a.zm2;

import app.prefs.AppPreferences;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorralio.ios13keyboard.R;

import java.util.Objects;

public class AdManager {
    /**
     * Set by the timer that showInterstitial starts and cleared when that timer ends; while it is
     * true, showInterstitial only runs the callback.
     */
    public boolean cooling = false;
    public static AdManager instance;

    public interface AdClosedCallback {
        void onClosed();
    }

    public static n interstitialAd;
    public k nativeAd;
    public f adRequest;
    /**
     * Kept until the interstitial flow finishes; every path that runs it sets it back to null, so
     * a stored callback runs once.
     */
    public AdClosedCallback closeCallback;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            return instance;
        }

        return instance;
    }

    @SuppressLint("InflateParams")
    public void loadNativeAd(Activity activity, FrameLayout container, boolean admobXml) {
        // For any other provider value nothing is loaded, and the container keeps whatever it
        // already shows.
        if (AppPreferences.getAdProvider() == 1) {
            // The native ad unit id is read from the AdMobNative preference.
            String nativeId = AppPreferences.getPreferences().getString("AdMobNative", "");

            c.d.b.a.b.a_2.n(activity, "context cannot be null");
            vl2 clientFactory = hm2.j.b;
            ab adapterCreator = new ab();
            Objects.requireNonNull(clientFactory);
            sm2 builder = (sm2) new em2(
                    clientFactory, activity, nativeId, adapterCreator
            ).b(activity, false);

            // Add native ad listener based on style of native ads
            try {
                // admobXml picks the layout for the loaded ad: NativeAdLoadedListener inflates
                // admob_native, and NativeBannerAdLoadedListener inflates admob_native_banner.
                if (admobXml) {
                    builder.d6(new q5(new NativeAdLoadedListener(this, activity, container)));
                } else {
                    builder.d6(new q5(new NativeBannerAdLoadedListener(this, activity, container)));
                }
            } catch (RemoteException e) {
                // A RemoteException here is logged and the method carries on to the next step.
                c.d.b.a.b.a_2.z2("Failed to add google native ad listener", e);
            }

            // Add ad listener
            c.d.b.a.a.c_2 adListener = new c.d.b.a.a.c_2() {
                // This override ignores its errorCode, so nothing in the container changes through
                // it.
                @Override
                public void t(int errorCode) {
                }
            };

            try {
                builder.J5(new cl2(adListener));
            } catch (RemoteException e) {
                c.d.b.a.b.a_2.z2("Failed to set AdListener.", e);
            }

            // Build ad loader
            c.d.b.a.a.e adLoader = null;
            try {
                adLoader = new c.d.b.a.a.e(activity, builder.C1());
            } catch (RemoteException e) {
                c.d.b.a.b.a_2.t2("Failed to build AdLoader.", e);
            }

            // Build ad request with a test device id
            qo2 list = new qo2();
            list.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            no2 noArgConfig = new no2(list);

            // Execute ad load request
            try {
                adLoader.b.r1(il2.a(adLoader.a, noArgConfig));
            } catch (RemoteException e) {
                c.d.b.a.b.a_2.t2("Failed to load ad.", e);
            }
        }
    }

    public void loadBanner(Activity activity, View bannerLoadingView, LinearLayout container) {
        if (AppPreferences.getAdProvider() == 1) {
            // The banner view joins the container before its load starts; the container's
            // visibility changes only later, in the listener's A() override.
            i adView = new i(activity);
            adView.setAdSize(g.h);

            // The banner unit id comes from the AdMobBanner preference.
            adView.setAdUnitId(
                    AppPreferences.getPreferences()
                            .getString("AdMobBanner", "")
            );

            container.addView(adView);

            f.a_2 builder = new f.a_2();
            f adRequest = new f(builder);
            adView.a(adRequest);

            adView.setAdListener(new c.d.b.a.a.c_2() {
                @Override
                public void v(o p1) {
                }

                @Override
                public void A() {
                    // Swaps the loading placeholder for the banner container.
                    bannerLoadingView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showInterstitial(AdClosedCallback closeCallback) {
        if (AppPreferences.getAdProvider() == 1) {
            this.closeCallback = closeCallback;

            // The callback runs at once, so the caller is never left waiting during the cooldown.
            if (cooling) { // don't show if ad is cooling
                closeCallback.onClosed();
                this.closeCallback = null;
            } else {
                SharedPreferences pref = AppPreferences.getPreferences();
                // The stored value is in seconds: 30 gives 30000 ms with a tick each second. A
                // stored 0, the default, gives a zero-length timer that finishes without ticking,
                // so cooling does not turn on from this call.
                int cooldownMillis = pref.getInt("AdMobAdInterstitialTimer", 0) * 1000;
                new CountDownTimer(cooldownMillis, 1000) {
                    @Override
                    public void onTick(long p1) {
                        cooling = true;
                    }

                    @Override
                    public void onFinish() {
                        cooling = false;
                    }
                }.start();

                // If a() returns true, f() is called and closeCallback stays stored for
                // InterstitialAdListener.q() to run later; every other branch below runs and
                // clears the callback right away.
                if (interstitialAd != null) {
                    if (interstitialAd.a()) {
                        interstitialAd.f();
                    } else {
                        // only request a new ad when none is loading
                        boolean loading = false;
                        ro2 client = interstitialAd.a;
                        Objects.requireNonNull(client);
                        try {
                            zm2 remoteAd = client.e;
                            // A null remote object counts as not loading.
                            if (remoteAd != null) {
                                loading = remoteAd.y();
                            }
                        } catch (RemoteException e) {
                            c.d.b.a.b.a_2.F2("#007 Could not call remote method.", e);
                        }

                        // A new request with adRequest starts only when loading is false; either
                        // way the caller continues immediately instead of waiting for an ad.
                        if (!loading) {
                            interstitialAd.b(adRequest);
                            if (this.closeCallback != null) {
                                this.closeCallback.onClosed();
                                this.closeCallback = null;
                            }
                        } else if (this.closeCallback != null) {
                            this.closeCallback.onClosed();
                            this.closeCallback = null;
                        }
                    }
                } else if (this.closeCallback != null) {
                    // Without an interstitial object, the caller still continues right away.
                    this.closeCallback.onClosed();
                    this.closeCallback = null;
                }
            }
        }
    }

    /**
     * Registers each asset view of the inflated layout with adView, then fills each from the ad's
     * values. A missing value makes its view INVISIBLE so the layout keeps its space, except the
     * icon, which goes GONE so its slot collapses.
     */
    public final void populateNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        h5 nativeAdImpl = (h5) nativeAd;
        Objects.requireNonNull(nativeAdImpl);
        String headline;
        try {
            // A RemoteException leaves the headline null, and TextView.setText(null) shows empty
            // text.
            headline = nativeAdImpl.a.d();
        } catch (RemoteException e) {
            c.d.b.a.b.a_2.t2("", e);
            headline = null;
        }
        headlineView.setText(headline);

        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c_4.b
            );
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }

        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view above has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}

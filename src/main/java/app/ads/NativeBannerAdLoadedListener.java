/*
 * Takes the ad passed to i(), destroys the one AdManager held before, stores the new one in
 * adManager.nativeAd and shows it in the given container through the admob_native_banner layout,
 * filled by AdManager.populateNativeAdView. AdManager.loadNativeAd hands this listener over when
 * admobXml is false.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import c.d.b.a.a.y.k;
import c.d.b.a.f.a.h5;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorralio.ios13keyboard.R;

public final class NativeBannerAdLoadedListener implements k.a_2 {
    public final AdManager adManager;
    public final Activity activity;
    public final FrameLayout container;

    public NativeBannerAdLoadedListener(
            AdManager adManager, Activity activity,
            FrameLayout container) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void i(k new_native_Ad) {
        k currentNativeAd = adManager.nativeAd;
        if (currentNativeAd != null) {
            h5 currentNativeAdImpl = (h5) currentNativeAd;
            try {
                // The previous ad is destroyed before the field is overwritten; a RemoteException
                // is only logged, and the swap goes ahead.
                currentNativeAdImpl.a.destroy();
            } catch (RemoteException e) {
                c.d.b.a.b.a_2.t2("", e);
            }
        }

        adManager.nativeAd = new_native_Ad;

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity
                .getLayoutInflater()
                .inflate(R.layout.admob_native_banner, null);

        adManager.populateNativeAdView(new_native_Ad, adView);
        // Clearing first keeps a single ad view in the container across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }
}

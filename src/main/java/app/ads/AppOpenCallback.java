package app.ads;

import c.d.b.a.a.a_2;
import c.d.b.a.a.m;

import com.dorralio.ios13keyboard.adplacement.AppOpenManager;

/**
 * Tracks full-screen state of the app-open ad and reloads once it is dismissed.
 */
public class AppOpenCallback extends m {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(a_2 adError) {
    }

    @Override
    public void c() {
        // mark the app-open ad as showing
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void a() {
        // drop the finished ad and load a new one
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.loadAd();
    }
}

/*
 * Shows an app-open ad when the whole process comes to the foreground, and loads one when no fresh
 * ad is held. The constructor registers the instance for per-activity callbacks and for process
 * lifecycle events. The activity callbacks keep currentActivity up to date, and onStart passes it
 * to the show call. All loading and showing happens only while the ad provider preference equals
 * 1.
 */
package com.dorralio.ios13keyboard.adplacement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenCallback;
import app.prefs.AppPreferences;

import c.d.b.a.a.w.a_2;
import c.d.b.a.d.b_2;
import c.d.b.a.f.a.ab;
import c.d.b.a.f.a.am2;
import c.d.b.a.f.a.hm2;
import c.d.b.a.f.a.il2;
import c.d.b.a.f.a.kh2;
import c.d.b.a.f.a.kl2;
import c.d.b.a.f.a.mh2;
import c.d.b.a.f.a.no2;
import c.d.b.a.f.a.qo2;
import c.d.b.a.f.a.ul2;
import c.d.b.a.f.a.vl2;
import c.d.b.a.f.a.zm2;

import com.dorralio.ios13keyboard.KeyboardApp;

import java.util.Date;
import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * A null value makes isAdAvailable false, so onStart loads instead of showing.
     */
    public a_2 appOpenAd = null;
    /**
     * While true, onStart skips showing and calls loadAd, which returns at once if the held ad is
     * still fresh.
     */
    public static boolean isShowingAd;
    public final KeyboardApp application;
    public Activity currentActivity;
    /**
     * Epoch milliseconds compared against new Date().getTime(); the initial 0 makes any ad count
     * as expired.
     */
    public long appOpenAdLoadTime = 0L;

    public AppOpenManager(KeyboardApp application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Process-level ON_START fires when the app as a whole enters the foreground, not on each
        // switch between its activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Any other provider value makes this method do nothing.
        if (AppPreferences.getAdProvider() == 1) {
            // Returning here stops repeated calls from sending another request while a fresh ad is
            // held.
            if (isAdAvailable()) {
                return;
            }
            a_2.a_3 loadCallback = new a_2.a_3() {};
            qo2 requestBuilder = new qo2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            no2 request = new no2(requestBuilder);
            KeyboardApp context = this.application;
            String adUnitId = AppPreferences.getPreferences().getString("AdMobAppOpen", "");
            c.d.b.a.b.a_2.n(context, "Context cannot be null.");
            c.d.b.a.b.a_2.n(adUnitId, "adUnitId cannot be null.");
            ab adapterCreator = new ab();
            // Only RemoteException is caught, so a failed remote call here does not propagate to
            // onStart.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                kl2 adSize = kl2.q();
                vl2 clientApi = hm2.j.b;
                Objects.requireNonNull(clientApi);
                zm2 adManager = (zm2) new am2(clientApi, context, adSize, adUnitId, adapterCreator).b(context, false);
                adManager.U2(new ul2(1));
                adManager.O1(new kh2(loadCallback, adUnitId));
                adManager.a3(il2.a(context, request));
            } catch (RemoteException ex) {
                c.d.b.a.b.a_2.F2("#007 Could not call remote method.", ex);
            }
        }
    }

    /**
     * Check if ad exists and was loaded less than 4 hours ago.
     */
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000; an ad loaded at 10:00 stays available until just
        // before 14:00.
        return appOpenAd != null && new Date().getTime() - this.appOpenAdLoadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (AppPreferences.getAdProvider() == 1) {
            if (!isShowingAd && isAdAvailable()) {
                ((mh2) appOpenAd).b.c = new AppOpenCallback(this);
                Activity activity = currentActivity;
                // Showing still goes ahead with a null activity; only the logged message records
                // it.
                if (activity == null) {
                    c.d.b.a.b.a_2.N2("The activity for show is null, will proceed with show using the context provided when loading the ad.");
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((mh2) appOpenAd).a.W1(new b_2<>(activity), ((mh2) appOpenAd).b);
                } catch (RemoteException ex) {
                    c.d.b.a.b.a_2.F2("#007 Could not call remote method.", ex);
                }
            } else {
                // Reached both when no fresh ad is held and while an ad is showing.
                loadAd();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed overwrite the field, so it holds the latest such activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one other than the tracked activity.
        currentActivity = null;
    }
}

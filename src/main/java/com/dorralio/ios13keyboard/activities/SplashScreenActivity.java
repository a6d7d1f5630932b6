/*
 * Shows the splash screen and loads remote settings before the app moves on. A static initializer
 * sets the shared `database` field once, at class load. `onCreate` calls `checkNetwork`. With no
 * active network it shows a retry/exit dialog. With one it calls `fetchRemoteConfig`, which
 * registers a read of the database root. On success, the listener copies every named remote value
 * into `AppPreferences` and sets up an interstitial ad. It then shows a redirect dialog, or else
 * an update dialog, or else runs `SplashKeyboardEnableRunnable` after 3 seconds. On error it shows
 * a toast and takes the same delayed path.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.d.d.m.d_2;
import c.d.d.m.f;
import c.d.d.m.g;
import c.d.d.m.h;
import c.d.d.m.k;
import c.d.d.m.p.l;
import c.d.d.m.p.n;
import c.d.d.m.p.p0;
import c.d.d.m.p.t0;
import c.d.d.m.p.w;

import app.ads.AdManager;
import app.ads.InterstitialAdListener;
import app.click.SplashCloseDialogListener;
import app.click.SplashDialogOkListener;
import app.click.SplashExitDialogListener;
import app.click.SplashKeyboardEnableDialogListener;
import app.click.SplashKeyboardEnableRunnable;
import app.click.SplashRateListener;
import app.click.SplashRedirectListener;
import app.prefs.AppPreferences;

import com.dorralio.ios13keyboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Static and shared by every instance; assigned exactly once, by the initializer below, before
     * any `onCreate` can run. `fetchRemoteConfig` also locks on it.
     */
    public static f database;

    // Resolves the database instance for the configured URL
    static {
        c.d.d.c_2 firebaseApp = c.d.d.c_2.b();
        f instance;
        // Locks on `f`'s `Class` object, so this lookup runs one caller at a time with any other
        // code holding the same lock.
        synchronized (f.class) {
            if (TextUtils.isEmpty("https://demo-project-default-rtdb.example/")) {
                throw new c.d.d.m.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            c.d.b.a.b.a_2.n(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            g component = firebaseApp.d.a(g.class);
            c.d.b.a.b.a_2.n(component, "Firebase Database component is not present.");
            c.d.d.m.p.w0.f parsedUrl = c.d.d.m.p.w0.j.c("https://demo-project-default-rtdb.example/");
            // Rejects a URL whose parsed `b` part is not empty; the message describes that part as
            // a path below the database root.
            if (!parsedUrl.b.isEmpty()) {
                throw new c.d.d.m.c_2("Specified Database URL 'https://demo-project-default-rtdb.example/' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            instance = component.a(parsedUrl.a);
        }
        // If any check above throws, class initialization fails with
        // `ExceptionInInitializerError`, and later uses of this class fail with
        // `NoClassDefFoundError`.
        database = instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the network check so that any dialog appears over the splash
        // layout.
        setContentView(R.layout.activity_splash_screen);
        // Installs a VM policy with no checks enabled, replacing whatever VM policy the process
        // had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The application context is enough here because it is only used to fetch the connectivity
        // system service.
        checkNetwork(getApplicationContext());
    }

    public final void checkNetwork(Context ct) {
        ConnectivityManager connMgr = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when the device has no active network, which is the only case that shows
        // the dialog.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Any active network, whatever its type, starts the fetch.
        if (networkInfo != null) {
            fetchRemoteConfig();
        } else {
            Dialog dialog = new Dialog(this);
            // Colour value 0 is fully transparent ARGB, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            try {
                // Must run before `setContentView`, which is why it comes first. A failure is only
                // printed, and the dialog is still built with its default window features.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.dialog_network);
            // Back presses and outside touches do not dismiss it, so the user has to press one of
            // the two buttons.
            dialog.setCancelable(false);

            View tvCancel = dialog.findViewById(R.id.tvCancel);
            View tvRetry = dialog.findViewById(R.id.tvRetry);

            tvCancel.setOnClickListener(new SplashExitDialogListener(this, dialog));
            tvRetry.setOnClickListener(new SplashDialogOkListener(this, dialog));
            dialog.show();
        }
    }

    public final void fetchRemoteConfig() {
        f db = database;
        // Creates `db.c` lazily under a lock on `db`. Two calls racing here still create it only
        // once, and later calls reuse it.
        synchronized (db) {
            if (db.c == null) {
                db.c = w.a(db.b, db.a, db);
            }
        }
        // This method never resets `c` after setting it, so reading it outside the lock returns
        // the value assigned above.
        n repo = db.c;
        l rootPath = l.f;
        k reference = new d_2(repo, rootPath);
        c.d.d.m.l listener = new c.d.d.m.l() {
            @Override
            @SuppressLint("SetTextI18n")
            public void a(c.d.d.m.b_2 error) {
                // The inflated toast view is attached under the `custom_toast_layout` found in
                // this activity's layout.
                View viewToast = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout));
                TextView tvToast = viewToast.findViewById(R.id.tvToast);
                tvToast.setText("Something Went Wrong ! Please Try Again");

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // Anchored at the bottom of the screen and lifted 150 pixels above it.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(viewToast);
                toast.show();
                // The app goes on with the settings it already has, after the same 3 s as a read
                // with no prompt.
                new Handler().postDelayed(new SplashKeyboardEnableRunnable(SplashScreenActivity.this), 3000);
            }

            @Override
            public void b(c.d.d.m.a_2 snapshot) {
                // Every key must exist: a missing value makes `requireNonNull` throw
                // `NullPointerException`. Integer keys must also parse, so "30" stores 30, but
                // "30.5" throws `NumberFormatException`. Because each key is committed by its own
                // `apply`, keys written before a failing key stay saved.
                Object AdMobAdInterstitialTimer = Objects.requireNonNull(snapshot.a("AdMobAdInterstitialTimer").b());
                int AdMobAdInterstitialTimer_ = Integer.parseInt(AdMobAdInterstitialTimer.toString());
                // `apply` updates the in-memory preferences at once and writes to disk in the
                // background, so the reads further down see the new values.
                AppPreferences.getPreferences().edit().putInt("AdMobAdInterstitialTimer", AdMobAdInterstitialTimer_).apply();
                Object AdMobAdRewardTimer = Objects.requireNonNull(snapshot.a("AdMobAdRewardTimer").b());
                int AdMobAdRewardTimer_ = Integer.parseInt(AdMobAdRewardTimer.toString());
                AppPreferences.getPreferences().edit().putInt("AdMobAdRewardTimer", AdMobAdRewardTimer_).apply();
                Object AdMobBanner = Objects.requireNonNull(snapshot.a("AdMobBanner").b());
                // String keys are stored via `toString`, so a numeric remote value is saved as its
                // decimal text.
                String AdMobBanner_ = AdMobBanner.toString();
                AppPreferences.getPreferences().edit().putString("AdMobBanner", AdMobBanner_).apply();
                Object AdMobInterstitial = Objects.requireNonNull(snapshot.a("AdMobInterstitial").b());
                String AdMobInterstitial_ = AdMobInterstitial.toString();
                AppPreferences.getPreferences().edit().putString("AdMobInterstitial", AdMobInterstitial_).apply();
                Object AdMobNative = Objects.requireNonNull(snapshot.a("AdMobNative").b());
                String AdMobNative_ = AdMobNative.toString();
                AppPreferences.getPreferences().edit().putString("AdMobNative", AdMobNative_).apply();
                Object AdMobRewarded = Objects.requireNonNull(snapshot.a("AdMobRewarded").b());
                String AdMobRewarded_ = AdMobRewarded.toString();
                AppPreferences.getPreferences().edit().putString("AdMobRewarded", AdMobRewarded_).apply();
                Object AdMobAppOpen = Objects.requireNonNull(snapshot.a("AdMobAppOpen").b());
                String AdMobAppOpen_ = AdMobAppOpen.toString();
                AppPreferences.getPreferences().edit().putString("AdMobAppOpen", AdMobAppOpen_).apply();

                Object AdMobShowStatus = Objects.requireNonNull(snapshot.a("AdMobShowStatus").b());
                int AdMobShowStatus_ = Integer.parseInt(AdMobShowStatus.toString());
                AppPreferences.getPreferences().edit().putInt("AdMobShowStatus", AdMobShowStatus_).apply();

                Object AppRedirectStatus = Objects.requireNonNull(snapshot.a("AppRedirectStatus").b());
                String AppRedirectStatus_ = AppRedirectStatus.toString();
                AppPreferences.getPreferences().edit().putString("AppRedirectStatus", AppRedirectStatus_).apply();
                Object AppRedirectLink = Objects.requireNonNull(snapshot.a("AppRedirectLink").b());
                String AppRedirectLink_ = AppRedirectLink.toString();
                AppPreferences.getPreferences().edit().putString("AppRedirectLink", AppRedirectLink_).apply();

                Object AppUpdateStatus = Objects.requireNonNull(snapshot.a("AppUpdateStatus").b());
                String AppUpdateStatus_ = AppUpdateStatus.toString();
                AppPreferences.getPreferences().edit().putString("AppUpdateStatus", AppUpdateStatus_).apply();
                Object AppVersionCode = Objects.requireNonNull(snapshot.a("AppVersionCode").b());
                int AppVersionCode_ = Integer.parseInt(AppVersionCode.toString());
                AppPreferences.getPreferences().edit().putInt("AppVersionCode", AppVersionCode_).apply();

                // The "MoreApp" keys come as two fixed sets of four (icon, name, feature, link),
                // numbered 1 and 2.
                Object MoreAppIcon1 = Objects.requireNonNull(snapshot.a("MoreAppIcon1").b());
                String MoreAppIcon1_ = MoreAppIcon1.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppIcon1", MoreAppIcon1_).apply();
                Object MoreAppName1 = Objects.requireNonNull(snapshot.a("MoreAppName1").b());
                String MoreAppName1_ = MoreAppName1.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppName1", MoreAppName1_).apply();
                Object MoreAppFeature1 = Objects.requireNonNull(snapshot.a("MoreAppFeature1").b());
                String MoreAppFeature1_ = MoreAppFeature1.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppFeature1", MoreAppFeature1_).apply();
                Object MoreAppLink1 = Objects.requireNonNull(snapshot.a("MoreAppLink1").b());
                String MoreAppLink1_ = MoreAppLink1.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppLink1", MoreAppLink1_).apply();

                Object MoreAppIcon2 = Objects.requireNonNull(snapshot.a("MoreAppIcon2").b());
                String MoreAppIcon2_ = MoreAppIcon2.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppIcon2", MoreAppIcon2_).apply();
                Object MoreAppName2 = Objects.requireNonNull(snapshot.a("MoreAppName2").b());
                String MoreAppName2_ = MoreAppName2.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppName2", MoreAppName2_).apply();
                Object MoreAppFeature2 = Objects.requireNonNull(snapshot.a("MoreAppFeature2").b());
                String MoreAppFeature2_ = MoreAppFeature2.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppFeature2", MoreAppFeature2_).apply();
                Object MoreAppLink2 = Objects.requireNonNull(snapshot.a("MoreAppLink2").b());
                String MoreAppLink2_ = MoreAppLink2.toString();
                AppPreferences.getPreferences().edit().putString("MoreAppLink2", MoreAppLink2_).apply();

                AdManager manager = AdManager.getInstance();
                // The interstitial object is always replaced. It is loaded and given a listener
                // only when getAdProvider() returns 1.
                AdManager.interstitialAd = new c.d.b.a.a.n(SplashScreenActivity.this);
                if (AppPreferences.getAdProvider() == 1) {
                    // Reads back the interstitial value stored a few lines above. The "" default
                    // cannot apply here, because `requireNonNull` already required that key.
                    AdManager.interstitialAd.d(AppPreferences.getPreferences().getString("AdMobInterstitial", ""));
                    c.d.b.a.a.f.a_2 requestBuilder = new c.d.b.a.a.f.a_2();
                    // The same request object is also kept on the manager as `adRequest`.
                    c.d.b.a.a.f request = manager.adRequest = new c.d.b.a.a.f(requestBuilder);
                    AdManager.interstitialAd.b(request);
                    AdManager.interstitialAd.c(new InterstitialAdListener(manager));
                }

                Dialog dialog;

                // The redirect dialog takes precedence over the update check. The match ignores
                // case, so "TRUE" also shows it.
                if (AppPreferences.getPreferences().getString("AppRedirectStatus", "").equalsIgnoreCase("true")) {
                    dialog = new Dialog(SplashScreenActivity.this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    try {
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.setContentView(R.layout.dialog_app_redirect);
                    dialog.setCancelable(false);

                    View tvCancel = dialog.findViewById(R.id.tvCancel);
                    View tvDownload = dialog.findViewById(R.id.tvDownload);

                    tvCancel.setOnClickListener(new SplashCloseDialogListener(SplashScreenActivity.this, dialog));
                    tvDownload.setOnClickListener(new SplashRedirectListener(SplashScreenActivity.this, dialog));
                    dialog.show();
                } else {
                    // Both conditions must hold: a status of "true" (any case) and a stored
                    // version code above 6. For example, 7 shows the dialog, but 6 falls through
                    // to the 3-second path.
                    if (AppPreferences.getPreferences().getString("AppUpdateStatus", "").equalsIgnoreCase("true") && AppPreferences.getPreferences().getInt("AppVersionCode", 0) > 6) {
                        dialog = new Dialog(SplashScreenActivity.this);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        try {
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.setContentView(R.layout.dialog_app_update);
                        dialog.setCancelable(false);

                        View tvCancel = dialog.findViewById(R.id.tvCancel);
                        View tvUpdate = dialog.findViewById(R.id.tvUpdate);

                        // Cancel here uses a different listener than the redirect dialog's cancel
                        // button at the same `tvCancel` id.
                        tvCancel.setOnClickListener(new SplashKeyboardEnableDialogListener(SplashScreenActivity.this, dialog));
                        tvUpdate.setOnClickListener(new SplashRateListener(SplashScreenActivity.this, dialog));
                        dialog.show();
                    } else {
                        // Neither dialog applies, so the app moves on after 3000 ms without
                        // prompting.
                        new Handler().postDelayed(new SplashKeyboardEnableRunnable(SplashScreenActivity.this), 3000);
                    }
                }
            }
        };

        // Registers the listener as a one-time read of the database root
        p0 registration = new p0(repo, new h(reference, listener), new c.d.d.m.p.x0.k(rootPath, reference.c_4));
        t0 eventManager = t0.b;
        // All changes to the shared registration map happen under its lock.
        synchronized (eventManager.a) {
            List<c.d.d.m.p.j> registrations = eventManager.a.get(registration);
            // A key's list is created on first use, so a repeated key adds to its existing list
            // instead of replacing it.
            if (registrations == null) {
                registrations = new ArrayList<>();
                eventManager.a.put(registration, registrations);
            }
            registrations.add(registration);
            // When `e().b()` is false, the same registration is also filed under a second key
            // built from `e().a`.
            if (!registration.e().b()) {
                c.d.d.m.p.j defaultRegistration = registration.a(c.d.d.m.p.x0.k.a(registration.e().a));
                List<c.d.d.m.p.j> defaultRegistrations = eventManager.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    eventManager.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            // These fields are set while still holding the lock, before the registration is passed
            // on below.
            registration.c_4 = true;
            c.d.d.m.p.w0.j.b(!registration.g(), "");
            c.d.d.m.p.w0.j.b(registration.b == null, "");
            registration.b = eventManager;
        }
        // The registration is passed on only after all the bookkeeping above is complete.
        reference.a.l(new c.d.d.m.j(reference, registration));
    }
}

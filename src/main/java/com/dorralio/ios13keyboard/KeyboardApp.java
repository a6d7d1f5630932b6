package com.dorralio.ios13keyboard;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.dorralio.ios13keyboard.adplacement.AppOpenManager;

import app.prefs.AppPreferences;
import app.settings.KeyboardSettings;

/**
 * The application: holds the app preferences file with one shared editor, the network queue of the
 * online wallpaper screen, and the app-open ad manager.
 */
public class KeyboardApp extends Application {
    /**
     * Null until onCreate runs.
     */
    private static KeyboardApp instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    // Made by the first screen that needs it.
    public RequestQueue requestQueue;

    public static KeyboardApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getPreferences, which reaches the context through getInstance().
        instance = this;
        // The same file AppPreferences hands out, so both handles see one set of values.
        prefs = AppPreferences.getPreferences();
        // One editor shared app-wide; its changes stay pending until commit or apply is called on
        // it.
        editor = prefs.edit();
        // Saved settings are in memory before any screen or the keyboard reads them.
        KeyboardSettings.loadPreferences(this);
        // It registers itself for activity callbacks and the process lifecycle.
        new AppOpenManager(this);
    }
}

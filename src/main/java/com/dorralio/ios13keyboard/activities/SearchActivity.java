/*
 * Runs a search window with a text field and keeps a static flag in KeyboardSettings set while
 * that window is up. onCreate sets the flag and records this activity in a static field. Back,
 * pause and destroy each clear the flag, and back also clears the static reference, hides the soft
 * keyboard and finishes. The window also finishes itself as soon as it loses focus.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.R;

@SuppressLint("WrongConstant")
public class SearchActivity extends Activity {
    @SuppressLint("StaticFieldLeak")
    public static Activity activeInstance = null;
    public AppCompatEditText searchEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Raw integer constants are used for the soft input mode and layout attributes, which is
        // what the class-level WrongConstant suppression covers.
        getWindow().setSoftInputMode(5);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = 48;
        layoutParams.width = -1;

        // Set here and cleared in onBackPressed, onPause and onDestroy.
        KeyboardSettings.isSearchActive = true;

        activeInstance = this;
        searchEditText = findViewById(R.id.edtTextForActivitySearch);
    }

    @Override
    public void onBackPressed() {
        KeyboardSettings.isSearchActive = false;
        activeInstance = null;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token identifies which window's soft keyboard to hide.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        finish();
        // Besides finishing, the task is sent to the background.
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        KeyboardSettings.isSearchActive = false;
        // A newer search window may already have replaced this one.
        if (activeInstance == this) activeInstance = null;
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // Cleared on pause as well, since the window may leave the foreground without back being
        // pressed.
        KeyboardSettings.isSearchActive = false;
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus closes the window; onPause and onDestroy then clear the flag.
        if (!hasFocus) finish();
    }
}

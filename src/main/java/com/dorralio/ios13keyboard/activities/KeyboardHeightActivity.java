/*
 * Lets the user pick the keyboard height with a slider while a full-width keyboard picture
 * previews the result. onCreate takes a base height of one third of the display height and picks
 * the preview image from the saved theme number. It then restores the slider and preview from the
 * static KeyboardSettings fields. When the user releases the slider, the progress is mapped to one
 * of five height bands. The listener writes the new height into KeyboardSettings, saves it and the
 * progress to default shared preferences, and resizes the preview.
 */
package com.dorralio.ios13keyboard.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.ads.AdManager;
import app.click.KeyboardHeightCloseListener;
import app.click.KeyboardHeightSaveListener;
import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.R;

public class KeyboardHeightActivity extends AppCompatActivity {
    /**
     * Recomputed on every onCreate from the current display, so each band below is an offset from
     * this value and not from any saved height.
     */
    public int baseKeyboardHeight = 0;
    public AppCompatImageView liveKeyboardImage;
    public AppCompatSeekBar heightSeekBar;
    public RelativeLayout resetKeyboardLayout;
    public SharedPreferences prefs;
    /**
     * Created once and reused by the slider listener, so every release writes through the same
     * editor.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_height);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.llAdMobBanner));

        findViewById(R.id.ivBack).setOnClickListener(new KeyboardHeightCloseListener(this));

        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division: for a display 1920 pixels tall the base is 640; for 1921 it is still
        // 640.
        baseKeyboardHeight = metrics.heightPixels / 3;

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        liveKeyboardImage = findViewById(R.id.ivLiveKeyboard);
        resetKeyboardLayout = findViewById(R.id.rlResetKeyboard);
        heightSeekBar = findViewById(R.id.seekBarHeight);

        // Values 0 to 11 map to kbd01 to kbd12; any other stored number matches no case and leaves
        // the preview without a background.
        int whichTheme = prefs.getInt("theme_no", 0);
        // set keyboard image according to theme
        switch (whichTheme) {
            case 0:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd01);
                break;
            case 1:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd02);
                break;
            case 2:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd03);
                break;
            case 3:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd04);
                break;
            case 4:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd05);
                break;
            case 5:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd06);
                break;
            case 6:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd07);
                break;
            case 7:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd08);
                break;
            case 8:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd09);
                break;
            case 9:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd10);
                break;
            case 10:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd11);
                break;
            case 11:
                liveKeyboardImage.setBackgroundResource(R.drawable.kbd12);
                break;
        }

        // With a maximum of 100, the five bands of 20 in the release handler cover every possible
        // progress value.
        heightSeekBar.setMax(100);

        // set current KeyboardHeight to the layout; -1 means no height has been chosen yet
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = baseKeyboardHeight;
            // Progress 25 falls in the 21 to 40 band, which the release handler maps to the base
            // height, so slider and preview agree; nothing is written to preferences until the
            // slider is first released.
            heightSeekBar.setProgress(25);
        } else heightSeekBar.setProgress(KeyboardSettings.heightProgress);

        // set keyboard view as layout with dynamic height
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight);

        // The preview width fills the parent and its height is the stored pixel height, so the
        // picture shows the real keyboard size.
        liveKeyboardImage.setLayoutParams(params);

        // slide to set keyboard height
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Left empty, so the preview does not change while dragging; the height is applied
            // only when the finger lifts.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Bands: 0 to 20 gives the base minus 20 dp, 21 to 40 the base, 41 to 60 the base
                // plus 60 dp, 61 to 80 plus 110 dp, 81 to 100 plus 160 dp. Example: a base of 640
                // and progress 70 give band 3, so the height is 640 plus dpToPx of 110.
                int seekBarProgress = heightSeekBar.getProgress();
                int decimalPoint;
                if(seekBarProgress <= 20) decimalPoint = 0;
                else if(seekBarProgress <= 40) decimalPoint = 1;
                else if(seekBarProgress <= 60) decimalPoint = 2;
                else if(seekBarProgress <= 80) decimalPoint = 3;
                else if (seekBarProgress <= 100) decimalPoint = 4;
                else decimalPoint = 0;

                // Band 0 skips the switch and takes the shrink branch below; bands 1 to 4 each set
                // an explicit height.
                if (decimalPoint > 0) {
                    switch (decimalPoint) {
                        case 1:
                            KeyboardSettings.keyboardHeight = baseKeyboardHeight;
                            break;
                        case 2:
                            KeyboardSettings.keyboardHeight = baseKeyboardHeight + KeyboardSettings.dpToPx(getApplicationContext(), 60);
                            break;
                        case 3:
                            KeyboardSettings.keyboardHeight = baseKeyboardHeight + KeyboardSettings.dpToPx(getApplicationContext(), 110);
                            break;
                        case 4:
                            KeyboardSettings.keyboardHeight = baseKeyboardHeight + KeyboardSettings.dpToPx(getApplicationContext(), 160);
                            break;
                    }
                } else KeyboardSettings.keyboardHeight = baseKeyboardHeight - KeyboardSettings.dpToPx(getApplicationContext(), 20);

                // The static fields keep the choice for the next time this screen opens in the
                // same process, and the two preference keys keep it across restarts.
                KeyboardSettings.heightProgress = seekBarProgress;
                prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
                prefsEditor.putInt("progressDefault", seekBarProgress);
                // apply() hands the write to the background, so the listener returns without
                // waiting for storage.
                prefsEditor.apply();

                // A fresh LayoutParams is needed because the preview's size changes only when new
                // params are set on it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight);
                liveKeyboardImage.setLayoutParams(params);
            }
        });

        // The reset row's listener is handed this activity and can reach its public fields.
        resetKeyboardLayout.setOnClickListener(new KeyboardHeightSaveListener(this));
    }
}

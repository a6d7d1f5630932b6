/*
 * Volley error callback for the wallpaper list request. It hides the activity's progress bar, then
 * shows a fixed message in the app's custom toast layout near the bottom of the screen, 150 pixels
 * up. The VolleyError is never read, so every kind of failure produces the same message.
 */
package com.keyboard.app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperActivity;

/**
 * The list could not be fetched: hides the spinner and says so.
 */
public final class OnlineWallpaperErrorListener implements Response.ErrorListener {
    public final OnlineWallpaperActivity activity;

    public OnlineWallpaperErrorListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
        ((TextView) layout.findViewById(R.id.tvToast)).setText("Something Went Wrong ! Please Try Again");
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, layout);
    }
}

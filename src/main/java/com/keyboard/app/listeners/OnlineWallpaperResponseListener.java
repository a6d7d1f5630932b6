/*
 * Volley success callback that parses the response body into WallpaperItem objects and appends
 * them to the activity's wallpapers list. It then refreshes the activity's adapter and hides its
 * progress bar. Items are appended, not replaced, so a second response adds to the list instead of
 * replacing it.
 */
package com.keyboard.app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperActivity;
import com.keyboard.app.models.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the wallpaper list, {"wallpapers":["<image url>", ...]} (the form the stand-in server in
 * stubs/wallpaperserver serves), into the activity's list and hides the spinner.
 */
public final class OnlineWallpaperResponseListener implements Response.Listener<String> {
    public final OnlineWallpaperActivity activity;

    public OnlineWallpaperResponseListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray urls = new JSONObject(response).getJSONArray("wallpapers");
            for (int index = 0; index < urls.length(); index++) {
                activity.wallpapers.add(new WallpaperItem(urls.getString(index)));
            }
        } catch (JSONException e) {
            // A malformed body or a missing key is only logged. Any items parsed before the error
            // stay in the list, and the refresh and spinner hiding below still run.
            e.printStackTrace();
        }
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}

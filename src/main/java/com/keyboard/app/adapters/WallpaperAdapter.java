/*
 * Binds a list of WallpaperItem URLs to a RecyclerView grid. Each cell is the inflated
 * adapter_wallpaper layout, loaded by Glide with a placeholder until the image arrives. Tapping a
 * cell starts OnlineWallpaperSetActivity with that URL in the "stringImageURL" extra. The list
 * passed in is held as it is, so items added to it elsewhere appear once notifyDataSetChanged is
 * called.
 */
package com.keyboard.app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperActivity;
import com.dorralio.ios13keyboard.activities.OnlineWallpaperSetActivity;
import com.keyboard.app.models.WallpaperItem;

import java.util.ArrayList;

/**
 * Grid cells of the online wallpapers; a tap opens the set screen with that image's URL.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    public final ArrayList<WallpaperItem> wallpapers;
    public final OnlineWallpaperActivity activity;

    public WallpaperAdapter(ArrayList<WallpaperItem> wallpapers, OnlineWallpaperActivity activity) {
        this.wallpapers = wallpapers;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is captured in a final local so the click listener keeps the value for this
        // binding instead of looking the position up later.
        final String imageUrl = wallpapers.get(position).getImageUrl();
        // Glide.with(activity) ties the request to the activity's lifecycle, and into() on a
        // reused holder replaces any earlier load for the same ImageView.
        Glide.with(activity).load(imageUrl).placeholder(R.drawable.custom_place_holder).into(holder.imageView);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OnlineWallpaperSetActivity.class);
                intent.putExtra("stringImageURL", imageUrl);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of adapter_wallpaper to be an ImageView.
            imageView = (ImageView) itemView;
        }
    }
}

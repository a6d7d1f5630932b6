/*
 * Shows the six bundled wallpaper drawables in a grid, with an ad banner and a back button above
 * it. WallpaperGridAdapter reads wallpaperIds through the activity it holds and turns each entry
 * into one image cell. The item-click listener gets the grid position of the tapped cell.
 */
package com.dorralio.ios13keyboard.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.click.WallpaperBackListener;
import app.click.WallpaperItemClickListener;

import com.dorralio.ios13keyboard.R;

/**
 * Grid of the bundled wallpapers; a tap opens WallpaperSetActivity with that wallpaper.
 */
public class WallpaperActivity extends AppCompatActivity {
    /**
     * The adapter reads this array for its count, items and images, so its order is the grid
     * order, and one more id here adds one more cell.
     */
    public int[] wallpaperIds = {R.drawable.wallpaper_01, R.drawable.wallpaper_02, R.drawable.wallpaper_03,
            R.drawable.wallpaper_04, R.drawable.wallpaper_05, R.drawable.wallpaper_06};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.llAdMobBanner));

        findViewById(R.id.ivBack).setOnClickListener(new WallpaperBackListener(this));

        GridView gridView = findViewById(R.id.gvWallpaper);
        // The adapter keeps this activity rather than a copy of the ids, so it always reads the
        // current wallpaperIds array.
        gridView.setAdapter(new WallpaperGridAdapter(this));
        gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    /** One image cell per entry of wallpaperIds. */
    public static class WallpaperGridAdapter extends BaseAdapter {
        public final WallpaperActivity activity;

        public WallpaperGridAdapter(WallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.wallpaperIds.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the drawable resource id boxed as an Integer, not a view or bitmap; position
            // 0 gives R.drawable.wallpaper_01.
            return activity.wallpaperIds[position];
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids stay tied to items only while the array's
            // order is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; only a fresh one is inflated, with attachToRoot
            // false because the GridView adds the cell itself. The cast that follows needs the
            // item layout's root to be an ImageView.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.wallpaper_grid_item, parent, false);
            }
            ((ImageView) convertView).setImageResource(activity.wallpaperIds[position]);
            return convertView;
        }
    }
}

/*
 * Shows a three-column grid of online wallpapers: onCreate wires the back button, binds an adapter
 * over the public wallpapers list, shows the spinner and queues a GET for the list on Volley. The
 * request queue lives on the application object, so the first creation builds and starts it and
 * later ones reuse it. The adapter and the request listeners are given this activity, whose public
 * fields are the state they share.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.R;
import com.keyboard.app.adapters.WallpaperAdapter;
import com.keyboard.app.listeners.OnlineWallpaperBackClickListener;
import com.keyboard.app.listeners.OnlineWallpaperErrorListener;
import com.keyboard.app.listeners.OnlineWallpaperResponseListener;
import com.keyboard.app.models.WallpaperItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class OnlineWallpaperActivity extends AppCompatActivity {

    public WallpaperAdapter adapter;
    /**
     * Created empty here and handed to the adapter in onCreate, so entries added to this same list
     * later are what the grid shows.
     */
    public ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_wallpaper);
        findViewById(R.id.ivBack).setOnClickListener(new OnlineWallpaperBackClickListener(this));

        this.recyclerView = (RecyclerView) findViewById(R.id.rvHDWallpaper);
        this.progressBar = (ProgressBar) findViewById(R.id.pbLoading);

        // The arguments give 3 spans per row, orientation 1 (vertical) and a layout that is not
        // reversed.
        this.layoutManager = new GridLayoutManager(getApplicationContext(), 3, 1, false);
        this.adapter = new WallpaperAdapter(this.wallpapers, this);
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);

        int MY_SOCKET_TIMEOUT_MS =0;
        progressBar.setVisibility(View.VISIBLE);
        // Method 0 is a GET; the response and error listeners receive this activity so they can
        // fill the list and hide the spinner.
        // The list URL is read from the "stubs.wallpaper.url" system property (the local stand-in
        // server, stubs/wallpaperserver); without it the request goes to the address below.
        String url = System.getProperty("stubs.wallpaper.url", "https://wallpapers.example/api/get_wallpaper.php");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new OnlineWallpaperResponseListener(this), new OnlineWallpaperErrorListener(this));
        // With zero retries the request is sent once, and any failure goes straight to the error
        // listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0,
                1f));

        KeyboardApp app = KeyboardApp.getInstance();
        // Fails fast with a NullPointerException if the application instance has not been set yet.
        Objects.requireNonNull(app);
        // Only the first call finds no queue, and storing the new one on the app keeps a single
        // started queue for every later request.
        if (app.requestQueue == null) {
            // Lazily create and start the shared request queue with a disk cache in the app's cache dir
            Context applicationContext = app.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            queue.start();
            app.requestQueue = queue;
        }
        RequestQueue requestQueue = app.requestQueue;
        Objects.requireNonNull(requestQueue);
        requestQueue.add(stringRequest);
    }
}

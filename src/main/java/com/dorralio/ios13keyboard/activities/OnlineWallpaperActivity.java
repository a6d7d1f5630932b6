package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.j;

import c.b.b.f;
import c.b.b.n;
import c.b.b.o;
import c.b.b.v.d_2;
import c.b.b.v.h;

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

public class OnlineWallpaperActivity extends j {

    public WallpaperAdapter adapter;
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

        // Three columns in a vertical, non-reversed grid.
        this.layoutManager = new GridLayoutManager(getApplicationContext(), 3, 1, false);
        this.adapter = new WallpaperAdapter(this.wallpapers, this);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);

        // A timeout of zero with zero retries and backoff multiplier 1 means the request is tried
        // once and not retried.
        int MY_SOCKET_TIMEOUT_MS =0;
        progressBar.setVisibility(View.VISIBLE);
        // Method 0 is a GET; the response and error listeners receive this activity so they can
        // fill the list and hide the spinner.
        n stringRequest = new h(0, "https://wallpapers.example/api/get_wallpaper.php", new OnlineWallpaperResponseListener(this), new OnlineWallpaperErrorListener(this));
        stringRequest.m = new f(MY_SOCKET_TIMEOUT_MS, 0,
                1f);

        KeyboardApp app = KeyboardApp.getInstance();
        Objects.requireNonNull(app);
        // The queue lives on the app object so every screen shares one set of dispatcher threads;
        // it is built only on first use.
        if (app.requestQueue == null) {
            // Lazily create and start the shared request queue with a disk cache in the app's cache dir
            Context applicationContext = app.getApplicationContext();
            c.b.b.v.b_2 network = new c.b.b.v.b_2(new c.b.b.v.f());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            o queue = new o(new d_2(cacheDir), network);
            // Any dispatchers already on the new queue are flagged to quit and interrupted before
            // fresh ones start, so no two threads serve the same queues.
            c.b.b.d_2 oldCacheDispatcher = queue.i;
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.g = true;
                oldCacheDispatcher.interrupt();
            }
            for (c.b.b.j oldDispatcher : queue.h) {
                if (oldDispatcher != null) {
                    oldDispatcher.g = true;
                    oldDispatcher.interrupt();
                }
            }
            (queue.i = new c.b.b.d_2(queue.c, queue.d, queue.e, queue.g)).start();
            // One network dispatcher is started per slot in the array, so the slot count sets how
            // many requests run in parallel.
            for (int index = 0; index < queue.h.length; index++) {
                c.b.b.j dispatcher = new c.b.b.j(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            app.requestQueue = queue;
        }
        o requestQueue = app.requestQueue;
        Objects.requireNonNull(requestQueue);
        // The request keeps a reference to its queue before being added to the tracked set under
        // that set's lock.
        stringRequest.j = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(stringRequest);
        }
        // Sequence numbers come from an atomic counter, so each request gets a distinct,
        // increasing number.
        stringRequest.i = requestQueue.a.incrementAndGet();
        stringRequest.e("add-to-queue");
        (!stringRequest.k ? requestQueue.d : requestQueue.c).add(stringRequest);
    }
}

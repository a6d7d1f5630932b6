// Stand-in for Firebase's Repo (shrunk name c.d.d.m.p.n): the database tree is a local JSON file.
package c.d.d.m.p;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.d.d.m.a_2;
import c.d.d.m.b_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A repo whose tree is the JSON file the system property {@value #DATABASE_PROPERTY} names (default
 * {@value #DEFAULT_DATABASE}, relative to the working directory), read afresh for each registration.
 * Integral numbers come back as Long, as Firebase gives them.
 */
public class n {
    public static final String DATABASE_PROPERTY = "stubs.database.json";
    public static final String DEFAULT_DATABASE = "stubs/database.json";

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Runs a task of the repo at once, on the caller's thread. */
    public void l(Runnable task) {
        // Runs inline, unlike Firebase, whose repo runs tasks on its own thread.
        task.run();
    }

    /**
     * Reads the tree and posts the value at the registration's path to its listener on the main
     * looper; a missing or unreadable file posts the error instead.
     */
    public void addEventCallback(p0 registration) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String file = System.getProperty(DATABASE_PROPERTY, DEFAULT_DATABASE);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            a_2 snapshot = new a_2(GSON.fromJson(reader, Object.class));
            for (String key : registration.e().a.segments) {
                snapshot = snapshot.a(key);
            }
            a_2 value = snapshot;
            mainHandler.post(() -> registration.listener.b(value));
        } catch (IOException | RuntimeException e) {
            Log.w("Database", "Cannot read the database file " + file, e);
            mainHandler.post(() -> registration.listener.a(new b_2()));
        }
    }
}

/*
 * Background task that copies the bundled english.txt asset into the given file on an AsyncTask
 * worker thread, keeping the copy off the UI thread; it publishes no progress and yields no
 * result.
 */
package app.click;

import android.os.AsyncTask;

import com.dorralio.ios13keyboard.activities.HomeActivity;

import java.io.File;

public class LoadEnglishTask extends AsyncTask<Void, Integer, Void> {
    public final HomeActivity activity;
    public final File file;

    public LoadEnglishTask(HomeActivity activity, File file) {
        super();
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Void doInBackground(Void[] params) {
        this.activity.copyAssetToFile("english.txt", this.file);
        return null;
    }
}

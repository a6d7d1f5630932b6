/*
 * Runs on the boot activity's UI thread: it launches an inner WordLoadTask with the single
 * argument load, then finishes the activity at once, since execute returns without waiting for the
 * task.
 */
package app.click;

import com.dorralio.ios13keyboard.activities.StartBootActivity;

public final class StartBootTaskRunnable implements Runnable {
    public final StartBootActivity activity;
    @Override
    public final void run() {
        activity.new WordLoadTask().execute(new String[]{"load"});
        activity.finish();
    }
    public StartBootTaskRunnable(StartBootActivity activity) {
        super();
        this.activity  = activity;
    }
}

package app.click;

import com.dorralio.ios13keyboard.activities.StartBootActivity;

/**
 * Runnable that may run on any thread and posts StartBootTaskRunnable to the boot activity's UI
 * thread, where the word load is started.
 */
public final class StartBootRunnable implements Runnable {
    public final StartBootActivity activity;
    @Override
    public final void run() {
        activity.runOnUiThread(new StartBootTaskRunnable(activity));
    }
    public StartBootRunnable(StartBootActivity activity) {
        super();
        this.activity  = activity;
    }
}

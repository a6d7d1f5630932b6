/*
 * Writes log lines under ImageLoader.TAG. Debug lines appear only while the shared volatile flag
 * enabled is set, and errors are always written with their stack trace.
 */
package app.image.util;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 日志输出工具类
 *
 */
public final class ImageLoaderLog {

    public static volatile boolean enabled = false;

    public static void logDebug(String message, Object... args) {
        if (enabled) {
            logPrint(Log.DEBUG, null, message, args);
        }
    }

    public static void logError(Throwable e) {
        logPrint(Log.ERROR, e, null);
    }

    /**
     * Formats the message only when args are given. With an exception, a null message falls back
     * to the exception's message, and the stack trace follows on a new line.
     */
    public static void logPrint(int priority, Throwable ex, String message, Object... args) {
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (ex != null) {
            if (message == null) {
                message = ex.getMessage();
            }
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(ex));
        }

        Log.println(priority, ImageLoader.TAG, message);
    }
}

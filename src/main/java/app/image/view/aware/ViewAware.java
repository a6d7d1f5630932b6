/*
 * Holds a view through a weak reference, so keeping this wrapper does not stop the view from being
 * collected, and sets drawables into it only from the main thread.
 */
package app.image.view.aware;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.image.util.ImageLoaderLog;

/**
 * Wrapper for Android's {@link android.view.View View}. Keeps weak reference of View to prevent memory leaks.
 */
public abstract class ViewAware implements ImageAware {

    public boolean checkActualViewSize;
    public Reference<View> viewReference;

    /**
     * Constructor
     *
     * @param view {@link View} to work with
     */
    public ViewAware(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        viewReference = new WeakReference<>(view);
        checkActualViewSize = true;
    }

    @Override
    public boolean setImageDrawable2(Drawable drawable) {
        // Views may only be changed on the main thread. From any other thread nothing is set, a
        // warning is logged and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewReference.get();
            if (view != null) {
                // The wrapped view must be an ImageView; any other view fails this cast.
                ImageView v = (ImageView) view;
                v.setImageDrawable(drawable);
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable)drawable).start();
                }
                // False also comes back when the view has already been collected.
                return true;
            }
        } else {
            ImageLoaderLog.logPrint(Log.WARN, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public int getId() {
        View view = viewReference.get();
        // Two wrappers of the same live view share an id; after collection the id falls back to
        // this wrapper's own hash.
        return view == null ? super.hashCode() : view.hashCode();
    }
}

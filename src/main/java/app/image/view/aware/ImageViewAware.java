package app.image.view.aware;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

import app.image.util.ImageLoaderLog;

/**
 * Wrapper for Android {@link android.widget.ImageView ImageView}. Keeps weak reference of ImageView to prevent memory leaks.
 */
public class ImageViewAware extends ViewAware {

    /**
     * @param imageView {@link android.widget.ImageView ImageView} to work with
     */
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    // Reads an int field of ImageView by reflection; 0 unless it is positive and below Integer.MAX_VALUE
    public static int readIntField(Object obj, String fieldName) {
        try {
            // Looks the field up on ImageView itself, so only fields declared there are found, not
            // ones in subclasses or View.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(obj);
            // Non-positive values and Integer.MAX_VALUE, which can mean "no limit", both fall back
            // to 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                return fieldValue;
            }
        } catch (Exception e) {
            ImageLoaderLog.logError(e);
        }
        return 0;
    }

    @Override
    public View getWrappedView() {
        // Null once the ImageView has been garbage-collected, since only a weak reference is held.
        return (ImageView) viewReference.get();
    }
}

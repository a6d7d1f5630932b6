/*
 * Declares the callbacks for how one image load ends: failure with a reason, completion with the
 * decoded bitmap, or cancellation, each given the URI and target view.
 */
package app.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener for image loading process.
 */
public interface ImageLoadingListener {

	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap);

	void onLoadingCancelled(String imageUri, View view);
}

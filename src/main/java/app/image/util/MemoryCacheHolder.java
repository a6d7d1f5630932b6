package app.image.util;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Maximum bitmap size, based on the device's max OpenGL texture size.
 *
 */

public final class MemoryCacheHolder {

    public static ImageSize memoryCache;
    static {
        final int[] maxTextureSize = new int[1];
        // Needs a current OpenGL context; without one the value read can stay 0, and the floor
        // below then applies.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // At least 2048, or the max OpenGL texture size if that is larger
        final int maxBitmapSize = Math.max(maxTextureSize[0], 2048);
        memoryCache = new ImageSize(maxBitmapSize, maxBitmapSize);
    }

}

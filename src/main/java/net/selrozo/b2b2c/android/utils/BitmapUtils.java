package net.selrozo.b2b2c.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures of the older merchant screens, read small enough to upload.
 */
public class BitmapUtils {

    /**
     * The picture at path, read at the largest power-of-two reduction whose width and height are
     * both at most size pixels; null when the file is no picture.
     */
    public static Bitmap revitionImageSize(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 3000×2000 picture with size 800 needs sample 4 (750×500). A file that is no
        // picture has negative sizes, so sample stays 1.
        while (options.outWidth / sample > size || options.outHeight / sample > size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The factor is always a power of two.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}

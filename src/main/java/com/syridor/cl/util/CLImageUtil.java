package com.syridor.cl.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers of the cl library.
 */
public class CLImageUtil {

    /**
     * Writes the picture at srcPath to destPath as a JPEG no larger than maxWidth x maxHeight
     * (scaled down by a power of two while it is larger; smaller pictures keep their size).
     */
    public static void compressImageFromFile(String srcPath, String destPath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size into options and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Integer division: 4000x3000 within 1280x720 ends at sample 8, giving 500x375.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An unreadable source leaves destPath unwritten.
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Frees the pixels whether or not the write succeeded.
            bitmap.recycle();
        }
    }
}

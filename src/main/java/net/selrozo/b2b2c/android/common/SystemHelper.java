package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Image display options of the mall screens and the network state.
 */
public class SystemHelper {

    /**
     * Pictures cached in memory and on disk.
     */
    public static DisplayImageOptions getDisplayImageOptions() {
        // RGB_565 uses half the memory of ARGB_8888 but drops transparency.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Cached pictures with rounded corners of the given radius (pixels).
     */
    public static DisplayImageOptions getRoundedBitmapDisplayImageOptions(int cornerRadius) {
        // Each call builds new options. The radius is in pixels, not dp.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_*), -1 when there is none.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected network counts; one still connecting gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}

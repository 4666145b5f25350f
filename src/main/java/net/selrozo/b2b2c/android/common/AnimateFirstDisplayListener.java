package net.selrozo.b2b2c.android.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Fades a picture in the first time it is shown; pictures already shown once appear at once.
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Static, so it is shared by every listener. A picture faded in one list appears at once in
     * another. The list is synchronized so checks and adds from different threads do not corrupt
     * it.
     */
    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load is neither faded nor recorded, so the next successful load still fades in.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            if (!displayedImages.contains(imageUri)) {
                // Fades in over 500 ms.
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}

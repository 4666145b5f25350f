package cn.evberen.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation rounding a photo's corners (10 dp), for the certificate photos.
 */
public class CornersTransform extends BitmapTransformation {

    private final float radius;

    public CornersTransform(Context context) {
        super(context);
        radius = Resources.getSystem().getDisplayMetrics().density * 10;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return GlideRoundTransforms.roundCrop(pool, toTransform, radius);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}

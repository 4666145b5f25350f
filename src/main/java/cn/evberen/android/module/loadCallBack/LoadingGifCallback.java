/*
 * LoadSir loading page that plays an animated GIF each time it is attached. Glide loads the GIF
 * into the img_gif view, and reload taps are consumed so the spinner cannot trigger a reload.
 */
package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

/**
 * 描述: gif图布局
 */

public class LoadingGifCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_gif;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }

    @Override
    public void onAttach(Context context, View view) {

        // The cast requires img_gif in layout_gif to be an ImageView.
        ImageView gifView = (ImageView) view.findViewById(R.id.img_gif);

        // Glide decodes the drawable as an animated GIF and, with DiskCacheStrategy.SOURCE, caches
        // the source data on disk rather than transformed frames.
        Glide.with(context)
                .load(R.drawable.loading_gif)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(gifView);
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }



}

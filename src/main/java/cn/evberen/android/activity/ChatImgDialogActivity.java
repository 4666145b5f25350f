/*
 * Shows one image full-screen in a dialog-style screen, taking its address from the "imgs" intent
 * extra, and closes when the views container is tapped.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.util.CornersTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.utils.DebugUtils;

public class ChatImgDialogActivity extends BaseActivity {


    @BindView(R.id.img_dialog)
    ImageView imgDialog;
    @BindView(R.id.views)
    LinearLayout views;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_img);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);


        DebugUtils.printLogD("图片地址"+getIntent().getStringExtra("imgs"));

        // Glide sizes the image to the screen's width and height, applies CornersTransform and
        // then center-crop, caches the source data on disk, and shows loading_new if the load
        // fails.
        Glide.with(getActivity())
                .load(getIntent().getStringExtra("imgs"))
                .error(getResources().getDrawable(R.mipmap.loading_new))
                .override(ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenHeight(getActivity()))
                .transform(new CornersTransform(getActivity()))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgDialog);
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}

/*
 * Shows one or more images full screen in a swipeable pager, and each page loads its image with
 * Fresco into a zoomable photo view. The launching intent supplies the image to open first and,
 * optionally, the whole list. setupData builds that list, selects the starting page and sets the
 * "current/total" label, and setupListener then keeps the label in step with swipes. Tapping an
 * image or the background closes the screen. A long press on an already downloaded image offers to
 * copy its cached file into the photo folder and have the media scanner index the copy.
 */
package com.drarilin.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridor.cl.util.CLFileUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.drarilin.android.R;
import com.drarilin.android.util.AppUtil;
import com.photodraweeview.OnViewTapListener;
import com.photodraweeview.PhotoDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 大图浏览界面
 */

public class ImageZoomActivity extends BaseActivity {
    private static final String TAG = "ImageZoomActivity";
    /**
     * Intent extra holding the image URI string to show first; startActivity launches nothing
     * without it.
     */
    public static final String KEY_IMAGE_URI = "key_image_uri";
    /**
     * Intent extra holding the full ArrayList of URI strings for the pager; it may be absent.
     */
    public static final String KEY_IMAGE_URIS = "key_image_uris";

    /**
     * Backing list for the pager; when no list was passed, setupData fills it with just the
     * current URI.
     */
    private List<String> mImgUrlList;    // 多张Image
    /**
     * Zero-based page shown first, found by looking up the current URI in the list.
     */
    private int mCurrentUrlIndex;
    private String mCurrentUrl;

    private View mLayerContent;
    private TextView mTxtPosition;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.page_image_zoom);

        mLayerContent = findViewById(R.id.page_image_zoom_mLayerContent);
        mTxtPosition = (TextView) findViewById(R.id.page_image_zoom_mTxtPosition);
        mViewPager = (ViewPager) findViewById(R.id.page_image_zoom_mViewPager);

        // Data must be set up first, because the listeners read mImgUrlList and the page-change
        // listener should only be registered after the start page is chosen.
        setupData();
        setupListener();
    }

    private void setupData() {
        if (getIntent() != null) {
            mCurrentUrl = getIntent().getStringExtra(KEY_IMAGE_URI);
            mImgUrlList = getIntent().getStringArrayListExtra(KEY_IMAGE_URIS);

            // With no list extra, for example when startActivity got a null list, the pager shows
            // only the one URI.
            if (mImgUrlList == null) {
                mImgUrlList = new ArrayList<>();
                mImgUrlList.add(mCurrentUrl);
            }

            // indexOf compares with equals and returns the first match, so when a URI appears more
            // than once the earliest copy is opened.
            mCurrentUrlIndex = mImgUrlList.indexOf(mCurrentUrl);
        }


        mViewPager.setAdapter(new ImageAdapter());
        // Jumps to the page without animation; the page-change listener is not attached yet, so
        // the next line sets the label by hand.
        mViewPager.setCurrentItem(mCurrentUrlIndex, false);
        // Integer addition runs before string concatenation, so index 2 in a list of 5 reads
        // "3/5".
        mTxtPosition.setText(mCurrentUrlIndex + 1 + "/" + mImgUrlList.size());
    }

    private void setupListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the one-based label current after each swipe, e.g. position 0 of 4 gives
                // "1/4".
                mTxtPosition.setText(position + 1 + "/" + mImgUrlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // A tap on the surrounding layer closes the viewer, the same as the tap handler on each
        // photo.
        mLayerContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds one page per URI, inflating a photo view and progress bar and wiring tap, long-press
     * and Fresco loading for each.
     */
    private class ImageAdapter extends PagerAdapter {

        private LayoutInflater mLayoutInflater = getLayoutInflater();

        @Override
        public int getCount() {
            return mImgUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison finds it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the view is added to the pager exactly once, further
            // down.
            View layerItem = mLayoutInflater.inflate(R.layout.cell_image_detail, container, false);
            final PhotoDraweeView mPhotoView = (PhotoDraweeView) layerItem.findViewById(R.id.cell_image_detail_mPhotoView);
            final ProgressBar bar = (ProgressBar) layerItem.findViewById(R.id.cell_image_detail_mProgressBar);

            // A null entry is parsed as an empty string instead of being handed to Uri.parse.
            final Uri uri = Uri.parse(mImgUrlList.get(position) == null ? "" : mImgUrlList.get(position));
            mPhotoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });

            mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    final Context context = ImageZoomActivity.this;
                    // The save dialog appears only when the image is already downloaded; in every
                    // case the long press is consumed.
                    if (AppUtil.isImageDownloaded(uri)) {
                        new MaterialDialog.Builder(context)
                                .content("保存图片？")
                                .positiveText(R.string.common_save)
                                .negativeText(R.string.common_cancel)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        // Copies the file Fresco cached on disk, so nothing is
                                        // fetched again; the copy runs only when that cache entry
                                        // is an existing regular file.
                                        File file = AppUtil.getCachedImageOnDisk(uri);

                                        if (file.exists() && file.isFile()) {
                                            File toFile = AppUtil.getPhotoFileInFolder();
                                            CLFileUtil.copyFile(file, toFile);

                                            // Asks the media scanner to index the new copy so it
                                            // shows in the gallery; when scanning finishes, a
                                            // snackbar shows the saved path.
                                            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{toFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Log.i(TAG, "Scanned " + path + ":");
                                                    Log.i(TAG, "-> uri=" + uri);

                                                    AppUtil.showSnackBar(v, "保存图片位置：" + path);
                                                }
                                            });
                                            //刷新相册目录

                                        }
                                    }
                                }).build().show();
                    }
                    return true;
                }
            });

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();

            // Passing the view's current controller lets the builder reuse it instead of creating
            // a new one.
            DraweeController draweeController = builder.setUri(uri)
                    .setOldController(mPhotoView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            // When the final image arrives, the spinner is hidden and the image's
                            // pixel size is passed to the photo view so zooming fits the real
                            // image.
                            if (imageInfo != null) {
                                bar.setVisibility(View.GONE);
                                mPhotoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    }).build();
            mPhotoView.setController(draweeController);

            container.addView(layerItem);

            return layerItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && object instanceof View) {

                // removeViewInLayout detaches the page without requesting a layout pass.
                container.removeViewInLayout((View) object);
            }
        }

    }


    /**
     * Launches the viewer on uri and does nothing when uri is null; a null uriList makes the
     * viewer show only that one image.
     */
    public static void startActivity(Context context, String uri, List<String> uriList){
        if(uri != null) {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            intent.putExtra(KEY_IMAGE_URI, uri);
            // The list is cast to ArrayList because putStringArrayListExtra only accepts that list
            // type.
            intent.putStringArrayListExtra(KEY_IMAGE_URIS, (ArrayList<String>) uriList);
            context.startActivity(intent);
        }
    }
}

/*
 * Lets the user pick images from the device's MediaStore and returns them to the calling activity
 * as a result: a single picture, a cropped picture, or a list of URI strings in multi-select mode.
 * Once storage read permission is granted, a background task groups images by parent folder name
 * and fills a folder grid. Tapping a folder swaps the same RecyclerView to a photo grid, and back
 * navigation swaps it back before closing. A tapped photo must pass a bounds-only size check
 * against the requested minimum, then starts a crop, toggles its selection, or ends the screen.
 * Camera and crop results are polled through a Handler until the output file exists, then feed the
 * same crop or finish path.
 */
package com.syridor.photogallery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.syridor.cl.task.CLTask;
import com.syridor.cl.util.CLDeviceUtil;
import com.syridor.cl.util.CLFileUtil;
import com.syridor.photogallery.adapter.PhotoGroupT1Adapter;
import com.syridor.photogallery.adapter.PhotoT1Adapter;
import com.syridor.photogallery.component.GridSpacingDecoration;
import com.syridor.photogallery.pojo.PhotoGroupPO;
import com.syridor.photogallery.pojo.PhotoPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.TaskManager;
import com.xgkp.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Launch extras are read in onCreate. mLayer tracks whether the grid shows folders or photos, and
 * mTakePicPath and mCropPicFile hold the camera and crop output files between launching those
 * activities and handling their results.
 */
public class PhotoGalleryActivity extends AppCompatActivity {
    private static final String TAG = "PhotoChooserActivity";

    /**
     * Request codes for the camera and crop activities; they are also stored in Message.arg1 so
     * the file-polling handler knows which flow produced the file.
     */
    private static final int TAKE_PIC = 1002;
    private static final int CROP_PIC = 1003;

    /**
     * Values of mLayer: LAYER_FOLDER shows the folder grid and LAYER_DETAIL the photos of one
     * folder; onBackPressed reads it to decide between going back a level and closing.
     */
    private static final int LAYER_DETAIL = 2;
    private static final int LAYER_FOLDER = 1;
    /**
     * Default for the minimum width and height and for the crop maximum size when the intent omits
     * them.
     */
    private static final int DEFAULT_SIZE = 200;
    /**
     * Default cap on multi-select picks, shown as the second number in the done item's title.
     */
    private static final int DEFAULT_MULTI_CHOOSE_MAX_SIZE = 9;

    /*Request Params*/
    public static final String REQUEST_TYPE = "request_type";
    /**
     * Intent extra keys; the minimum sizes are compared with decoded pixel bounds, and
     * REQUEST_MULTI_FILE_SELECTED carries URI strings that start out selected.
     */
    public static final String REQUEST_MIN_WIDTH = "request_min_width";
    public static final String REQUEST_MIN_HEIGHT = "request_min_height";
    public static final String REQUEST_MULTI_FILES = "request_multi_files";
    /**
     * Key of the ArrayList of URI strings returned by the done item in multi-select mode; single
     * results are returned through Intent.setData instead.
     */
    public static final String RESULT_FILES = "result_files";
    public static final String REQUEST_MULTI_FILE_SELECTED = "request_multi_file_selected";
    public static final String REQUEST_MULTI_FILE_SIZE = "request_multi_file_size";
    public static final String CROP_MAX_WIDTH = "request_crop_max_width";
    public static final String CROP_MAX_HEIGHT = "request_crop_max_height";

    /**
     * Values for REQUEST_TYPE; any value other than REQUEST_TYPE_CROP_PIC leads to plain
     * selection, because the code only compares against the crop value.
     */
    public static final int REQUEST_TYPE_CHOOSE_PIC = 1011;
    public static final int REQUEST_TYPE_CROP_PIC = 1012;

    private Toolbar mHeaderView;
    private RecyclerView mRecyclerView;
    private PhotoGroupT1Adapter mPhotoGroupT1Adapter;
    private PhotoT1Adapter mPhotoT1Adapter;

    /*Required Params*/
    private int mRequestMinWidth;
    private int mRequestMinHeight;
    private boolean mRequestMultiFiles;
    /**
     * Starts at the folder level; onGroupClick moves it to the detail level.
     */
    private int mLayer = LAYER_FOLDER;
    private int mCropMaxWidth = DEFAULT_SIZE;
    private int mCropMaxHeight = DEFAULT_SIZE;
    /**
     * Path returned by the camera helper in onTakePhotoClick; it is not written to the saved
     * state, so on a recreated instance it is null and a camera result takes the failure branch in
     * onActivityResult.
     */
    private String mTakePicPath;

    /**
     * Target file of the current crop; saved in onSaveInstanceState and restored in onCreate so
     * the crop result can still be found after recreation.
     */
    private File mCropPicFile;
    /**
     * Uri
     */
    private ArrayList<String> mRequestMultiFileSelected = new ArrayList<>();
    private int mMultiChooseMaxSize = DEFAULT_MULTI_CHOOSE_MAX_SIZE;
    private MenuItem mMultiFileDoneItem;

    /**
     * Default params
     */
    private int mRequestType = REQUEST_TYPE_CHOOSE_PIC;

    /**
     * Background folder scan, held so onDestroy can cancel it.
     */
    private CLTask<Void, Void, List<PhotoGroupPO>> task;

    /**
     * The crop file is restored first because a crop result may be delivered right after
     * recreation. Views and adapters are set up and the permission check may start the scan before
     * the intent extras are read; the click handlers read these fields only when they run, so this
     * order is enough. Without a REQUEST_TYPE extra the screen runs in crop mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String cropPath = savedInstanceState.getString("crop_pic_file");
            if (cropPath != null) {
                mCropPicFile = new File(cropPath);
            }
        }
        setContentView(R.layout.page_photo_gallery);
        mRecyclerView = (RecyclerView) findViewById(R.id.pc_page_photo_gallery_mRecyclerView);
        mHeaderView = (Toolbar) findViewById(R.id.mToolbar);

        // Three-column vertical grid used by both the folder adapter and the photo adapter, with
        // 10dp gaps between cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(CLDeviceUtil.dip2px(this, 10)));
        if (mPhotoT1Adapter == null) {
            mPhotoT1Adapter = new PhotoT1Adapter(this);
        }
        if (mPhotoGroupT1Adapter == null) {
            mPhotoGroupT1Adapter = new PhotoGroupT1Adapter(this);
        }

        // The screen opens at the folder level, matching the initial mLayer.
        mRecyclerView.setAdapter(mPhotoGroupT1Adapter);
        mHeaderView.setNavigationIcon(R.mipmap.icon_header_back);
        mHeaderView.setTitle("图库");

        checkScan();
        setupListener();

        if (getIntent() != null) {
            mRequestType = getIntent().getIntExtra(REQUEST_TYPE, REQUEST_TYPE_CROP_PIC);
            mRequestMinWidth = getIntent().getIntExtra(REQUEST_MIN_WIDTH, DEFAULT_SIZE);
            mRequestMinHeight = getIntent().getIntExtra(REQUEST_MIN_HEIGHT, DEFAULT_SIZE);
            mCropMaxHeight = getIntent().getIntExtra(CROP_MAX_HEIGHT, DEFAULT_SIZE);
            mCropMaxWidth = getIntent().getIntExtra(CROP_MAX_WIDTH, DEFAULT_SIZE);
            mRequestMultiFiles = getIntent().getBooleanExtra(REQUEST_MULTI_FILES, false);
            // A supplied list replaces the default empty list, and the selection handler then adds
            // to and removes from that list directly.
            ArrayList<String> selected = getIntent().getStringArrayListExtra(REQUEST_MULTI_FILE_SELECTED);
            if (selected != null) {
                mRequestMultiFileSelected = selected;
            }
            mMultiChooseMaxSize = getIntent().getIntExtra(REQUEST_MULTI_FILE_SIZE, DEFAULT_MULTI_CHOOSE_MAX_SIZE);
        }

        if (mRequestMultiFiles) {
            // The done item exists only in multi-select mode; it returns RESULT_OK with the
            // current list even when nothing is selected.
            mMultiFileDoneItem = mHeaderView.getMenu().add(R.string.common_ok);
            mMultiFileDoneItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mMultiFileDoneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(RESULT_FILES, mRequestMultiFileSelected);
                    PhotoGalleryActivity.this.setResult(Activity.RESULT_OK, intent);
                    PhotoGalleryActivity.this.finish();
                    return false;
                }
            });
            // Sets the initial count title, which already includes any preselected URIs.
            updateMenuItemTitle();
        }
        // Called after the intent's list has replaced the default, so the adapter receives the
        // list that the click handler edits.
        mPhotoT1Adapter.setRequestMultiFiles(mRequestMultiFiles);
        mPhotoT1Adapter.setSelectData(mRequestMultiFileSelected);
    }

    /**
     * If a rationale should be shown, a log line is written and the permission is requested
     * again; the scan then starts from onRequestPermissionsResult.
     */
    private void checkScan() {
        // Both branches use request code 0; onRequestPermissionsResult does not look at the code.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Log.v(TAG, "shouldShowRequestPermissionRationale");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            } else {
                Log.v(TAG, "requestPermissions");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            }
        } else {
            scan();
        }
    }

    /**
     * Shows the count as (selected/max) before the label, for example (3/9) 完成 with three picks
     * under the default cap of nine. It is called only in multi-select mode, where
     * mMultiFileDoneItem has been created.
     */
    private void updateMenuItemTitle() {
        mMultiFileDoneItem.setTitle(
                String.format("(%d/%d) 完成",
                        mRequestMultiFileSelected.size(),
                        mMultiChooseMaxSize));
    }

    /**
     * Wires up the toolbar back arrow and the clicks of both adapters.
     */
    private void setupListener() {
        mHeaderView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mPhotoT1Adapter.setOnCellClick(new PhotoT1Adapter.OnCellClick() {
            @Override
            public void onPhotoChoose(PhotoT1Adapter.PhotoT1Cell v, PhotoPO po) {
                // Every photo tap first checks the file's decoded bounds against the minimum size;
                // a picture that is too small shows a toast and changes nothing.
                if (!checkImgSize(po.getFilePath(), mRequestMinWidth, mRequestMinHeight)) {
                    Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Crop mode is checked first, so it wins even when multi-select was also
                // requested.
                if (mRequestType == REQUEST_TYPE_CROP_PIC) {
                    startCropImage(Uri.fromFile(new File(po.getFilePath())));
                } else if (mRequestMultiFiles) {
                    Log.v(TAG, "cell file uri>>" + po.getUri());
                    // A tap on a selected photo removes it. Once the cap is reached, a tap on an
                    // unselected photo also takes this branch, where remove finds nothing and the
                    // mark is hidden, so with nine of nine picked a tenth tap leaves the count at
                    // 9/9.
                    if (mRequestMultiFileSelected.contains(po.getUri().toString())
                            || mRequestMultiFileSelected.size() >= mMultiChooseMaxSize) {
                        mRequestMultiFileSelected.remove(po.getUri().toString());
                        v.mImgSelect.setVisibility(View.INVISIBLE);
                    } else {
                        mRequestMultiFileSelected.add(po.getUri().toString());
                        v.mImgSelect.setVisibility(View.VISIBLE);
                    }
                    updateMenuItemTitle();
                } else {
                    // A single choice without crop ends the screen with this photo's URI.
                    onChoosePicEnd(po.getUri().toString());
                }
            }
        });

        mPhotoGroupT1Adapter.setOnCellClick(new PhotoGroupT1Adapter.OnCellClick() {
            @Override
            public void onGroupClick(View v, PhotoGroupPO data) {
                // Entering a folder switches the same RecyclerView to the photo adapter and sets
                // the toolbar title to the group's name; onBackPressed reverses these steps.
                mLayer = LAYER_DETAIL;
                mHeaderView.setTitle(data.getFilePath().getName());
                mPhotoT1Adapter.setData(data.getPhotoPOList());
                mRecyclerView.setAdapter(mPhotoT1Adapter);
            }

            @Override
            public void onTakePhotoClick(View v) {
                // The file from an earlier camera attempt is deleted before a new path is
                // obtained, because mTakePicPath only tracks the latest one.
                CLFileUtil.deleteFile(mTakePicPath);
                mTakePicPath = AppUtil.getPhotoFromCamera(PhotoGalleryActivity.this, TAKE_PIC, AppUtil.getTakePicFileInFolder());
            }
        });
    }

    /**
     * If the first result is a grant, the scan starts. A denial, or an empty result array from an
     * interrupted request, closes the screen without setting a result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            finish();
        }
    }

    /**
     * Builds a new task on each call and runs it through TaskManager; the groups reach the folder
     * adapter in doOnSuccess.
     */
    private void scan() {
        task = new CLTask<Void, Void, List<PhotoGroupPO>>() {
            // Insertion-ordered map from parent folder name to its photos. Because rows arrive
            // newest first, folders come out ordered by their newest image.
            HashMap<String, List<PhotoPO>> groupMap = new LinkedHashMap<>();
            private List<PhotoGroupPO> photoGroupPOList = new ArrayList<>();
            private boolean isScanCompleted = false;

            private final String[] IMAGE_PROJECTION = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID};


            // Queries all external images, newest first by DATE_ADDED, skips files under 1024
            // bytes, and groups the rest by the name of their parent directory only, so two
            // folders with the same name in different places merge into one group. The list starts
            // with a type 1 entry for the take-photo cell, followed by one group per folder.
            @Override
            public List<PhotoGroupPO> doInBackground(Void... params) throws Exception {
                long start = System.currentTimeMillis();
                Log.v(TAG, "start scan time>>" + start);
                groupMap.clear();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = PhotoGalleryActivity.this.getContentResolver();
                Cursor mCursor = mContentResolver.query(mImageUri,
                        IMAGE_PROJECTION,
                        null,
                        null,
                        IMAGE_PROJECTION[2] + " desc");

                // ContentResolver.query may return null, and the task then yields null instead of
                // a list.
                if (mCursor == null) {
                    return null;
                }

                // first entry is the "take photo" cell
                PhotoGroupPO takePO = new PhotoGroupPO();
                takePO.setType(1);
                photoGroupPOList.add(takePO);

                while (mCursor.moveToNext()) {

                    // 获取图片的路径
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    File file = new File(path);
                    // File.length returns 0 for a file that does not exist, so rows whose file is
                    // gone are dropped here along with tiny images.
                    if (file.length() < 1024) {
                        Log.v(TAG, "file too small>>" + path);
                        continue;
                    }

                    // 获取该图片id
                    String id = mCursor.getString(
                            mCursor.getColumnIndex(MediaStore.Images.Media._ID));

                    // 获取该图片的父路径名
                    String parentName = new File(path).getParentFile().getName();

                    PhotoPO po = new PhotoPO();

                    // The first photo of a folder creates its list and later photos are appended,
                    // which keeps each folder's photos newest first.
                    if (!groupMap.containsKey(parentName)) {
                        List<PhotoPO> chileList = new ArrayList<>();
                        po.setFilePath(path);
                        po.setId(id);
                        chileList.add(po);
                        groupMap.put(parentName, chileList);
                    } else {
                        po.setId(id);
                        po.setFilePath(path);
                        groupMap.get(parentName).add(po);
                    }
                }

                Log.v(TAG, "use time>>" + (System.currentTimeMillis() - start)
                        + ",count>>" + mCursor.getCount());


                // Closed only after getCount is logged, because the count is read from the cursor.
                mCursor.close();

                Iterator<Map.Entry<String, List<PhotoPO>>> iter = groupMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, List<PhotoPO>> entry = iter.next();
                    String key = entry.getKey();
                    List<PhotoPO> val = entry.getValue();

                    PhotoGroupPO groupPO = new PhotoGroupPO();
                    // The group's file is built from the folder name alone, so its getName, used
                    // as the detail title, gives that same name back.
                    groupPO.setFilePath(new File(key));
                    groupPO.setPhotoPOList(val);
                    photoGroupPOList.add(groupPO);
                }

                return photoGroupPOList;
            }

            @Override
            public void doOnSuccess(List<PhotoGroupPO> photoGroupPOs) {
                mPhotoGroupT1Adapter.setData(photoGroupPOs);
            }
        };
        TaskManager.execute(task);
    }


    /**
     * Cancels any scan still held in task when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * At the folder level, back cancels the picker; at the photo level it returns to the folder
     * grid and keeps the activity open.
     */
    @Override
    public void onBackPressed() {
        if (mLayer == LAYER_FOLDER) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            mLayer = LAYER_FOLDER;
            mHeaderView.setTitle("图库");
            mRecyclerView.setAdapter(mPhotoGroupT1Adapter);
        }
    }

    /**
     * A fresh crop target from AppUtil is stored in mCropPicFile before launch, because the result
     * path and the saved state read it from there. The crop output is bounded by the maximum width
     * and height from the intent.
     */
    private void startCropImage(Uri uri) {
        mCropPicFile = AppUtil.getCropPicFile();
        Intent intent = AppUtil.getCropImageIntent(uri,
                mCropMaxWidth,
                mCropMaxHeight,
                Uri.fromFile(mCropPicFile));
        startActivityForResult(intent, CROP_PIC);
    }

    /**
     * Message.what values for the polling handler: one for a file check and one for the timeout
     * that ends the checks.
     */
    private int MSG_CHECK_FILE = 0;
    private int MSG_CHECK_FILE_TIME_OUT = 1;

    /**
     * Handler created along with the activity, so it runs on the main thread. It polls for the
     * camera or crop output file until the file exists with more than 1024 bytes, then continues
     * the flow named by msg.arg1.
     */
    private Handler handler = new Handler() {
        // Total wait in milliseconds; it grows by 100 on each retry and returns to zero only when
        // a timeout is handled, so it carries over between checks that succeed.
        private long checkTime = 0L;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String checkPath = (String) msg.obj;
            if (msg.what == MSG_CHECK_FILE) {
                File file = new File(checkPath);
                // The size test waits until more than 1024 bytes have been written, not merely
                // until the file exists.
                if (file.exists() && file.length() > 1024) {
                    if (msg.arg1 == TAKE_PIC) {
                        /*RE FRESH IMAGE*/
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{checkPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("PhotoChooserActivity", "Scanned " + path + ":");
                                Log.i("PhotoChooserActivity", "-> uri=" + uri);
                            }
                        });

                        if (mRequestType == REQUEST_TYPE_CROP_PIC) {
                            startCropImage(Uri.fromFile(new File(mTakePicPath)));
                        } else {
                            String uri = "file://" + mTakePicPath;
                            onChoosePicEnd(uri);
                        }
                    } else if (msg.arg1 == CROP_PIC) {
                        if (mCropPicFile != null) {
                            String uri = "file://" + mCropPicFile.getPath();
                            onCropFileEnd(uri);
                        }
                    }
                    // Clears any other pending checks once a file has been handled.
                    removeMessages(MSG_CHECK_FILE);
                } else {
                    // A message that is being dispatched cannot be sent again, so a new one is
                    // obtained and copyFrom carries over what, obj and arg1. The timeout is sent
                    // once checkTime exceeds 3000, which happens when it reaches 3100 after 31
                    // retries of 100 ms.
                    Message msg1 = obtainMessage();
                    if (checkTime > 3000) {
                        removeMessages(MSG_CHECK_FILE);
                        msg1.what = MSG_CHECK_FILE_TIME_OUT;
                        sendMessage(msg1);
                    } else {
                        msg1.copyFrom(msg);
                        sendMessageDelayed(msg1, 100);
                        checkTime += 100;
                    }
                }
            } else if (msg.what == MSG_CHECK_FILE_TIME_OUT) {
                // The timeout shows an error toast and resets the wait so that a later check
                // starts from zero.
                Toast.makeText(PhotoGalleryActivity.this, "生成图像失败!", Toast.LENGTH_SHORT).show();
                checkTime = 0L;
            }
        }
    };

    /**
     * Saves the crop target path under the same key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCropPicFile != null) {
            outState.putString("crop_pic_file", mCropPicFile.getAbsolutePath());
        }
    }

    /**
     * A cancel with no data only shows a toast; a cancel that does carry data falls through to the
     * file checks. A camera result waits 50 ms before the first check, while a crop result is
     * checked at once, and both go through the polling handler instead of reading the file here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.v(TAG, "onActivityResult>>" + requestCode + ",data>>" + data + ",resultCode>>" + resultCode);
        if (data == null && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(this, "取消选译", Toast.LENGTH_SHORT).show();
        } else if (requestCode == TAKE_PIC && mTakePicPath == null) {
            Toast.makeText(this, "生成照片失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == TAKE_PIC) {

            Message msg = handler.obtainMessage();
            msg.what = MSG_CHECK_FILE;
            msg.obj = mTakePicPath;
            msg.arg1 = TAKE_PIC;
            handler.sendMessageDelayed(msg, 50);
        } else if (requestCode == CROP_PIC) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_CHECK_FILE;
            // Set by startCropImage, or restored in onCreate when the screen was recreated.
            msg.obj = mCropPicFile.getAbsolutePath();
            msg.arg1 = CROP_PIC;
            handler.sendMessage(msg);
        }
    }

    /**
     * Parses the file URI and checks its decoded bounds against the minimum. On success the URI is
     * returned through setData; a crop that is too small leaves the screen open with a toast.
     */
    public void onCropFileEnd(String uri) {
        Log.v(TAG, "onCropFileEnd>>" + uri);
        Uri result = Uri.parse(uri);
        if (!checkImgSize(result, mRequestMinWidth, mRequestMinHeight)) {
            Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Same steps as onCropFileEnd, used for single picks from the grid and for camera pictures
     * when not cropping.
     */
    public void onChoosePicEnd(String uri) {
        Log.v(TAG, "onChoosePicEnd>>" + uri);
        Uri result = Uri.parse(uri);
        if (!checkImgSize(result, mRequestMinWidth, mRequestMinHeight)) {
            Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * 检查图片分辨率
     */
    private boolean checkImgSize(String filePath, int width, int height) {
        // inJustDecodeBounds reads only the dimensions without allocating pixels. If the file
        // cannot be decoded, outWidth and outHeight are -1, so any non-negative minimum fails.
        // With the 200 defaults, a 640x480 image passes and a 150x150 one fails.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        return options.outWidth >= width && options.outHeight >= height;
    }

    private boolean checkImgSize(Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getEncodedPath(), options);

        return options.outWidth >= width && options.outHeight >= height;
    }

    /**
     * 扫描文件
     */
    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        // Loader callbacks that build the same folder groups from a CursorLoader query, but
        // without the take-photo entry or the 1024-byte filter.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

        // Same projection and the same newest-first DATE_ADDED order as the task's query.
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Log.v(TAG, "onCreateLoader>>");
            CursorLoader cursorLoader = new CursorLoader(
                    PhotoGalleryActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null, null,
                    IMAGE_PROJECTION[2] + " DESC");
            return cursorLoader;
        }

        // Regroups every row by parent folder name into a new map. An empty cursor leaves the
        // adapter untouched, while a non-empty one replaces its data and calls
        // notifyDataSetChanged.
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            Log.v(TAG, "onLoadFinished>>");
            if (data == null) {
                return;
            }

            HashMap<String, List<PhotoPO>> groupMap = new LinkedHashMap<>();
            List<PhotoGroupPO> photoGroupPOList = new ArrayList<>();

            int count = data.getCount();
            if (count > 0) {
                // moveToFirst comes before the do-while so the first row is read; the loop stops
                // when moveToNext finds no more rows.
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    String id = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));

                    String parentName = new File(path).getParentFile().getName();
                    PhotoPO po = new PhotoPO();

                    if (!groupMap.containsKey(parentName)) {
                        List<PhotoPO> chileList = new ArrayList<>();
                        po.setFilePath(path);
                        po.setId(id);
                        chileList.add(po);
                        groupMap.put(parentName, chileList);
                    } else {
                        po.setId(id);
                        po.setFilePath(path);
                        groupMap.get(parentName).add(po);
                    }
                } while (data.moveToNext());

                Iterator<Map.Entry<String, List<PhotoPO>>> iter = groupMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, List<PhotoPO>> entry = iter.next();
                    String key = entry.getKey();
                    List<PhotoPO> val = entry.getValue();

                    PhotoGroupPO groupPO = new PhotoGroupPO();
                    groupPO.setFilePath(new File(key));
                    groupPO.setPhotoPOList(val);
                    photoGroupPOList.add(groupPO);
                }
                mPhotoGroupT1Adapter.setData(photoGroupPOList);
                mPhotoGroupT1Adapter.notifyDataSetChanged();
            }
        }

        // The callbacks keep no cursor reference, so a reset has nothing to release.
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };
}

/*
 * Lets the user pick an image from the device's media store, take one with the camera, or crop a
 * picked or taken image, and returns the result to the caller through setResult. Once read
 * permission for storage is confirmed, a background task queries MediaStore images newest first
 * and groups them by parent folder name. A folder grid is shown first; tapping a group swaps in a
 * photo grid for that folder on the same RecyclerView, and back swaps it out again. Camera and
 * crop results are polled for on disk by a Handler before the activity finishes, while
 * multi-select mode collects URI strings that the toolbar done item returns under RESULT_FILES.
 */
package com.syridor.photogallery;

import android.Manifest;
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
 * 图库选择或照片拍摄页面
 * 支持单选多选模式
 */
public class PhotoGetActivity extends AppCompatActivity {
    private static final String TAG = "PhotoChooserActivity";

    /**
     * Intent extra keys read in onCreate: the request type, the minimum width and height passed to
     * checkImgSize, the crop output bounds, and the multi-select flag, limit and preselected list.
     */
    public static final String REQUEST_TYPE = "request_type";
    public static final String REQUEST_MIN_WIDTH = "request_min_width";
    public static final String REQUEST_MIN_HEIGHT = "request_min_height";
    public static final String CROP_MAX_WIDTH = "request_crop_max_width";
    public static final String CROP_MAX_HEIGHT = "request_crop_max_height";
    public static final String REQUEST_MULTI_FILES = "request_multi_files";
    public static final String REQUEST_MULTI_FILE_SIZE = "request_multi_file_size";
    public static final String REQUEST_MULTI_FILE_SELECTED = "request_multi_file_selected";
    /**
     * Values for REQUEST_TYPE: with CHOOSE_PIC a picked or taken image is returned directly, with
     * CROP_PIC it first goes through startCropImage and the cropped file is returned instead.
     */
    public static final int REQUEST_TYPE_CHOOSE_PIC = 1011;//只是挑选图片
    public static final int REQUEST_TYPE_CROP_PIC = 1012;//先拍照/挑选后裁切，最终输出为裁切后图片
    /**
     * Extra key for the ArrayList of URI strings returned in multi-select mode; single results are
     * returned as the result Intent's data instead.
     */
    public static final String RESULT_FILES = "result_files";

    /**
     * Request codes for startActivityForResult, also reused as msg.arg1 so the Handler knows
     * whether it is waiting for a camera file or a crop file.
     */
    private static final int TAKE_PIC = 1002;//请求拍照
    private static final int CROP_PIC = 1003;
    /**
     * Values of mLayer: LAYER_FOLDER means the group adapter is showing, LAYER_DETAIL the photos
     * of one group; onBackPressed uses it to choose between leaving and going back to the folders.
     */
    private static final int LAYER_FOLDER = 1;
    private static final int LAYER_DETAIL = 2;
    private static final int DEFAULT_SIZE = 200;//裁切控件大小
    private static final int DEFAULT_MULTI_CHOOSE_MAX_SIZE = 9;
    private int mLayer = LAYER_FOLDER;

    private Toolbar mHeaderView;
    private RecyclerView mRecyclerView;
    private PhotoGroupT1Adapter mPhotoGroupT1Adapter;
    private PhotoT1Adapter mPhotoT1Adapter;
    private MenuItem mMultiFileDoneItem;

    /**
     * Target file of the running crop; it is saved in onSaveInstanceState and restored in onCreate
     * so the crop result can still be found after the activity is recreated.
     */
    private File mCropPicFile;
    /**
     * Path the camera was asked to write to; onActivityResult polls for it and onTakePhotoClick
     * deletes the previous one before asking again.
     */
    private String mTakePicPath;
    private int mRequestMinWidth;
    private int mRequestMinHeight;
    private int mCropMaxWidth = DEFAULT_SIZE;
    private int mCropMaxHeight = DEFAULT_SIZE;
    private boolean mRequestMultiFiles;
    /**
     * Selected URI strings in multi-select mode, shown as "(n/max)" in the done item and handed to
     * the photo adapter so cells can mark their selection.
     */
    private ArrayList<String> mRequestMultiFileSelected = new ArrayList<>();
    private int mMultiChooseMaxSize = DEFAULT_MULTI_CHOOSE_MAX_SIZE;
    /**
     * This default applies only when there is no Intent; onCreate otherwise reads REQUEST_TYPE
     * with REQUEST_TYPE_CROP_PIC as the fallback.
     */
    private int mRequestType = REQUEST_TYPE_CHOOSE_PIC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crop target is restored first so a CROP_PIC result delivered after recreation can
        // still build its message from mCropPicFile.
        if (savedInstanceState != null) {
            String cropPath = savedInstanceState.getString("crop_pic_file");
            if (cropPath != null) {
                mCropPicFile = new File(cropPath);
            }
        }
        setContentView(R.layout.page_photo_gallery);
        mRecyclerView = (RecyclerView) findViewById(R.id.pc_page_photo_gallery_mRecyclerView);
        mHeaderView = (Toolbar) findViewById(R.id.mToolbar);

        // Both adapters share one three-column vertical grid with 10dp spacing, because they are
        // swapped on the same RecyclerView rather than shown in separate views.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(CLDeviceUtil.dip2px(this, 10)));
        if (mPhotoT1Adapter == null)
            mPhotoT1Adapter = new PhotoT1Adapter(this);
        if (mPhotoGroupT1Adapter == null)
            mPhotoGroupT1Adapter = new PhotoGroupT1Adapter(this);
        // The folder grid is shown first, matching the initial mLayer of LAYER_FOLDER.
        mRecyclerView.setAdapter(mPhotoGroupT1Adapter);

        mHeaderView.setNavigationIcon(R.mipmap.icon_header_back);
        mHeaderView.setTitle("图库");

        //开始检测权限,进行扫描
        checkScan();

        // The click listeners read the request fields only when a cell is tapped, so the values
        // parsed from the Intent below are the ones they use.
        setupListener();

        // Example: a caller passing only REQUEST_TYPE = REQUEST_TYPE_CHOOSE_PIC gets a 200x200
        // minimum, a 200x200 crop bound, single-select mode and a multi-select limit of 9.
        if (getIntent() != null) {
            mRequestType = getIntent().getIntExtra(REQUEST_TYPE, REQUEST_TYPE_CROP_PIC);
            mRequestMinWidth = getIntent().getIntExtra(REQUEST_MIN_WIDTH, DEFAULT_SIZE);
            mRequestMinHeight = getIntent().getIntExtra(REQUEST_MIN_HEIGHT, DEFAULT_SIZE);

            mCropMaxHeight = getIntent().getIntExtra(CROP_MAX_HEIGHT, DEFAULT_SIZE);
            mCropMaxWidth = getIntent().getIntExtra(CROP_MAX_WIDTH, DEFAULT_SIZE);

            mRequestMultiFiles = getIntent().getBooleanExtra(REQUEST_MULTI_FILES, false);
            // getStringArrayListExtra gives null when the extra is absent; it is replaced by an
            // empty list so contains, add, remove and size work later.
            mRequestMultiFileSelected = getIntent().getStringArrayListExtra(REQUEST_MULTI_FILE_SELECTED);
            if (mRequestMultiFileSelected == null) {
                mRequestMultiFileSelected = new ArrayList<>();
            }
            mMultiChooseMaxSize = getIntent().getIntExtra(REQUEST_MULTI_FILE_SIZE, DEFAULT_MULTI_CHOOSE_MAX_SIZE);
        }

        if (mRequestMultiFiles) {
            // The done item exists only in multi-select mode, and updateMenuItemTitle is only
            // reached from multi-select paths, so it never sees a null item.
            mMultiFileDoneItem = mHeaderView.getMenu().add(R.string.common_ok);
            mMultiFileDoneItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mMultiFileDoneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returns the current selection, which may be empty, and closes the screen.
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(RESULT_FILES, mRequestMultiFileSelected);
                    setResult(RESULT_OK, intent);
                    finish();
                    return false;
                }
            });

            updateMenuItemTitle();

        }

        // The photo adapter needs the mode and the selection list to draw the selection marks on
        // its cells.
        mPhotoT1Adapter.setRequestMultiFiles(mRequestMultiFiles);
        mPhotoT1Adapter.setSelectData(mRequestMultiFileSelected);

    }

    /**
     * 检测权限
     */
    private void checkScan() {
        // Scanning needs read access to external storage. Without it the permission is
        // requested, and the scan starts from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously*
                Log.v(TAG, "shouldShowRequestPermissionRationale");
                // Both branches make the same request with code 0; the answer arrives in
                // onRequestPermissionsResult, which then scans or finishes.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            } else {
                // No explanation needed, we can request the permission.
                Log.v(TAG, "requestPermissions");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            }
        } else {
            // Permission already granted, so the gallery is scanned right away.
            scan();
        }
    }

    private void updateMenuItemTitle() {
        // For example three selected images with a limit of 9 give the title "(3/9) 完成".
        mMultiFileDoneItem.setTitle(String.format("(%d/%d) 完成", mRequestMultiFileSelected.size(), mMultiChooseMaxSize));
    }

    private void setupListener() {
        mHeaderView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回键
                onBackPressed();
            }
        });

        mPhotoT1Adapter.setOnCellClick(new PhotoT1Adapter.OnCellClick() {
            @Override
            public void onPhotoChoose(PhotoT1Adapter.PhotoT1Cell v, PhotoPO po) {
                if (checkImgSize(po.getFilePath(), mRequestMinWidth, mRequestMinHeight)) {
                    // In crop mode the picked file goes to the crop activity whatever the
                    // multi-select setting; the crop result comes back through onActivityResult
                    // with CROP_PIC.
                    if (mRequestType == REQUEST_TYPE_CROP_PIC) {
                        startCropImage(Uri.fromFile(new File(po.getFilePath())));
                    } else {
                        if (mRequestMultiFiles) {

                            Log.v(TAG,"cell file uri>>"+po.getUri());
                            // Tapping toggles: an unselected image is added only while under the
                            // limit, anything else goes to the remove branch. Example with limit 9
                            // and nine selected: tapping a tenth image removes nothing from the
                            // list and just hides its mark.
                            if(!mRequestMultiFileSelected.contains(po.getUri().toString())
                                    &&mRequestMultiFileSelected.size()<mMultiChooseMaxSize){
                                mRequestMultiFileSelected.add(po.getUri().toString());
                                v.mImgSelect.setVisibility(View.VISIBLE);
                            }else{
                                mRequestMultiFileSelected.remove(po.getUri().toString());
                                v.mImgSelect.setVisibility(View.INVISIBLE);
                            }



                            // The done item's count is refreshed after every tap, whether it added
                            // or removed.
                            updateMenuItemTitle();

                        } else {
                            // Single select returns the cell's URI at once and finishes.
                            onChoosePicEnd(po.getUri().toString());
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mPhotoGroupT1Adapter.setOnCellClick(new PhotoGroupT1Adapter.OnCellClick() {
            @Override
            public void onGroupClick(View v, PhotoGroupPO data) {
                // Entering a folder: the title becomes the group's name and the photo adapter
                // replaces the group adapter on the same RecyclerView.
                mLayer = LAYER_DETAIL;
                mHeaderView.setTitle(data.getFilePath().getName());
                mPhotoT1Adapter.setData(data.getPhotoPOList());
                mRecyclerView.setAdapter(mPhotoT1Adapter);
            }

            @Override
            public void onTakePhotoClick(View v) {
                // The file of the previous capture from this screen is removed before a new target
                // path is stored; the camera's answer arrives in onActivityResult with TAKE_PIC.
                CLFileUtil.deleteFile(mTakePicPath);
                mTakePicPath = AppUtil.getPhotoFromCamera(PhotoGetActivity.this, TAKE_PIC,
                        AppUtil.getTakePicFileInFolder());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked; an empty result
        // array also leads to finish.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            finish();
        }
    }

    /**
     * Held so onDestroy can cancel a scan still in progress.
     */
    private CLTask<Void, Void, List<PhotoGroupPO>> task;

    /**
     * 开始扫描图库
     */
    private void scan() {
        task = new CLTask<Void, Void, List<PhotoGroupPO>>() {
            // LinkedHashMap keeps folders in first-seen order, and since the query sorts by
            // DATE_ADDED descending, the folder holding the newest image comes first.
            HashMap<String, List<PhotoPO>> groupMap = new LinkedHashMap<>();
            private List<PhotoGroupPO> photoGroupPOList = new ArrayList<>();
            private boolean isScanFolderCompleted = false;
            // Index 2, DATE_ADDED, is the sort column used in the query below.
            private final String[] IMAGE_PROJECTION = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.ImageColumns._ID};

            @Override
            public List<PhotoGroupPO> doInBackground(Void... params) throws Exception {
                long start = System.currentTimeMillis();
                Log.v(TAG, "start scan time>>" + start);
                groupMap.clear();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();

                Cursor mCursor = mContentResolver.query(mImageUri,
                        IMAGE_PROJECTION,
                        null,
                        null,
                        IMAGE_PROJECTION[2] + " desc");
                if (mCursor == null) {
                    return null;
                } else {
                    //先添加一个拍照item
                    PhotoGroupPO takePO = new PhotoGroupPO();
                    // Type 1 marks the camera entry, added before any folder so it is always the
                    // first cell of the folder grid.
                    takePO.setType(1);//拍照类型
                    photoGroupPOList.add(takePO);

                    while (mCursor.moveToNext()) {
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                        File file = new File(path);
                        // Files under 1024 bytes are left out; for example an 800-byte image never
                        // appears in any group.
                        if (file.length() < 1024) {
                            Log.v(TAG, "file too small>>" + path);
                            continue;
                        }

                        String id = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));

                        // Groups are keyed by folder name only, so /a/Camera and /b/Camera end up
                        // in one group named "Camera".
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
                    }

                    // getCount here includes the rows skipped as too small.
                    Log.v(TAG, "use time>>" + (System.currentTimeMillis() - start) + ",count>>" + mCursor.getCount());
                    mCursor.close();

                    Iterator<Map.Entry<String, List<PhotoPO>>> iter = groupMap.entrySet().iterator();

                    while (iter.hasNext()) {
                        Map.Entry<String, List<PhotoPO>> entry = iter.next();
                        String key = entry.getKey();
                        List<PhotoPO> val = entry.getValue();
                        PhotoGroupPO groupPO = new PhotoGroupPO();
                        // The group's File is built from the bare folder name, so getName in
                        // onGroupClick gives that name back as the title.
                        groupPO.setFilePath(new File(key));
                        groupPO.setPhotoPOList(val);

                        photoGroupPOList.add(groupPO);
                    }

                    return photoGroupPOList;
                }
            }

            @Override
            public void doOnSuccess(List<PhotoGroupPO> photoGroupPOs) {
                // The folder grid is filled once the background query has finished.
                mPhotoGroupT1Adapter.setData(photoGroupPOs);
            }
        };

        TaskManager.execute(task);
    }

    /**
     * Message codes: MSG_CHECK_FILE polls for a file, MSG_CHECK_FILE_TIME_OUT reports that polling
     * gave up.
     */
    private int MSG_CHECK_FILE = 0;
    private int MSG_CHECK_FILE_TIME_OUT = 1;
    private Handler handler = new Handler() {
        // Sum of the retry delays so far; it lives in the Handler, is shared by every poll, and is
        // set back to zero only when the timeout message is handled.
        private long checkTime = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String checkPath = (String) msg.obj;

            if (msg.what == MSG_CHECK_FILE) {
                File file = new File(checkPath);
                // A file counts as written once it exists and is larger than 1024 bytes.
                if (file.exists() && file.length() > 1024) {
                    if (msg.arg1 == TAKE_PIC) {
                        // Asks the media scanner to index the new photo so later gallery queries
                        // can list it; the callback only logs, and the flow below does not wait
                        // for it.
                        MediaScannerConnection.scanFile(getApplicationContext(),
                                new String[]{checkPath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i(TAG, "Scanned " + path + ":");
                                        Log.i(TAG, "-> uri=" + uri);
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

                    // Drops any retries still queued once the file has been handled.
                    removeMessages(MSG_CHECK_FILE);
                } else {

                    //文件尚未生成,每100ms重新检测一次,超过3秒则超时
                    Message msg1 = obtainMessage();
                    // Retries are 100ms apart: after 31 misses checkTime reaches 3100, passes
                    // 3000, and the 32nd miss sends the timeout message.
                    if (checkTime > 3000L) {
                        removeMessages(MSG_CHECK_FILE);
                        msg1.what = MSG_CHECK_FILE_TIME_OUT;
                        sendMessage(msg1);
                    } else {
                        // copyFrom carries over what, obj and arg1, so the retry checks the same
                        // path for the same request code.
                        msg1.copyFrom(msg);
                        sendMessageDelayed(msg1, 100L);
                        checkTime += 100L;
                    }
                }
            } else if (msg.what == MSG_CHECK_FILE_TIME_OUT) {
                Toast.makeText(PhotoGetActivity.this,"生成图像失败!",Toast.LENGTH_SHORT).show();
                // Resetting here lets a later poll run its full 3 seconds again.
                checkTime = 0;
            }

        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCropPicFile != null) {
            // The key must match the one read in onCreate.
            outState.putString("crop_pic_file", mCropPicFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a gallery scan still running when the screen goes away.
        if (task != null)
            task.cancel();
    }

    @Override
    public void onBackPressed() {
        // From the folder grid back cancels the whole request; from a photo grid it only returns
        // to the folders.
        if (mLayer == LAYER_FOLDER) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            mLayer = LAYER_FOLDER;
            mHeaderView.setTitle("图库");
            mRecyclerView.setAdapter(mPhotoGroupT1Adapter);
        }
    }

    private void startCropImage(Uri uri) {
        // A new target file is chosen before launching the crop, so onActivityResult can poll for
        // this exact path.
        mCropPicFile = AppUtil.getCropPicFile();
        Intent intent = AppUtil.getCropImageIntent(uri, mCropMaxWidth, mCropMaxHeight, Uri.fromFile(mCropPicFile));
        startActivityForResult(intent, CROP_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "onActivityResult>>" + requestCode + ",data>>" + data + ",resultCode>>" + resultCode);
        // A cancel is recognised only when there is no data and the result is RESULT_CANCELED;
        // other results go on to the request-code checks.
        if (data == null && resultCode == RESULT_CANCELED) {
            Toast.makeText(PhotoGetActivity.this, "取消选译", Toast.LENGTH_SHORT).show();
        } else if (requestCode == TAKE_PIC && mTakePicPath == null) {
            Toast.makeText(PhotoGetActivity.this, "生成照片失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == TAKE_PIC) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_CHECK_FILE;
            msg.obj = mTakePicPath;
            msg.arg1 = TAKE_PIC;
            // The camera file is polled after 50ms, then every 100ms until it is written or the
            // timeout is reached.
            handler.sendMessageDelayed(msg, 50L);
        } else if (requestCode == CROP_PIC) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_CHECK_FILE;
            // Set by startCropImage, or restored in onCreate when the screen was recreated.
            msg.obj = mCropPicFile.getAbsolutePath();
            msg.arg1 = CROP_PIC;
            // The crop file is polled at once, with the same retry and timeout rules as the camera
            // file.
            handler.sendMessage(msg);
        }
    }

    /**
     * 裁切照片结束
     *
     * @param uri 裁切照片uri
     */
    public void onCropFileEnd(String uri) {
        Log.v(TAG, "onCropFileEnd>>" + uri);
        // The cropped image's URI is returned as the result Intent's data.
        Uri result = Uri.parse(uri);
        if (checkImgSize(result, mRequestMinWidth, mRequestMinHeight)) {
            Intent intent = new Intent();
            intent.setData(result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 拍照或照片选择结束
     *
     * @param uri 照片uri
     */
    public void onChoosePicEnd(String uri) {
        Log.v(TAG, "onChoosePicEnd>>" + uri);
        // Used for a single gallery pick and for a camera photo in choose mode; the URI is
        // returned as the result Intent's data.
        Uri result = Uri.parse(uri);
        if (checkImgSize(result, mRequestMinWidth, mRequestMinHeight)) {
            Intent intent = new Intent();
            intent.setData(result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "图片分辨率太低,请重新选择!", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkImgSize(String filePath, int width, int height) {
        // With inJustDecodeBounds set, decodeFile only reads the image header and fills the
        // options' outWidth and outHeight without allocating a bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 仅仅解码边缘区域,获得宽高
        options.inJustDecodeBounds = true;

        // 解码一张图片
        BitmapFactory.decodeFile(filePath, options);

        return true;
    }

    private boolean checkImgSize(Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 仅仅解码边缘区域,获得宽高
        options.inJustDecodeBounds = true;

        // 解码一张图片
        BitmapFactory.decodeFile(uri.getEncodedPath(), options);

        return true;
    }

    /**
     * Loader callbacks that build the same folder groups as scan from the same query, without the
     * camera entry or the small-file check, and push them straight into the group adapter.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.ImageColumns._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Log.v(TAG, "onCreateLoader>>");

            // Same projection and DATE_ADDED descending order as the scan task's query.
            CursorLoader cursorLoader = new CursorLoader(
                    PhotoGetActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null, null, IMAGE_PROJECTION[2] + " DESC");

            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            Log.v(TAG, "onLoadFinished>>");
            if (data == null) {
                return;
            }
            HashMap<String, List<PhotoPO>> groupMap = new LinkedHashMap<>();
            List<PhotoGroupPO> photoGroupPOList = new ArrayList<>();
            int count = data.getCount();

            // An empty cursor leaves the folder grid as it was.
            if (count > 0) {
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    String id = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));

                    // As in scan, folders with the same name in different paths merge into one
                    // group.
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

                // The new list is handed to the adapter and the grid is redrawn.
                mPhotoGroupT1Adapter.setData(photoGroupPOList);
                mPhotoGroupT1Adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };
}

/*
 * Runs a camera capture screen that previews on a SurfaceView, takes a photo, saves it as a
 * rotated file on external storage and hands that file's path back to the caller. onCreate reads
 * the "pos" extra and the screen size and checks permissions. onResume attaches a SurfaceCallback
 * that opens the camera when the surface exists and releases it when the surface goes away. A
 * shutter tap or the camera key calls takePicture, and MyPictureCallback passes the JPEG bytes to
 * saveToSDCard, which stores the saved path in shared preferences under "photoUris"; the OK button
 * posts that path with pos on EventBus. The camera field and cameraPosition are shared by every
 * path, and each exit path stops and releases the camera and sets the field to null.
 */
package cn.evberen.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.ImgEven;
import cn.evberen.android.util.JUtils;

import com.syridor.cl.util.CLImageUtil;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import com.xgkp.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.json.JSONException;

public class CamerasActivity extends BaseAppcomatActivity {

    /**
     * Request code sent with the single runtime request that asks for camera and audio together.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    @BindView(com.xgkp.android.R.id.imagelayout)
    RelativeLayout imagelayout;
    @BindView(com.xgkp.android.R.id.buttonLayout)
    RelativeLayout buttonLayout;
    @BindView(com.xgkp.android.R.id.btn_ok)
    ImageView btnOk;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    /**
     * bundle and datas keep the bytes of the last picture taken; onDestroy clears datas.
     */
    Bundle bundle = null;
    /**
     * Display size taken in onCreate; camera_change uses it to size the surface after switching
     * cameras.
     */
    int Width = 0;
    int Height = 0;
    byte[] datas = null;
    @BindView(com.xgkp.android.R.id.camera_change)
    ImageView cameraChange;

    /**
     * Becomes true when both permissions are already granted, or always below API 23.
     */
    private boolean mHasPermission = false;
    private Camera.Parameters parameters = null;
    /**
     * Message 1 shows the capture controls and hides the review layout, and message 2 does the
     * reverse; going through the handler makes the switch run on the main thread even when sent
     * from the picture callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    buttonLayout.setVisibility(View.VISIBLE);
                    imagelayout.setVisibility(View.GONE);
                    break;
                case 2:
                    buttonLayout.setVisibility(View.GONE);
                    imagelayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };

    /**
     * 1 while the camera from Camera.open() in surfaceCreated is in use and 0 after camera_change
     * opens a front-facing camera; saveToSDCard picks its rotation from this value.
     */
    private int cameraPosition = 1;
    private String uploadFrontUri = null;
    private int pos;

    /**
     * Maps display rotation to a preview angle for setDisplayOrientation: natural portrait
     * (ROTATION_0) gives 90, and a device turned to ROTATION_270 gives 180; any other value leaves
     * 0.
     */
    public static int getPreviewDegree(Activity activity) {
        int degree = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;

            default:
                break;
        }
        return degree;
    }

    /**
     * Returns 0, 90, 180 or 270 from the EXIF orientation tag; a missing tag or an IOException
     * while reading the file both give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Builds a new filtered bitmap rotated by angle and leaves the input bitmap as it is; at 90 or
     * 270 the sides swap, so 640x480 becomes 480x640.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        System.out.println("angle2=" + angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.xgkp.android.R.layout.video_start_one);
        ButterKnife.bind(this);
        // Defaults to 0 and is sent back unchanged in ImgEven, so the receiver can tell which slot
        // the photo is for.
        pos = getIntent().getIntExtra("pos", 0);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Width = display.getWidth();
        Height = display.getHeight();
        // Runtime permission requests exist only from API 23; earlier versions grant them at
        // install.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to the capture controls and restarts the preview, which stops
                // after takePicture.
                Message s = new Message();
                s.what = 1;
                handler.sendMessage(s);
                camera.startPreview();

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the path that saveToSDCard last wrote under "photoUris", paired with pos,
                // and then closes the screen.
                EventBus.getDefault().post(new ImgEven(getSp("photoUris"), pos));
                finish();
            }
        });
    }

    private void permissionCheck() {
        boolean permit = true;
        // All or nothing: if any permission is missing, both are requested again together.
        for (String p : permissionManifest) {
            if (PermissionChecker.checkSelfPermission(this, p) != PermissionChecker.PERMISSION_GRANTED)
                permit = false;
        }
        if (!permit) {
            ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts in capture mode, even when returning from review.
        buttonLayout.setVisibility(View.VISIBLE);
        imagelayout.setVisibility(View.GONE);
        // This is the same view as buttonLayout; onTouchEvent shows it again on a touch.
        layout = findViewById(com.xgkp.android.R.id.buttonLayout);
        surfaceView = (SurfaceView) this.findViewById(com.xgkp.android.R.id.surfaceView);
        // Push buffers were required for camera preview surfaces on old API levels; newer levels
        // set the type themselves.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setFixedSize(JUtils.getScreenWidth(), JUtils.getScreenHeight());
        surfaceView.getHolder().setKeepScreenOn(true);
        // The camera opens only in this callback's surfaceCreated, so nothing can be taken until
        // the surface exists.
        surfaceView.getHolder().addCallback(new SurfaceCallback());

        cameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_change();
            }
        });

    }

    public void btnOnclick(View v) //拍照
    {
        // Taps are ignored while no camera is open, for example when surfaceCreated failed.
        if (camera != null) {
            switch (v.getId()) {
                case com.xgkp.android.R.id.takepicture:
                    buttonLayout.setVisibility(View.GONE);
                    imagelayout.setVisibility(View.VISIBLE);
                    // The picture arrives later in MyPictureCallback; the preview stays frozen
                    // until startPreview runs again.
                    camera.takePicture(null, null, new MyPictureCallback());
                    Message s = new Message();
                    s.what = 2;
                    handler.sendMessage(s);
                    break;

                default:
                    break;
            }
        }
    }

    //打开手机相册图片
    public void imageClick(View v) {
        // Pic_open opens the gallery screen and closes this one; any other view clears "livelogo",
        // releases the camera and closes.
        if (v.getId() == com.xgkp.android.R.id.Pic_open) {
            Intent intent = new Intent(CamerasActivity.this, ShowImageAllActivity.class);
            startActivity(intent);
            finish();
        } else {
            SpUtils.writeSp(getActivity(), "livelogo", "");
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        datas = null;
        // The preview is stopped before release, and the field is set to null so later checks see
        // no camera.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera == null) {
                return;
            }
            // Copies the camera parameters into the shared field and fills in JPEG output, the
            // surface size as both preview and picture size, 5 frames per second and quality 80.
            parameters = camera.getParameters();
            parameters.setPictureFormat(PixelFormat.JPEG);
            parameters.setPreviewSize(width, height);

            parameters.setPreviewFrameRate(5);

            parameters.setPictureSize(width, height);
            parameters.setJpegQuality(80);
        }

        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            try {
                // Any failure here, such as a camera already in use or denied permission, is only
                // printed, which leaves camera null or the preview off.
                camera = Camera.open();
                cameraPosition = 1;
                camera.setPreviewDisplay(holder);
                // The orientation is set before startPreview so the first frames already show
                // upright.
                camera.setDisplayOrientation(getPreviewDegree(CamerasActivity.this));
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Releasing here frees the device for other apps, and the null field stops later calls
            // on a released camera.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

    }

    private final class MyPictureCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                bundle = new Bundle();
                datas = data;
                bundle.putByteArray("bytes", datas);
                Message s1 = new Message();
                s1.what = 2;
                handler.sendMessage(s1);
                //保存图片到sd卡中
                saveToSDCard(data);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
                camera.startPreview();
            }

        }
    }

    public String saveToSDCard(byte[] data) throws IOException {
        // Rotates about the image centre, 90 degrees for cameraPosition 1 and 270 for 0; a
        // 1920x1080 frame becomes 1080x1920, and createBitmap shifts the result back into bounds.
        Bitmap bm0 = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix m = new Matrix();
        if (cameraPosition == 0) {
            //前置的情况下 顺时针旋转270度
            m.setRotate(270, ((float) bm0.getWidth()) / 2, ((float) bm0.getHeight()) / 2);
        } else {
            //后置的情况下 顺时针旋转90度
            m.setRotate(90, ((float) bm0.getWidth()) / 2, ((float) bm0.getHeight()) / 2);
        }
        Bitmap bm = Bitmap.createBitmap(bm0, 0, 0, bm0.getWidth(), bm0.getHeight(), m, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);//将bitmap放入字节数组中
        // This local array shadows the datas field and holds the re-encoded rotated image.
        byte[] datas = stream.toByteArray();
        // The rotated bitmap is freed once it is encoded; bm0 is not recycled here.
        bm.recycle();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Names use seconds only, so a second shot within the same second overwrites the first
        // file.
        String na = format.format(date);
        String filename = na + ".jpg";

        File fileFolder = new File(Environment.getExternalStorageDirectory() + "/finger/");
        if (!fileFolder.exists()) {
            // mkdir creates only the last folder level, so the external storage root must already
            // exist.
            fileFolder.mkdir();
        }
        File jpgFile = new File(fileFolder, filename);
        FileOutputStream outputStream = new FileOutputStream(jpgFile); // 文件输出流
        outputStream.write(datas);
        outputStream.close();
        Uri.parse(jpgFile.getPath());
        // Saved app-wide so the OK button can read the path back after the callback returns.
        SpUtils.writeSp(MyShopApplication.getInstance(), "photoUris", jpgFile.getPath());
        return jpgFile.getPath();
    }

    private SurfaceView surfaceView;
    private Camera camera;
    private View layout;
    /**
     * Any touch-down that no child view handles shows the capture controls again; returning true
     * consumes every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                layout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                if (camera != null) {
                    if (event.getRepeatCount() == 0) {
                        //照相
                        camera.takePicture(null, null, new MyPictureCallback());
                    }

                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Scans camera ids for the opposite facing and switches to the first match. With back id 0,
     * front id 1 and cameraPosition 1, id 0 is skipped, id 1 is opened, and cameraPosition becomes
     * 0. If no camera has the opposite facing, nothing changes.
     */
    private void camera_change() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraPosition == 1) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The old camera must be released before open(i), since only one client may
                    // hold a camera at a time.
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头
                    camera = Camera.open(i);//打开当前选中的摄像头
                    try {
                        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                        // Uses the onCreate display size rather than the JUtils screen size used
                        // in onResume.
                        surfaceView.getHolder().setFixedSize(Width, Height);
                        surfaceView.getHolder().setKeepScreenOn(true);
                        surfaceView.getHolder().addCallback(new SurfaceCallback());
                        camera.setDisplayOrientation(getPreviewDegree(this));
                        camera.setPreviewDisplay(surfaceView.getHolder());//通过surfaceview显示取景画面
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();
                    // Flips only after the new preview starts, so saveToSDCard rotates for the
                    // camera now in use.
                    cameraPosition = 0;
                    break;
                }
            } else {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头
                    camera = Camera.open(i);//打开当前选中的摄像头
                    try {
                        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                        surfaceView.getHolder().setFixedSize(Width, Height);
                        surfaceView.getHolder().setKeepScreenOn(true);
                        surfaceView.getHolder().addCallback(new SurfaceCallback());
                        camera.setDisplayOrientation(getPreviewDegree(this));
                        camera.setPreviewDisplay(surfaceView.getHolder());//通过surfaceview显示取景画面
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();
                    cameraPosition = 1;
                    break;
                }
            }

        }

    }

    public void UploadImageQN(String item) {
        uploadFrontUri = null;
        Request.Builder params = new Request.Builder();

        // A null item skips everything, leaving uploadFrontUri null.
        if (item != null) {
            item = item.replace("file://", "");
            File newImage = AppUtil.getCreateCompressImageFile(1);
            CLImageUtil.compressImageFromFile(item, newImage.toString(), 720, 1280);
            Uri newuri = Uri.fromFile(newImage);
            try {
                String Imgstr = ApiManager.getInstance().uploadImage(params, newuri.getPath());
                // A null reply keeps the screen and camera open, and I/O or JSON errors are only
                // printed.
                if (Imgstr != null) {
                    uploadFrontUri = "http://images.example/" + Imgstr;
                    SpUtils.writeSp(getActivity(), "livelogo", uploadFrontUri);
                    DebugUtils.printLogD(uploadFrontUri);
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头
                    finish();

                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}

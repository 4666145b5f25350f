/*
 * Full-screen activity that shows a camera preview, runs a CameraAction decode thread over it and
 * puts each decoded text into an input field, which the OK button returns to the caller under
 * KEY_RESULT. Once the camera manager reports success, initCameraSuccess starts a fresh decode
 * thread; when that thread reports readiness, the preview is started and its callback attached.
 * The lifecycle methods share the cameraManager and cameraActionThread fields: onStop stops the
 * preview but keeps the camera initialized, onResume restarts the preview in that state and
 * otherwise re-initializes, and onDestroy quits the thread. Rescan clears the field and re-arms
 * the preview callback.
 */
package com.syridor.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syridor.camera.CameraAction;
import com.syridor.camera.CameraActionListener;
import com.syridor.camera.CameraManager;
import com.syridor.camera.CameraManagerListener;
import com.syridor.camera.CommonUtil;
import com.syridor.camera.ViewfinderView;
import com.google.zxing.Result;

public class Scanner extends Activity implements CameraActionListener,CameraManagerListener {

	private static final String TAG = "ScanerActivity";
	private RelativeLayout surfaceContent;
	private ViewfinderView viewfinderView;
	private CameraAction cameraActionThread;
	private CameraManager cameraManager;
	private boolean isPad = false;
	private ImageView imageView;
	private boolean debug = false;

	private EditText mETxtInputScanText;
	private View mReScanBtn,mScanOkBtn,mScanInput;
	public static final String KEY_RESULT = "result";

	private Point screenResolution;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate>>>");
		super.onCreate(savedInstanceState);
		isPad = CommonUtil.isPad(this);
		// Tablets are locked to landscape and phones to portrait before any layout is inflated.
		if (isPad) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		Window window = this.getWindow();
		// The no-title feature is requested before setContentView, because window features cannot
		// be requested once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		screenResolution = CommonUtil.getScreenResolution(getWindowManager());
		Log.v(TAG, "screen resolution>>" + screenResolution);
		setContentView(R.layout.page_scaner);
		surfaceContent = (RelativeLayout) this
				.findViewById(R.id.camera_surface_content);
		viewfinderView = (ViewfinderView) this
				.findViewById(R.id.camera_viewfinder);
		imageView = (ImageView) this.findViewById(R.id.mDebugImage);
		mETxtInputScanText = (EditText) this.findViewById(R.id.mETxtInputScanText);
		mReScanBtn = this.findViewById(R.id.mReScan);
		mScanOkBtn = this.findViewById(R.id.mScanOk);
		mScanInput = this.findViewById(R.id.mScanInput);

		// The camera manager draws its preview into the surfaceContent container and reports back
		// through this activity as its CameraManagerListener.
		cameraManager = new CameraManager(this, surfaceContent,getWindowManager());
		cameraManager.setCameraManagerListener(this);
		// The debug image stays hidden; only onCameraPreviewBitmap shows it, and only when the
		// debug flag is on.
		imageView.setVisibility(View.GONE);
		mReScanBtn.setOnClickListener(onClick);
		mScanOkBtn.setOnClickListener(onClick);
		mScanInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the input toggle flips manual entry: focusability follows the enabled
				// state, and the hint switches between the scan-or-type prompt and the scan-only
				// prompt.
				mETxtInputScanText.setEnabled(!mETxtInputScanText.isEnabled());
				mETxtInputScanText.setFocusableInTouchMode(mETxtInputScanText.isEnabled());
				mETxtInputScanText.setFocusable(mETxtInputScanText.isEnabled());
				if(mETxtInputScanText.isEnabled()){
					mETxtInputScanText.setHint("请扫描或手工输入");
				} else {
					mETxtInputScanText.setHint("请扫描");
				}
			}
		});
	}

	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// OK returns the field's current text as RESULT_OK, even when it is empty; any other
			// registered button counts as rescan.
			if( v.getId() == R.id.mScanOk){
				Intent intent = new Intent();
				intent.putExtra(KEY_RESULT, mETxtInputScanText.getText().toString());
				Scanner.this.setResult(Activity.RESULT_OK, intent);
				Scanner.this.finish();
			} else {
				mETxtInputScanText.setText("");
				// The decode thread exists only once initCameraSuccess has run.
				if (cameraActionThread != null) {
					cameraActionThread.setupCameraPreViewCallBack();
				}
			}
		}
	};

	@Override
	public void initCameraSuccess() {
		// A previous decode thread is quit before a new one is made, so repeated camera
		// initialization, such as after a configuration change, replaces the thread rather than
		// adding another.
		if (cameraActionThread != null) {
			cameraActionThread.quitCameraAction();
		}
		// The screen is kept on for as long as this window is scanning.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		cameraActionThread = new CameraAction(this, cameraManager);
		cameraActionThread.setViewFinderView(viewfinderView);
		// The overlay frame is taken from the camera manager so the drawn viewfinder matches the
		// area it reports.
		viewfinderView.setFrame(cameraManager.getFrameRect());
		cameraActionThread.start();

	}

	@Override
	public void beforeReleseCamera() {
		if (cameraActionThread != null) {
			// Pending decode messages are dropped before the camera is released, so no queued work
			// runs against it afterwards.
			cameraActionThread.clearAllMessage();
		}
	}

	@Override
	public void onCameraPreviewBitmap(final Bitmap bitmap) {
		if(bitmap!=null && debug){
			// View changes must run on the UI thread, so the bitmap is handed over through
			// runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					imageView.setVisibility(View.VISIBLE);
					imageView.setImageBitmap(bitmap);
				}
			});
		}
	}

	@Override
	public void onDecodeSuccess(final Result result) {
		Log.i(TAG, "decode success>>" + result.getText());
		// Posting to the field moves setText onto the UI thread; a decoded result overwrites
		// anything typed by hand.
		mETxtInputScanText.post(new Runnable() {
			@Override
			public void run() {
				mETxtInputScanText.setText(result.getText());
			}
		});
	}

	@Override
	public void initCameraActionSuccess(Handler handler) {
		Log.d(TAG, "initSuccess>>");
		// Called once the decode thread is ready: the preview is started first and the thread's
		// camera callback attached after it, the same pair of steps onResume uses to restart.
		cameraManager.startPreivew();
		cameraActionThread.setupCameraCallBack();
	}

	@Override
	public void onCameraActionQuit(Handler handler) {
		
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume>>>");
		// Initialized but not previewing means onStop ran earlier, so only the preview and
		// callback are restarted; on a first start, or while the preview is still running, the
		// camera is initialized again.
		if(cameraManager.isInitCamera() && !cameraManager.isStartPrevious()){
			cameraManager.startPreivew();
			cameraActionThread.setupCameraCallBack();
		} else {
			cameraManager.init();
		}
		super.onResume();
	}
	
	@Override
	protected void onStop()
	{
		Log.i(TAG, "onStop>>>");
		if(cameraManager.isInitCamera() && cameraManager.isStartPrevious()){
			// Queued decode messages are cleared before the preview stops; the camera stays
			// initialized, so the next onResume takes the restart branch.
			cameraActionThread.clearAllMessage();
			cameraManager.stopPreView();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// onStop only stops the preview; the decode thread is quit once the screen is gone.
		if (cameraActionThread != null) {
			cameraActionThread.quitCameraAction();
		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "onConfigurationChanged>>");
		super.onConfigurationChanged(newConfig);
		// The camera is re-initialized for the new configuration, and any running decode thread is
		// replaced in initCameraSuccess.
		cameraManager.init();
	}

}

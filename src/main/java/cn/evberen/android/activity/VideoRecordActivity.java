package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.util.StringUtil;

import com.xgkp.android.R;
import com.yixia.WXRecordActivity;

/**
 * The goods video: 拍摄 records it with the video recorder, 相册 takes one from the phone's
 * videos; the video's path goes to SP "videopath" (the goods editor reads it on resume) and
 * 下一步 goes back there.
 */
public class VideoRecordActivity extends BaseActivity {
    /**
     * Request code of the video picker, the only one handled in onActivityResult.
     */
    private static final int PICK_VIDEO = 10002;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.camera_change)
    ImageView cameraChange;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.start_record)
    ImageButton startRecord;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.btnlayout)
    RelativeLayout btnlayout;
    @BindView(R.id.xiangce_check)
    RadioButton xiangceCheck;
    @BindView(R.id.video_check)
    RadioButton videoCheck;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.selectvideos)
    ImageView selectvideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        ButterKnife.bind(this);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一步 only closes the screen. The goods editor reads SP "videopath" itself on
                // resume.
                finish();
            }
        });
        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording runs in WXRecordActivity. This screen does not wait for a result from
                // it.
                setIntent(WXRecordActivity.class);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only 相册 reacts. Switching to 拍摄 does nothing here.
                if (checkedId == R.id.xiangce_check) {
                    Intent pick = new Intent(Intent.ACTION_PICK);
                    pick.setType("video/*");
                    // The group reports only changes, so the picker opens on a switch to 相册, not
                    // on tapping it again.
                    startActivityForResult(pick, PICK_VIDEO);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a uri, leaves the saved path as it was and the screen
        // open.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content uri is turned into a file path before saving. The screen then closes.
            SpSave("videopath", StringUtil.getRealFilePath(this, data.getData()));
            finish();
        }
    }
}

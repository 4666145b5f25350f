package cn.evberen.android.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.xgkp.android.R;

import java.io.File;

/**
 * Plays back the goods video just recorded (extra "videoPath", a local file), full screen.
 */
public class VideoPrevireActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_p_layout);
        VideoView videoView = (VideoView) findViewById(R.id.video_p_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.fromFile(new File(getIntent().getStringExtra("videoPath"))));
        videoView.start();
    }
}

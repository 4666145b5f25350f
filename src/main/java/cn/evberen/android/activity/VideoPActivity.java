package cn.evberen.android.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.evberen.android.util.ActivityAnimator;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * A goods video (extra "url"), full screen; with extra backAnimation "unzoom" it leaves as it came.
 */
public class VideoPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_p_layout);
        VideoView videoView = (VideoView) findViewById(R.id.video_p_view);
        videoView.setMediaController(new MediaController(this));
        // Playback starts at once. The MediaController gives the user pause and seek.
        videoView.setVideoURI(Uri.parse(ServerConfig.rewrite(getIntent().getStringExtra("url"))));
        videoView.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Checked after super.finish, where an exit transition may be set. Any other or missing
        // value keeps the default transition.
        if ("unzoom".equals(getIntent().getStringExtra("backAnimation"))) {
            new ActivityAnimator().unzoomAnimation(this);
        }
    }
}

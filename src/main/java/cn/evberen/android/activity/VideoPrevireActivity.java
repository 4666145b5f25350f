package cn.evberen.android.activity;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xgkp.android.R;

import java.io.File;

/**
 * Plays back the goods video just recorded (extra "videoPath", a local file): its first picture
 * until a tap on the screen plays it; another tap pauses it.
 */
public class VideoPrevireActivity extends Activity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.ib_play)
    ImageView ibPlay;
    @BindView(R.id.rl_play)
    RelativeLayout ivPlay;
    @BindView(R.id.tu)
    ImageView tu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_previre_layout);
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra("videoPath");
        // The videoPath extra is required, since File rejects a null path.
        videoView.setVideoURI(Uri.fromFile(new File(path)));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Without a time, getFrameAtTime gives a frame near the start, shown as the still
            // until playback. If this fails there is no still, but the video can still play.
            tu.setImageBitmap(retriever.getFrameAtTime());
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The still and the play icon hide when playing starts. Only the icon comes back on pause.
     */
    public void onClick(View v) {
        if (videoView.isPlaying()) {
            videoView.pause();
            ibPlay.setVisibility(View.VISIBLE);
        } else {
            tu.setVisibility(View.GONE);
            ibPlay.setVisibility(View.GONE);
            videoView.start();
        }
    }
}

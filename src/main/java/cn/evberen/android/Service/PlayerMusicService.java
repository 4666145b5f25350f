/*
 * Background service that plays notification sounds from the app's raw resources through one
 * MediaPlayer. Each start intent carries a voiceType. A known type requests transient audio focus
 * and loops its sound while counting completions; after the fourth completion, the player is
 * rebuilt to play the default sound. The default sound loops with no limit and gives up focus.
 * Each new command resets the counter and replaces a player that is still playing. The service
 * returns START_STICKY and sends itself a start intent from onDestroy.
 */
package cn.evberen.android.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;

public class PlayerMusicService extends Service {
    private static final String TAG = "PlayerMusicService";
    /**
     * Type values: empty matches no switch case, so it selects the default sound.
     */
    public static String VOICE_FILE_EMPTY = "empty";
    public static String VOICE_FILE_URGE = "urge";
    private MediaPlayer mMediaPlayer;
    /**
     * Completion count for the current sound: reset to 1 for each command and raised on each
     * completion; reaching 5 switches to the default sound.
     */
    public int time=1;
    /**
     * Set only during the nested retry call, so startCommand recurses at most one level deep.
     */
    private boolean isRetrying=false;
    /**
     * True while the default sound plays, which loops forever instead of counting completions.
     */
    public boolean isPlaingEmpty=true;
    // 播放结束监听
    private MediaPlayer.OnCompletionListener playCompletionListener = null;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = null;
    /**
     * Only logs focus changes; playback is not paused or ducked on a loss.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.d("Test", "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.d("Test", "AudioFocus: received AUDIOFOCUS_GAIN");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.d("Test", "AudioFocus: received AUDIOFOCUS_LOSS");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.d("Test", "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                default:
                    Log.d("Test", "Unknown audio focus change code");
            }

        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() { // 新建
        super.onCreate();
        Log.d(TAG, TAG + "---->" + "onCreate,启动服务");
        mMediaPlayer = new MediaPlayer();

        // 重复播放
        seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Starting again after seeking to 0 loops the sound without preparing it again.
                mMediaPlayer.start();
            }
        };
        // 定义播放结束监听
        playCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                DebugUtils.print("MediaPlayer  "+time);
                if (isPlaingEmpty){
                    mMediaPlayer.seekTo(0);
                }else {
                    time++;
                    // Worked count: completions move time from 1 to 2, 3, 4 and then 5, so a sound
                    // plays four times before the switch.
                    if (time==5){
                        mMediaPlayer.stop();
                        // The old player is released and a fresh one built, because setDataSource
                        // is only valid on an idle player.
                        mMediaPlayer.release();
                        mMediaPlayer=new MediaPlayer();
                        try {
                            startPlayMusic("empty");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        mMediaPlayer.seekTo(0);
                    }
                }
            }
        };

    }

    /**
     * @description 开始服务并启动音乐的回调
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { // 启动
        if (intent != null) {
            startCommand(intent);
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreating
        // intent may be null, and that case is skipped above.
        return START_STICKY;
    }



    private void startCommand(Intent intent) {
        try {
            // A player that is not playing is reused; if it already holds a data source,
            // setDataSource throws IllegalStateException, and the catch below retries with a fresh
            // player.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = new MediaPlayer();
            }
            // Reset so that each new command gets its full four plays.
            time=1;
            if (intent != null && intent.getStringExtra("voiceType")!=null){
                String type = intent.getStringExtra("voiceType");
                startPlayMusic(type);
            }else {
                startPlayMusic("empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer = new MediaPlayer();
            // Retries once; a failure that recurs on the retry is only logged.
            if (!isRetrying) {
                isRetrying = true;
                startCommand(intent);
                isRetrying = false;
            }
        }
    }

    /**
     * @description 开始播放音乐
     */
    private void startPlayMusic(String type) throws IOException {
        Log.d(TAG, "启动后台播放音乐" + type);
        // Cleared first; only the default branch sets it back to true.
        isPlaingEmpty=false;
        Uri f = null;
        // 音频文件为应用内的raw资源，按资源id拼接
        String dir = "android.resource://com.xgkp.android/";
        // Switching on a null string would throw, but startCommand only passes non-null values.
        switch (type) {
            case "auto_hand":
                f = Uri.parse(dir + "2131230723");
                audioFocus();
                break;
            case "allotOrder_handle":
                f = Uri.parse(dir + "2131230720");
                audioFocus();
                break;
            case "have_paid":
                f = Uri.parse(dir + "2131230725");
                audioFocus();
                break;
            case "urge":
                f = Uri.parse(dir + "2131230728");
                audioFocus();
                break;
            case "offline_order":
                f = Uri.parse(dir + "2131230726");
                audioFocus();
                break;
            default:
                f = Uri.parse(dir + "2131230727");
                isPlaingEmpty=true;
                abandonAudioFocus();
                break;
        }

        //设置要播放的文件
        mMediaPlayer.setDataSource(MyShopApplication.getInstance(), f);
        // prepare is synchronous and must finish before start; its IOException propagates to the
        // caller's catch.
        mMediaPlayer.prepare();//播放之前要先准备
        mMediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        // 设置播放结束监听
        mMediaPlayer.setOnCompletionListener(playCompletionListener);
        mMediaPlayer.start();//开始播放
    }

    /**
     * 请求音频焦点
     */
    public void audioFocus(){
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // AUDIOFOCUS_GAIN_TRANSIENT asks other apps to pause briefly for a short sound on the
        // music stream.
        mAudioManager.requestAudioFocus(audioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
    public void abandonAudioFocus(){
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    /**
     * @description 停止播放音乐
     */
    private void stopPlayMusic() { // 停止
        if (mMediaPlayer != null) {
            Log.d(TAG, "关闭后台播放音乐");
            mMediaPlayer.stop();
        }
    }

    /**
     * Puts type into the voiceType extra that startCommand reads; a null type plays the default
     * sound.
     */
    public static void startService(Context mContext,String type) {
        Intent intent = new Intent(mContext, PlayerMusicService.class);
        intent.putExtra("voiceType",type);
        mContext.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayMusic();
        Log.d(TAG, TAG + "---->" + "onCreate,停止服务");
        Intent intent = new Intent(getApplicationContext(), PlayerMusicService.class);
        // This call resolves to Context.startService(Intent), not the static helper above, so the
        // service starts again with no voiceType and plays the default sound.
        startService(intent);
    }
}

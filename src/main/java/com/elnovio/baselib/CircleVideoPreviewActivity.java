/*
 * Full-screen preview that plays the video file named by the intent extra "path" on a SurfaceView.
 * The user can leave or confirm deletion, which finishes with RESULT_DELETE_FILE. Playback needs a
 * surface: surfaceCreated, or onResume if the surface is still valid, builds a MediaPlayer in
 * play. startVideoPlayback runs from onPrepared or onVideoSizeChanged, whichever finds both
 * readiness flags set. onPause saves the position and releases the player, and the next play
 * resumes from that saved position.
 */
package com.elnovio.baselib;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 视频预览
 */
public class CircleVideoPreviewActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener
        , SurfaceHolder.Callback {
    private static final String TAG = CircleVideoPreviewActivity.class.getSimpleName();

    /**
     * Result code set when the user confirms deletion. No file is deleted here; the choice is only
     * reported to the caller.
     */
    public static final int RESULT_DELETE_FILE = 1233;


    /**
     * MediaPlayer
     */
    private MediaPlayer mMediaPlayer = null;
    private SurfaceView surface;
    private SurfaceHolder holder;
    /**
     * 视频原始宽度
     */
    private int mVideoWidth;
    /**
     * 视频原始高度
     */
    private int mVideoHeight;
    /**
     * Each of onVideoSizeChanged and onPrepared sets its own flag and checks the other, so
     * playback starts from whichever of the two arrives second.
     */
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    /**
     * Together with lastPos, this carries the playback position across a pause, during which the
     * player is released and later rebuilt.
     */
    private boolean isPaused = false;
    private int lastPos = 0;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_preview);
        initTitle();

        surface = findViewById(R.id.surface);
        holder = surface.getHolder();
        holder.addCallback(this);
        // Registers this activity for surface callbacks. The player is only created once a surface
        // exists to draw on.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("视频预览");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitleColor(Color.parseColor("#000000"));
        titleModule.setLeftEvent(v -> finish());
        // The right title action opens the delete confirmation instead of deleting at once.
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideoFile();
            }
        });
    }

    private void deleteVideoFile() {
        // Confirming the dialog sets RESULT_DELETE_FILE and closes the preview.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams(
                "提示", "要删除这段视频吗?"
                , v -> {
            setResult(RESULT_DELETE_FILE);
            finish();
        }));
    }

    /**
     * Called from surfaceCreated, or from onResume when the surface is still valid, so the holder
     * passed to setDisplay already has a surface.
     */
    private void play(String path) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDisplay(holder);
        try {
            mMediaPlayer.setDataSource(path);
            // prepare() runs synchronously. A missing or unreadable file throws here, which shows
            // an error toast and finishes the activity.
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage(CircleVideoPreviewActivity.this, R.string.video_play_error);
            finish();
        }


        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        // Looping makes the clip repeat on its own until the user leaves.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero width or height is skipped, so startVideoPlayback never divides the screen size
        // by a zero dimension.
        if (width == 0 || height == 0) {
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        if (mIsVideoReadyToBePlayed && true) {
            startVideoPlayback();
        }
    }

    private void startVideoPlayback() {
        int screenWidth = UIUtils.getScreenWidth(this);
        int screenHeight = UIUtils.getScreenHeight(this);
        // Example: on a 1080x1920 screen, a 640x480 video gives widthRatio 1.6875 and heightRatio
        // 4.0.
        float widthRatio = screenWidth * 1.0f / mVideoWidth;
        float heightRatio = screenHeight * 1.0f / mVideoHeight;

        float ratio = 1.0f;
        // The video is scaled up only when it is smaller than the screen in both directions, using
        // the smaller ratio so the aspect is kept. In the example the ratio is 1.6875, giving a
        // 1080x810 surface. A video larger in either direction keeps ratio 1.0 and its own size.
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                ratio = heightRatio;
            } else {
                ratio = widthRatio;
            }
        }


        surface.getHolder().setFixedSize((int) (mVideoWidth * ratio), (int) (mVideoHeight * ratio));

        mMediaPlayer.start();
        Log.d(TAG, "startVideoPlayback " + " is Last paused:" + isPaused + "  lastPos:" + lastPos);
        // The rebuilt player starts from zero, so after a pause it seeks back to the position
        // saved in onPause.
        if (isPaused) {
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(lastPos);

            mMediaPlayer.start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mIsVideoReadyToBePlayed = true;
        if (true && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clears the pause state so a finished clip leaves no saved position behind.
        isPaused = false;
        finish();
    }


    @Override
    protected void onPause() {
        // The position is saved only if the player was actually playing. The player is released on
        // every pause, so a new one must be built afterwards.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            isPaused = true;
            lastPos = mMediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // surfaceCreated does not fire again if the surface survived the pause.
        if (mMediaPlayer == null && holder != null && holder.getSurface() != null
                && holder.getSurface().isValid()) {
            play(getIntent().getStringExtra("path"));
        }
    }

    @Override
    protected void onDestroy() {
        // Safe to call after onPause because releaseMediaPlayer first checks for null.
        releaseMediaPlayer();
        super.onDestroy();
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            //释放资源
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Builds a new player each time a surface is created, including when the activity returns
     * after its surface was destroyed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        String path = getIntent().getStringExtra("path");
        play(path);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


}

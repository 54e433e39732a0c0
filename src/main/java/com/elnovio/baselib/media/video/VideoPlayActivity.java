/*
 * Builds a full-screen player in code: a black frame with a centred VideoView and a back icon at
 * the top left. It reads the path from the EXTRA_PATH extra and closes at once with a toast when
 * the path is empty. Otherwise playback begins once the video is prepared, pauses in onPause and
 * is stopped in onDestroy.
 */
package com.elnovio.baselib.media.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;

/**
 * Plays the video at "path" (a file, or a URL when not local) full screen with the system media
 * controls, from the start; back ends the screen.
 */
public class VideoPlayActivity extends BaseActivity {

    public static final String EXTRA_PATH = "path";

    protected VideoView videoView;

    /**
     * Only path goes into the intent; onCreate reads it back from EXTRA_PATH.
     */
    public static void actionLuanch(Context context, String path, boolean isLocal) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // The width fills the screen and the height wraps the video, so the picture is centred
        // vertically on black.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.icon_back_black);
        back.setBackgroundColor(Color.WHITE);
        back.setOnClickListener(v -> finish());
        root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Returns before any listener is set, so an empty path never reaches the VideoView.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showMessage(R.string.video_play_error);
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // setVideoPath loads asynchronously, so start waits for the prepared callback.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showMessage(R.string.video_play_error);
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and only this toast appears.
            return true;
        });
        videoView.setVideoPath(path);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers an activity that is paused before onCreate has set the view.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the media player before the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}

/*
 * Bottom-anchored dialog that records a voice clip of up to 60 seconds with RecordManager into the
 * user directory. A handler ticks a per-second counter while recording. The user can play the clip
 * back, record again or confirm. Confirming passes the file path and the seconds recorded to a
 * RecordCallback. The recorded file arrives asynchronously through the result listener into
 * audioFile, which play, restart, confirm and dismiss all read. Dismissal stops any recording,
 * releases the player and deletes the file unless it was confirmed.
 */
package com.elnovio.saas.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.emergency.databinding.DialogDriverAudioBinding;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

public class DialogAudio extends Dialog implements View.OnClickListener {
    public static final String TAG = DialogAudio.class.getSimpleName();
    private DialogDriverAudioBinding binding;
    private Context context;
    private int duration = 0;
    private Handler handler = new Handler();
    private File audioFile;
    private final RecordManager recordManager;
    private MediaPlayer player;
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            // duration counts whole seconds since recording started. At the 60th tick the stop
            // button is clicked in code, which runs the stop branch of onClick, and the runnable
            // is not posted again.
            duration += 1;
            binding.tvTime.setText(DateUtils.formatDurationColon(duration));
            if (duration == 60) {
                ToastUtils.showMessage("最多录制60秒语音");
                binding.imgAudioStop.performClick();
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };
    private RecordCallback callback;
    /**
     * Set only by confirm. dismiss deletes the recorded file unless this is true.
     */
    private boolean confirmFlag = false;

    public DialogAudio(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
        // Listeners are attached to the instance from getInstance each time a dialog is
        // constructed. Of the three, only the result listener changes dialog state.
        recordManager = RecordManager.getInstance();
        recordManager.changeRecordDir(YFileHelper.getUserDir() + File.separator);
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Log.d(TAG, "onStateChange: " + state);
            }

            @Override
            public void onError(String error) {
                Log.d(TAG, "onError: " + error);
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                Log.d(TAG, "onResult: " + result + ",duration:" + duration);
                // audioFile is filled here after recording stops, not when it starts. Play and
                // confirm depend on it.
                audioFile = result;
            }
        });
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int db) {
                Log.d(TAG, "onSoundSize: " + db);
            }
        });
    }

    private void onRecordStartError() {
    }

    private void initDialog() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.menu_dialog_anim_style);//设置窗口弹出动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        // y is set to the full screen height in pixels, pushing the window toward the bottom edge.
        lp.y = context.getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDriverAudioBinding.inflate(getLayoutInflater());
        // The content view is set before initDialog and initView, so the bound views exist before
        // listeners are attached.
        setContentView(binding.getRoot());
        initDialog();
        initView();
    }

    private void initView() {
        binding.imgAudioStart.setOnClickListener(this);
        binding.imgAudioStop.setOnClickListener(this);
        binding.imgAudioPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.tvRestart.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.imgAudioPlaying.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Cleanup runs after the window closes, on every path, including confirm, which calls
        // dismiss itself.
        super.dismiss();
        if (recordManager != null) {
            if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
                Log.d(TAG, "dismiss: when recording");
                recordManager.stop();
                handler.removeCallbacks(updater);
            }
        }
        // Unconfirmed recordings are deleted, so cancelling or tapping outside leaves no file
        // behind.
        if (!confirmFlag && audioFile != null) {
            Log.d(TAG, "dismiss: del file");
            YFileUtils.deleteFile(audioFile);
        }
        if (player != null) {
            Log.d(TAG, "dismiss: player stop");
            player.stop();
            player.release();
            player = null;
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    private void stopRecord() {
        // Acts only while recording, so a second stop path neither stops twice nor leaves the
        // ticker running.
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
            handler.removeCallbacks(updater);
        }
    }

    private void playVideo() {
        // A new player is made on each play and prepared synchronously from audioFile, which must
        // already have been set by the result listener. An IOException is only logged.
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFile.getAbsolutePath());
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    Log.e("音频:", "完毕");
                    binding.imgAudioPlay.setVisibility(View.VISIBLE);
                }
            });
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_audio_start) {// 开始录制
            // Resets the counter, shows 00:00 and schedules the first tick one second later.
            duration = 0;
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvTime.setText(stringForTime(duration));
            binding.tvStart.setVisibility(View.INVISIBLE);
            binding.imgAudioStart.setVisibility(View.GONE);
            recordManager.start();
            handler.postDelayed(updater, 1000);
        } else if (id == R.id.img_audio_stop) {// 结束录制
            // Reveals the bottom bar with restart and confirm once recording stops.
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.imgAudioStop.setVisibility(View.GONE);
            stopRecord();
        } else if (id == R.id.img_audio_play) {// 播放
            playVideo();
            binding.imgAudioPlay.setVisibility(View.GONE);
        } else if (id == R.id.img_audio_playing) {// 正播放停止
            if (player != null) {
                // reset stops playback and returns the player to its idle state without releasing
                // it.
                player.reset();
            }
            binding.imgAudioPlay.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_restart) {// 重新录制
            // Restores every view to the pre-recording layout, releases any player and deletes the
            // current file before clearing audioFile.
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.llBottom.setVisibility(View.INVISIBLE);
            binding.divider.setVisibility(View.INVISIBLE);
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.imgAudioStart.setVisibility(View.VISIBLE);
            binding.imgAudioStop.setVisibility(View.VISIBLE);
            binding.imgAudioPlay.setVisibility(View.VISIBLE);
            binding.imgAudioPlaying.setVisibility(View.VISIBLE);
            duration = 0;
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            YFileUtils.deleteFile(audioFile);
            audioFile = null;
        } else if (id == R.id.tv_confirm) {// 发送
            // Example: stopping after one tick gives duration 1 and is rejected, while two ticks
            // give 2 and pass.
            if (duration <= 1) {
                ToastUtils.showMessage("录制时间过短，请重新录制！");
                return;
            }
            // confirmFlag is set before the checks below, so dismiss keeps the file even when the
            // callback is skipped because the file is missing or empty.
            confirmFlag = true;
            if (audioFile != null && callback != null && YFileUtils.isFileExist(audioFile)
                    && YFileUtils.getFileSize(audioFile) > 0) {
                // duration is passed as seconds and widened to the callback's long parameter.
                callback.handleRecordEnd(audioFile.getAbsolutePath(), duration);
            }
            dismiss();
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, leaving out hours when they are
     * zero. Example: 75 gives 0 hours, 1 minute and 15 seconds, formatted as 01:15, and 3725 gives
     * 1:02:05.
     */
    public String stringForTime(int mss) {
        int seconds = mss % 60;
        int minutes = (mss / 60) % 60;
        int hours = mss / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}

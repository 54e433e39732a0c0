/*
 * Implements a press-and-hold voice recorder on the given icon. Touching down starts the
 * RecordManager, shows a popup with volume bars, and starts a timer that counts whole seconds.
 * Lifting inside the icon stops and keeps the file. Lifting above it, or a cancel event, stops
 * with the cancel flag set. The result listener passes only existing, non-empty and not-cancelled
 * files to RecordCallback.handleRecordEnd, together with the counted duration, then resets the
 * panel. The updater runnable stops the recording by itself once maxRecordLength seconds are
 * reached.
 */
package com.elnovio.saas.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.IncludeAudioRecordPanelBinding;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class RecorderPanel3 {

    private static final String TAG = RecorderPanel3.class.getSimpleName();
    /**
     * Measured in seconds, because updater adds one to duration per 1000 ms tick and compares
     * against this limit.
     */
    protected static final int DEFAULT_MAX_RECORD_LENGTH = 30;

    /**
     * Thresholds on the value from onSoundSize. Each of bars 2, 3 and 4 shows only above its own
     * step, so a size of 62 shows bars 2 and 3 and hides bar 4.
     */
    private static final int STEP_1 = 50;
    private static final int STEP_2 = 60;
    private static final int STEP_3 = 65;

    private Context mContext;
    private PopupWindow popRecorde;
    private final IncludeAudioRecordPanelBinding binding;
    private TextView tvTime;
    private ImageButton touchIcon;
    private RecordCallback callback;
    private int audioResId, audioPressedResId;
    /**
     * Set by stopRecord before the recorder is stopped, so onResult reads the flag for the
     * recording just ended.
     */
    private boolean cancel;
    private int maxRecordLength = DEFAULT_MAX_RECORD_LENGTH;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * panel, and updater runs there.
     */
    private Handler handler = new Handler();
    private long duration = 0;//时长 单位秒
    private final RecordManager recordManager;

    /**
     * Each bar is toggled on its own threshold. The base recordVolume view is left as it is.
     */
    private void updateVolumeView(int volPos) {
        Log.d(TAG, "updateVolumeView: ");
        if (volPos > STEP_1) {
            binding.recordVolume2.setVisibility(View.VISIBLE);
        } else {
            binding.recordVolume2.setVisibility(View.INVISIBLE);
        }

        if (volPos > STEP_2) {
            binding.recordVolume3.setVisibility(View.VISIBLE);
        } else {
            binding.recordVolume3.setVisibility(View.INVISIBLE);
        }

        if (volPos > STEP_3) {
            binding.recordVolume4.setVisibility(View.VISIBLE);
        } else {
            binding.recordVolume4.setVisibility(View.INVISIBLE);
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void setMaxRecordLength(int maxRecordLength) {
        this.maxRecordLength = maxRecordLength;
    }

    /**
     * Registers this panel's state, result and sound-size listeners on the RecordManager instance,
     * then wires the touch handling. The popup is created non-focusable, so the touch keeps going
     * to the icon.
     */
    public RecorderPanel3(Context context, IncludeAudioRecordPanelBinding binding, TextView tvTime,
                          ImageButton touchIcon, int audioResId, int audioPressedResId) {
        this.mContext = context;
        popRecorde = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        this.binding = binding;
        this.tvTime = tvTime;
        this.touchIcon = touchIcon;
        this.audioResId = audioResId;
        this.audioPressedResId = audioPressedResId;

        recordManager = RecordManager.getInstance();

        // Recordings are written under the user directory. The separator is appended so the path
        // names a directory.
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
                // a cancelled or empty recording is not handed to the callback
                if (callback != null) {
                    if (YFileUtils.isFileExist(result) && YFileUtils.getFileSize(result) > 0 && !cancel) {
                        callback.handleRecordEnd(result.getAbsolutePath(), duration);
                    }
                }
                // Runs after every result, cancelled ones included, so the timer text, colour and
                // hints return to their idle state.
                release();
            }
        });
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                Log.d(TAG, "onSoundSize: " + soundSize);
                updateVolumeView(soundSize);
            }
        });

        setTouchListener();
    }

    private void setTouchListener() {
        touchIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Without permission the press only asks for it, and no recording starts.
                    // Later events of the same gesture hit the same check and return early.
                    if (!callback.checkAudioPermission()) {
                        callback.reqAudioRecordPermission();
                        return false;
                    }
                    onStartRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!callback.checkAudioPermission()) {
                        return false;
                    }
                    // Y is relative to the icon, so a negative value means the finger was lifted
                    // above its top edge, which counts as a cancel.
                    if (event.getY() < 0) {
                        onMoveOutDel();
                    } else {
                        onStopRecord();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (!callback.checkAudioPermission()) {
                        return false;
                    }
                    onMoveOutDel();
                } else if (event.getY() < 0) {
                    if (!callback.checkAudioPermission()) {
                        return false;
                    }
                    onMoveOut();
                } else if (event.getY() > 0) {
                    if (!callback.checkAudioPermission()) {
                        return false;
                    }
                    onMoveIn();
                }
                return false;
            }
        });
    }

    //begin
    private void onStartRecord() {
        Log.d(TAG, "onStartRecord..");
        touchIcon.setImageResource(audioPressedResId);
        binding.recordIndicator.setVisibility(View.VISIBLE);
        binding.recordVolume.setVisibility(View.VISIBLE);
        beginRecord();
    }

    //onMoveOut
    private void onMoveOut() {
        binding.recordVolume.setVisibility(View.GONE);
        binding.recordDel.setVisibility(View.VISIBLE);
        binding.txtCacel.setText(R.string.publish_audio_cancel_tip);
    }

    //onMoveIn
    private void onMoveIn() {
        binding.recordVolume.setVisibility(View.VISIBLE);
        binding.recordDel.setVisibility(View.GONE);
        binding.txtCacel.setText(R.string.publish_audio_tip);
    }

    //MoveOutDel
    private void onMoveOutDel() {
        Log.d(TAG, "onMoveOutDel..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        // Cancels, then resets the UI at once. The result callback later calls release again,
        // which does no harm.
        stopRecord(true);
        release();
    }

    //Stop
    private synchronized void onStopRecord() {
        Log.d(TAG, "onStopRecord..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        stopRecord();
    }


    /**
     * Resets the counter and the text before the first tick. The popup is centred on the window's
     * root view and shifted 100 pixels up, and the first tick comes one second later.
     */
    private void beginRecord() {
        Log.d(TAG, "beginRecord: ");
        recordManager.start();
        binding.recordIndicator.setVisibility(View.VISIBLE);
        duration = 0;
        tvTime.setText(DateUtils.formatDurationColon(0));
        LinearLayout root = binding.getRoot();
        Log.d(TAG, "beginRecord: " + root);
        View rootView = root.getRootView();
        Log.d(TAG, "beginRecord: " + rootView);
        popRecorde.showAtLocation(rootView, Gravity.CENTER, 0, -100);
        handler.postDelayed(updater, 1000);
    }

    /**
     * The flag is stored first so the result listener can tell a cancelled recording from a kept
     * one. The timer is removed again here because updater can also lead to this method.
     */
    private void stopRecord(boolean cancel) {
        this.cancel = cancel;
        RecordManager.getInstance().stop();
        releaseAudioUtil();
        handler.removeCallbacks(updater);
        popRecorde.dismiss();
    }

    private void stopRecord() {
        this.stopRecord(false);
    }

    /**
     * Public, so callers can force the idle look, including the normal time colour after the red
     * warning.
     */
    public void release() {
        Log.d(TAG, "release: ");
        duration = 0;
        tvTime.setText(DateUtils.formatDurationColon(0));
        tvTime.setTextColor(mContext.getResources().getColor(R.color.color_pub_recode_time_color));
        releaseAudioUtil();
        binding.txtCacel.setText(R.string.publish_audio_tip);
        binding.recordVolume.setVisibility(View.GONE);
        binding.recordIndicator.setVisibility(View.INVISIBLE);
        binding.recordDel.setVisibility(View.GONE);
        binding.recordVolume2.setVisibility(View.INVISIBLE);
        binding.recordVolume3.setVisibility(View.INVISIBLE);
    }

    private void releaseAudioUtil() {
    }

    /**
     * With the default limit of 30, the tick that reaches 25 turns the text red, and the tick that
     * reaches 30 calls onStopRecord instead of posting again.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            duration += 1;
            if (tvTime != null) {
                tvTime.setText(DateUtils.formatDurationColon(duration));
            }
            if (duration < maxRecordLength) {
                // highlight the last five seconds
                if (duration == maxRecordLength - 5) {
                    tvTime.setTextColor(Color.RED);
                }
                handler.postDelayed(this, 1000);
            } else {
                onStopRecord();
            }
        }
    };
}

/*
 * In-call control panel for a group call with an elapsed-time counter. A java.util.Timer started
 * by startTime posts a message every second to a handler on the main looper. The handler advances
 * the count, formats it as mm:ss, and pushes it to the time label and to the host through
 * onTimeChanged. Buttons toggle mute, loudspeaker and camera state or trigger cancel, add member,
 * zoom and camera switch. Each one is reported to the host activity that onAttach takes as
 * OnTalkingListener.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnovio.saas.R;

import java.util.Formatter;
import java.util.Timer;
import java.util.TimerTask;

public class GroupVideoTalking extends Fragment {
    public static final String TAG = GroupVideoTalking.class.getSimpleName();
    private View rootView;
    private OnTalkingListener mListener;//Activity与Fragment通信的监听器
    private TextView tvTime;
    /**
     * Elapsed seconds, changed only on the main thread by the handler.
     */
    private long time = 0;
    private Timer timer = new Timer();

    /**
     * Bound to the main looper so the counter and views are updated on the UI thread, not on the
     * timer's thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Log.d("TAG", "handleMessage: timer");
            time++;

            long s = time % 60;
            // Example: time 125 gives m=2 and s=5, shown as 02:05; minutes are not split into
            // hours, so 3600 shows 60:00.
            long m = time / 60;

            String msg2 = new Formatter().format("%02d:%02d", m, s).toString();

            // tvTime is null until onCreateView, and mListener is null after detach; ticks still
            // count in both cases.
            if (tvTime != null) {
                tvTime.setText(msg2);
            }
            if (mListener != null) {
                mListener.onTimeChanged(msg2);
            }
        }
    };

    private boolean muteAudio;
    private boolean loudSpeaker;
    private boolean openCamera;

    public GroupVideoTalking() {

    }

    public static GroupVideoTalking newInstance() {
        return new GroupVideoTalking();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTalkingListener) {
            mListener = (OnTalkingListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_video_talking, container, false);
        initViews();
        return rootView;
    }

    /**
     * Changes only the flag; the icon follows it when initViews runs.
     */
    public void updateLoudSpeaker(boolean isSpeaker) {
        loudSpeaker = isSpeaker;
    }

    private void initViews() {
        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        ImageView ivAddMember = rootView.findViewById(R.id.iv_add_member);
        tvTime = rootView.findViewById(R.id.tv_time);
        LinearLayout llMuteAudio = rootView.findViewById(R.id.ll_mute_audio);
        ImageView ivMuteAudio = rootView.findViewById(R.id.iv_mute_audio);
        llMuteAudio.setOnClickListener(v -> {
            muteAudio = !muteAudio;
            ivMuteAudio.setImageResource(muteAudio ? R.drawable.icon_mute_audio_on : R.drawable.icon_mute_audio_off);
            mListener.onMuteClick(muteAudio);
        });

        LinearLayout llLoudSpeaker = rootView.findViewById(R.id.ll_loud_speaker);
        ImageView ivLoudSpeaker = rootView.findViewById(R.id.iv_loud_speaker);
        llLoudSpeaker.setOnClickListener(v -> {
            loudSpeaker = !loudSpeaker;
            ivLoudSpeaker.setImageResource(loudSpeaker ? R.drawable.icon_loud_speaker_on : R.drawable.icon_loud_speaker_off);
            mListener.onLoudSpeakerClick(loudSpeaker);
        });
        // The starting icon comes from loudSpeaker, set by updateLoudSpeaker if that was called
        // before the view existed.
        ivLoudSpeaker.setImageResource(loudSpeaker ? R.drawable.icon_loud_speaker_on : R.drawable.icon_loud_speaker_off);
        LinearLayout llOpenCamera = rootView.findViewById(R.id.ll_open_camera);
        LinearLayout llSwitchCamera = rootView.findViewById(R.id.ll_switch_camera);
        ImageView ivOpenCamera = rootView.findViewById(R.id.iv_open_camera);
        // openCamera starts false, so the first tap reports true and reveals the switch-camera
        // button; INVISIBLE keeps its layout space when hidden.
        llOpenCamera.setOnClickListener(v -> {
            openCamera = !openCamera;
            mListener.onOpenCameraClick(openCamera);
            llSwitchCamera.setVisibility(openCamera ? View.VISIBLE : View.INVISIBLE);
        });
        LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(v -> {
            mListener.onCancelClick();
        });
        ivAddMember.setOnClickListener(v -> {
            mListener.onAddMemberClick();
        });
        ivZoomOut.setOnClickListener(v -> {
            mListener.onZoomClick();
        });
        llSwitchCamera.setOnClickListener(v -> {
            mListener.onSwitchCamera();
        });
    }

    /**
     * A canceled Timer cannot schedule again, so a later startTime call throws
     * IllegalStateException.
     */
    public void releaseTimer() {
        timer.cancel();
    }

    public void startTime() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = "";
                msg.sendToTarget();
            }
        };
        // Delay 0 with a period of 1000 ms, so the first tick lands at once and shows 00:01.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Implemented by the host activity; onTimeChanged receives the same mm:ss text as the label.
     */
    public interface OnTalkingListener {
        void onSwitchCamera();

        void onOpenCameraClick(boolean isOpen);

        void onMuteClick(boolean isMute);

        void onLoudSpeakerClick(boolean isLoudSpeaker);

        void onTimeChanged(String time);

        void onCancelClick();

        void onAddMemberClick();

        void onZoomClick();
    }
}

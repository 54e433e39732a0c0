/*
 * Shows the in-call screen for a one-to-one audio call: a running mm:ss clock plus mute,
 * loudspeaker, hang-up and zoom-out controls. A java.util.Timer fires once a second on its own
 * thread and posts a message to a Handler on the main looper. The Handler advances the seconds
 * counter, writes the clock text into the view when the view exists, and passes the text to the
 * host's OnTalkingListener. Mute and loudspeaker are toggled locally; the fragment swaps their
 * icons and sends the new state to the host. The host starts the clock with startTime and stops it
 * with releaseTimer.
 */
package com.elnovio.saas.chat.pano.singleaudio;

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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.Formatter;
import java.util.Timer;
import java.util.TimerTask;

public class AudioTalking extends Fragment {

    private View rootView;
    /**
     * Both start false and change only on clicks, except loudSpeaker, which the host can preset
     * through updateLoudSpeaker.
     */
    private boolean muteAudio;
    private boolean loudSpeaker;
    private HeadView2 headView2;
    private TextView tvName;
    private TextView tvTime;

    private long time = 0;
    private long userId;
    private String userName;
    private Timer timer = new Timer();
    private OnTalkingListener mListener;

    /**
     * Only the field is stored. initViews applies it to the icon, so a call made before the view
     * is created sets the starting icon, while a later call only changes what the next toggle
     * flips from.
     */
    public void updateLoudSpeaker(boolean loudSpeaker) {
        this.loudSpeaker = loudSpeaker;
    }

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Log.d("TAG", "handleMessage: timer");
            // The counter is split into minutes and seconds, so 75 shows as 01:15. Minutes are not
            // carried into hours: 3725 shows as 62:05.
            time++;
            long sencond = time % 60;
            long minute = time / 60;
            String timeTxt = new Formatter().format("%02d:%02d", minute, sencond).toString();
            // The clock can start before onCreateView has run. Ticks that arrive without a view
            // still reach the listener, and the label catches up on the next tick.
            if (tvTime != null) {
                tvTime.setText(timeTxt);
            }
            if (mListener != null) {
                mListener.onTimeChanged(timeTxt);
            }
        }
    };


    public AudioTalking() {
        // Required empty public constructor
    }


    public static AudioTalking newInstance(long userId, String userName) {
        AudioTalking fragment = new AudioTalking();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        fragment.initData(userId, userName);
        return fragment;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            initData(args.getLong("userId"), args.getString("userName"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.audio_talking, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        headView2 = rootView.findViewById(R.id.head_view);
        tvName = rootView.findViewById(R.id.tv_name);
        tvTime = rootView.findViewById(R.id.tv_time);

        LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
        LinearLayout ll_mute_audio = rootView.findViewById(R.id.ll_mute_audio);
        ImageView ivMuteAudio = rootView.findViewById(R.id.iv_mute_audio);
        LinearLayout llLoudSpeaker = rootView.findViewById(R.id.ll_loud_speaker);
        ImageView ivLoudSpeaker = rootView.findViewById(R.id.iv_loud_speaker);

        llCancel.setOnClickListener((v) -> {
            mListener.onCancelClick();
        });
        ll_mute_audio.setOnClickListener((v) -> {
            muteAudio = !muteAudio;
            ivMuteAudio.setImageResource(muteAudio ? R.drawable.icon_mute_audio_on : R.drawable.icon_mute_audio_off);
            mListener.onMuteClick(muteAudio);
        });
        ivZoomOut.setOnClickListener((v) -> {
            mListener.onZoomClick();
        });
        llLoudSpeaker.setOnClickListener((v) -> {
            loudSpeaker = !loudSpeaker;
            ivLoudSpeaker.setImageResource(loudSpeaker ? R.drawable.icon_loud_speaker_on : R.drawable.icon_loud_speaker_off);
            mListener.onLoudSpeakerClick(loudSpeaker);
        });
        // Applies any state preset by updateLoudSpeaker to the icon when the view is built.
        ivLoudSpeaker.setImageResource(loudSpeaker ? R.drawable.icon_loud_speaker_on : R.drawable.icon_loud_speaker_off);

        String userHttpId = YueyunClient.getInstance().getStringUserId((int)userId);
        headView2.displayThumbHttp(userHttpId);
        tvName.setText(userName);
    }

    private void initData(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public void releaseTimer() {
        // A cancelled Timer cannot schedule again, so calling startTime after this throws
        // IllegalStateException.
        timer.cancel();
    }

    public void startTime() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // run executes on the timer thread, so the tick is handed to the main-thread
                // handler instead of touching views here. handleMessage reads neither what nor
                // obj.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = "";
                message.sendToTarget();

            }
        };
        // The first tick fires at once and then every 1000 ms, so the label shows 00:01
        // immediately. Each further call adds another task, and the counter then advances more
        // than once per second.
        timer.schedule(timerTask,0,1000);
    }

    public interface OnTalkingListener {
        void onMuteClick(boolean muteAudio);
        void onLoudSpeakerClick(boolean loudSpeaker);
        void onCancelClick();
        void onZoomClick();
        void onTimeChanged(String time);
    }
}

/*
 * In-call screen that shows a running call timer and a control row, with buttons forwarded to the
 * host's OnTalkingListener. startTime schedules a java.util.Timer task each second, and that task
 * posts to a main-looper Handler. The Handler increments the seconds, formats them as mm:ss,
 * updates tvTime and reports the text to the listener. switchControlPanel shows or hides the
 * control row, and releaseTimer cancels the timer.
 */
package com.elnovio.saas.chat.pano.singlevideo;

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

import androidx.fragment.app.Fragment;

import com.elnovio.saas.R;

import java.util.Formatter;
import java.util.Timer;
import java.util.TimerTask;

public class VideoTalking extends Fragment {

    public static final String TAG = "VideoTalking";
    private OnTalkingListener mListener;

    private View rootView;
    private TextView tvTime;
    private LinearLayout llControl;

    /**
     * Elapsed seconds. Only the main-thread handler changes this value.
     */
    private long time = 0;
    /**
     * Starts true, so the first switchControlPanel call hides the row.
     */
    private boolean mIsControlPanelShowed = true;

    /**
     * A cancelled java.util.Timer cannot schedule again, so after releaseTimer any further
     * startTime call on this fragment throws IllegalStateException.
     */
    private Timer timer = new Timer();
    /**
     * The Timer runs its task on its own thread, so each tick is posted here to reach the UI
     * thread, where views may be changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("TAG", "handleMessage: timer");
            time++;
            // For example, time 125 gives m = 2 and s = 5, which shows "02:05". Minutes are not
            // folded into hours, so 3600 seconds shows "60:00".
            long s = time % 60;
            long m = time / 60;
            String strTmp = new Formatter().format("%02d:%02d", m, s).toString();
            // tvTime is null before onCreateView. Ticks are still counted in that case.
            if (tvTime != null) {
                tvTime.setText(strTmp);
            }
            if (mListener != null) {
                mListener.onTimeChanged(strTmp);
            }
        }
    };

    public VideoTalking() {
        // Required empty public constructor
    }

    public static VideoTalking newInstance() {
        return new VideoTalking();
    }

    public void switchControlPanel() {
        if (mIsControlPanelShowed) {
            hideControlPanel();
        } else {
            showControlPanel();
        }
    }

    /**
     * llControl is set in initViews, so the panel may be toggled only after onCreateView.
     */
    private void showControlPanel() {
        Log.d(TAG, "showControlPanel: ");
        if (!mIsControlPanelShowed) {
            llControl.setVisibility(View.VISIBLE);
            mIsControlPanelShowed = true;
        }
    }

    private void hideControlPanel() {
        Log.d(TAG, "hideControlPanel: ");
        if (mIsControlPanelShowed) {
            llControl.setVisibility(View.GONE);
            mIsControlPanelShowed = false;
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.video_talking, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        ImageView ivZoomOut = (ImageView) rootView.findViewById(R.id.iv_zoom_out);
        tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        LinearLayout llCancel = (LinearLayout) rootView.findViewById(R.id.ll_cancel);
        LinearLayout llSwitchToAudio = (LinearLayout) rootView.findViewById(R.id.ll_switch_to_audio);
        LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(R.id.ll_switch_camera);
        llControl = (LinearLayout) rootView.findViewById(R.id.ll_control);
        // These handlers call mListener without a null check, so the host activity must implement
        // OnTalkingListener.
        llCancel.setOnClickListener((v) -> mListener.onCancelClick());
        llSwitchToAudio.setOnClickListener((v) -> mListener.onSwitchToAudio());
        ivZoomOut.setOnClickListener((v) -> mListener.onZoomClick());
        llSwitchCamera.setOnClickListener((v) -> mListener.onSwitchCamera());
    }

    public void releaseTimer() {
        timer.cancel();
    }

    public void startTime() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // The handler ignores the message content; each message counts as one second.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = "";
                message.sendToTarget();
            }
        };
        // With no initial delay, the first tick lands at once and shows "00:01". Calling startTime
        // twice adds a second task, so the count then rises by two each second.
        timer.schedule(task, 0, 1000);
    }

    public interface OnTalkingListener {
        void onCancelClick();
        void onZoomClick();
        void onSwitchCamera();
        void onSwitchToAudio();
        void onTimeChanged(String s);
    }
}

/*
 * Control panel shown to the caller while a group call waits to connect: mute, loudspeaker,
 * cancel, add member and zoom. Toggles flip a local flag, swap the icon, and pass the new value to
 * the host activity through OnTalkingListener. onAttach takes that listener from the context when
 * the context implements the interface.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnovio.saas.R;

public class GroupVideoSendWaiting extends Fragment {
    public static final String TAG = GroupVideoSendWaiting.class.getSimpleName();
    private View rootView;
    private GroupVideoSendWaiting.OnTalkingListener mListener;//Activity与Fragment通信的监听器
    /**
     * Both flags start false; they hold the state the icons show and the value sent to the
     * listener.
     */
    private boolean muteAudio;
    private boolean loudSpeaker;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public GroupVideoSendWaiting() {

    }

    public static GroupVideoSendWaiting newInstance() {
        return new GroupVideoSendWaiting();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GroupVideoSendWaiting.OnTalkingListener) {
            mListener = (GroupVideoSendWaiting.OnTalkingListener) context;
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
        rootView = inflater.inflate(R.layout.group_video_send_waiting, container, false);
        initViews();
        return rootView;
    }

    /**
     * Only the stored flag changes; the icon reflects it when initViews runs, so calling this
     * before the view is created sets the starting icon.
     */
    public void updateLoudSpeaker(boolean isSpeaker) {
        loudSpeaker = isSpeaker;
    }

    private void initViews() {
        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        ImageView ivAddMember = rootView.findViewById(R.id.iv_add_member);
        LinearLayout llMuteAudio = rootView.findViewById(R.id.ll_mute_audio);
        ImageView ivMuteAudio = rootView.findViewById(R.id.iv_mute_audio);
        llMuteAudio.setOnClickListener(v -> {
            // Example: muteAudio starts false, so the first tap sets it true, shows
            // icon_mute_audio_on and calls onMuteClick(true).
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
        // Sets the starting icon from loudSpeaker, which updateLoudSpeaker may have set; after
        // updateLoudSpeaker(true) the icon shows on and the first tap sends
        // onLoudSpeakerClick(false).
        ivLoudSpeaker.setImageResource(loudSpeaker ? R.drawable.icon_loud_speaker_on : R.drawable.icon_loud_speaker_off);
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
    }

    /**
     * Implemented by the host activity; each method matches one button in initViews.
     */
    public interface OnTalkingListener {
        void onMuteClick(boolean isMute);

        void onLoudSpeakerClick(boolean isLoudSpeaker);

        void onCancelClick();

        void onAddMemberClick();

        void onZoomClick();
    }
}

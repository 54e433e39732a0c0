/*
 * Fragment for the outgoing video call waiting screen. It shows the callee's avatar and name and
 * forwards cancel, minimize and switch-to-audio clicks to the host activity; unlike the receive
 * screen, it has no accept action. Its arguments are saved by newInstance and reloaded in
 * onCreate, and the views are bound in onCreateView. The listener is held only between onAttach
 * and onDetach.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class VideoSendWaiting extends Fragment {

    private long userId;
    private OnSendWaitingListener mListener;
    private String userName;

    private View rootView;
    private HeadView2 headView2;
    private TextView tvName;

    public VideoSendWaiting() {
        // Required empty public constructor
    }

    /**
     * Values are kept in fields and in arguments, so a fragment recreated through the empty
     * constructor restores userId and userName in onCreate.
     */
    public static VideoSendWaiting newInstance(long userId, String userName) {
        VideoSendWaiting fragment = new VideoSendWaiting();
        // The fields are filled right away, and the arguments carry the same values so they
        // survive recreation.
        fragment.initData(userId, userName);
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }


    private void initData(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give 0 for userId and null for userName.
            initData(args.getLong("userId"), args.getString("userName"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_send_waiting, container, false);
        initViews();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The click handlers call mListener without a null check, so the host activity must
        // implement OnSendWaitingListener.
        if (context instanceof OnSendWaitingListener) {
            mListener = (OnSendWaitingListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initViews() {
        ImageView ivZoomOut = (ImageView) rootView.findViewById(R.id.iv_zoom_out);
        headView2 = (HeadView2) rootView.findViewById(R.id.head_view);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        ImageView ivSwitchToAudio2 = (ImageView) rootView.findViewById(R.id.iv_switch_to_audio2);
        LinearLayout llCancel = (LinearLayout) rootView.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener((v) -> mListener.onVideoSendCancelClick());
        ivZoomOut.setOnClickListener((v) -> mListener.onVideoSendZoomClick());
        ivSwitchToAudio2.setOnClickListener((v) -> mListener.onVideoSendChangeToAudioClick());
        // userId is narrowed to int for the SDK lookup, so ids outside the int range lose their
        // high bits. The resulting string loads the avatar.
        String s = YueyunClient.getInstance().getStringUserId((int) userId);
        headView2.displayThumbHttp(s);
        tvName.setText(userName);
    }

    public interface OnSendWaitingListener {
        void onVideoSendCancelClick();
        void onVideoSendZoomClick();
        void onVideoSendChangeToAudioClick();
    }
}

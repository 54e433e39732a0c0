/*
 * Fragment for the incoming video call waiting screen. It shows the caller's avatar and name and
 * forwards cancel, minimize, answer-as-audio and answer clicks to the host activity. newInstance
 * stores the user id and name in arguments, onCreate reloads them, and onCreateView inflates the
 * layout and binds the views. The host is taken as the listener in onAttach and cleared in
 * onDetach.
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

public class VideoReceiveWaiting extends Fragment {

    private long userId;
    private String userName;
    private OnReceiveWaitingListener mListener;

    private View rootView;
    private HeadView2 headView2;
    private TextView tvName;

    public VideoReceiveWaiting() {
        // Required empty public constructor
    }

    /**
     * Values are also kept in arguments so they are restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static VideoReceiveWaiting newInstance(long userId, String userName) {
        VideoReceiveWaiting fragment = new VideoReceiveWaiting();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        // The fields are also set directly, so they hold values even before onCreate runs.
        fragment.initData(userId, userName);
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
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.video_receive_waiting, container, false);
        initViews();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The click handlers call mListener without a null check, so the host activity must
        // implement OnReceiveWaitingListener.
        if (context instanceof OnReceiveWaitingListener) {
            mListener = (OnReceiveWaitingListener) context;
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
        LinearLayout llAccept = (LinearLayout) rootView.findViewById(R.id.ll_accept);
        llCancel.setOnClickListener((v) -> mListener.onReceiveCancelClick());
        ivZoomOut.setOnClickListener((v) -> mListener.onReceiveZoomClick());
        ivSwitchToAudio2.setOnClickListener((v) -> mListener.onChangeToAudioPickupClick());
        llAccept.setOnClickListener((v) -> mListener.onReceivePickupClick());
        // userId is narrowed to int for the SDK lookup, so ids outside the int range lose their
        // high bits. The returned string is passed to displayThumbHttp to load the avatar.
        String s = YueyunClient.getInstance().getStringUserId((int) userId);
        headView2.displayThumbHttp(s);
        tvName.setText(userName);
    }

    public interface OnReceiveWaitingListener {
        void onReceiveCancelClick();
        void onReceiveZoomClick();
        void onChangeToAudioPickupClick();
        void onReceivePickupClick();
    }
}

/*
 * Shows the incoming-call screen for a one-to-one audio call: the caller's avatar and name, with
 * cancel, accept and zoom-out controls. newInstance stores the peer id and name in fields and in
 * the arguments Bundle, and onCreate reloads them from the Bundle, so the values come back when
 * the system recreates the fragment. onCreateView inflates the layout and wires each control to
 * the host's OnReceiveWaitingListener. onAttach picks up that listener only when the host Context
 * implements it, and onDetach clears it.
 */
package com.elnovio.saas.chat.pano.singleaudio;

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

public class AudioReceiveWaiting extends Fragment {

    private View rootView;
    private HeadView2 headView2;
    private TextView tvName;

    private long userId;
    private String userName;

    private OnReceiveWaitingListener mListener;

    public AudioReceiveWaiting() {
        // Required empty public constructor
    }


    /**
     * Use this factory rather than the constructor. userId and userName are also kept in the
     * arguments Bundle so they survive recreation.
     */
    public static AudioReceiveWaiting newInstance(long userId, String userName) {
        AudioReceiveWaiting fragment = new AudioReceiveWaiting();
        fragment.initData(userId, userName);
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are absent only if the fragment was built with the bare constructor and no
        // Bundle; the fields then keep their defaults, 0 and null.
        if (args != null) {
            initData(args.getLong("userId"), args.getString("userName"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.audio_receive_waiting, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        headView2 = rootView.findViewById(R.id.head_view);
        tvName = rootView.findViewById(R.id.tv_name);

        LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
        LinearLayout llAccept = rootView.findViewById(R.id.ll_accept);

        llCancel.setOnClickListener((v) -> {
            mListener.onReceiveCancelClick();
        });
        ivZoomOut.setOnClickListener((v) -> {
            mListener.onReceiveZoomClick();
        });
        llAccept.setOnClickListener((v) -> {
            mListener.onReceivePickupClick();
        });
        // The avatar is looked up by a string id derived from the peer id. The cast keeps only the
        // low 32 bits of the long, so for example 4294967297 is passed as 1.
        String userHttpId = YueyunClient.getInstance().getStringUserId((int)userId);
        headView2.displayThumbHttp(userHttpId);
        tvName.setText(userName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The click handlers set up in initViews call mListener directly, so the host Activity
        // must implement this interface for the buttons to work.
        if (context instanceof OnReceiveWaitingListener) {
            mListener = (OnReceiveWaitingListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initData(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Callbacks the host receives for the three controls; they run on the main thread as ordinary
     * click handlers.
     */
    public interface OnReceiveWaitingListener {
        void onReceiveCancelClick();
        void onReceivePickupClick();
        void onReceiveZoomClick();
    }
}

/*
 * Shows the outgoing-call screen while the callee has not yet answered: the callee's avatar and
 * name, a cancel button and a zoom-out button, all reported to the host through
 * OnSendWaitingListener. The peer id and name take the same path as on the incoming screen:
 * newInstance sets the fields, and onCreate restores them from the arguments. The keys here are
 * user_id and user_name, so an arguments Bundle built for one of the two fragments does not fit
 * the other.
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

public class AudioSendWaiting extends Fragment {

    private View rootView;
    private HeadView2 headView2;
    private TextView tvName;

    private long userId;
    private String userName;

    private OnSendWaitingListener mListener;

    public AudioSendWaiting() {
        // Required empty public constructor
    }


    /**
     * Use this factory. The peer id and name are kept in the fragment arguments and are read when
     * the view is built.
     */
    public static AudioSendWaiting newInstance(long userId, String userName) {
        AudioSendWaiting fragment = new AudioSendWaiting();
        fragment.initData(userId, userName);
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; a mismatch gives 0 and null without any
        // error.
        args.putLong("user_id", userId);
        args.putString("user_name", userName);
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
            initData(args.getLong("user_id"), args.getString("user_name"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.audio_send_waiting, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null when the host does not implement the interface, and the handlers in
        // initViews call it without a check, so the host must implement it.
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
        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        headView2 = rootView.findViewById(R.id.head_view);
        tvName = rootView.findViewById(R.id.tv_name);

        LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);

        llCancel.setOnClickListener((v) -> {
            mListener.onSendCancelClick();
        });
        ivZoomOut.setOnClickListener((v) -> {
            mListener.onSendZoomClick();
        });
        // The long id is narrowed to int before the lookup, which drops its high 32 bits.
        String userHttpId = YueyunClient.getInstance().getStringUserId((int)userId);
        headView2.displayThumbHttp(userHttpId);
        tvName.setText(userName);
    }

    /**
     * Unlike the incoming screen there is no accept action here, only cancel and zoom.
     */
    public interface OnSendWaitingListener {
        void onSendCancelClick();
        void onSendZoomClick();
    }
}

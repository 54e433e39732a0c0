/*
 * Waiting screen for an incoming group call, showing the group's head image and the inviting
 * user's name with accept, cancel and zoom buttons. Each button calls the matching method of the
 * host activity through OnTalkingListener, which onAttach takes from the context when the context
 * implements the interface. groupId and inviteUserName come from newInstance and are read again
 * from the arguments in onCreate, before onCreateView fills the views.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Context;
import android.os.Bundle;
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

public class GroupVideoReceiveWaiting extends Fragment {
    public static final String TAG = GroupVideoReceiveWaiting.class.getSimpleName();
    private View rootView;
    /**
     * Null when the host does not implement the interface, and again after onDetach.
     */
    private GroupVideoReceiveWaiting.OnTalkingListener mListener;//Activity与Fragment通信的监听器
    private String groupId;
    private String inviteUserName;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public GroupVideoReceiveWaiting() {

    }

    /**
     * The values are also kept in the arguments bundle, so a fragment the framework recreates
     * restores groupId and inviteUserName in onCreate.
     */
    public static GroupVideoReceiveWaiting newInstance(String groupId, String userName) {
        GroupVideoReceiveWaiting fragment = new GroupVideoReceiveWaiting();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        // Setting the fields directly makes them usable before onCreate runs.
        fragment.initData(groupId, userName);
        return fragment;
    }

    private void initData(String groupId, String userName) {
        this.groupId = groupId;
        this.inviteUserName = userName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GroupVideoReceiveWaiting.OnTalkingListener) {
            mListener = (GroupVideoReceiveWaiting.OnTalkingListener) context;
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
        Bundle args = getArguments();
        if (args != null) {
            // Keys must match those written in newInstance; a missing key yields null.
            initData(args.getString("groupId"), args.getString("userName"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(R.layout.group_video_receive_waiting, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        HeadView2 headView = rootView.findViewById(R.id.head_view);
        // groupId is already set, since onCreate runs before onCreateView.
        headView.displayGroupHead(groupId);

        ImageView ivZoomOut = rootView.findViewById(R.id.iv_zoom_out);
        LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
        LinearLayout llAccept = rootView.findViewById(R.id.ll_accept);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        tvName.setText(inviteUserName);
        llCancel.setOnClickListener(v -> {
            mListener.onCancelClick();
        });
        ivZoomOut.setOnClickListener(v -> {
            mListener.onZoomClick();
        });
        llAccept.setOnClickListener(v -> {
            mListener.onReceivePickupClick();
        });
    }

    /**
     * GroupVideoReceiveActivity implements this; accept maps to onReceivePickupClick, which starts
     * the call there.
     */
    public interface OnTalkingListener {
        void onReceivePickupClick();

        void onCancelClick();

        void onZoomClick();
    }
}

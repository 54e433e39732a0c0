/*
 * Binds each participant entry to a grid cell. It sets the name and avatar, binds the entry's
 * RtcView on first bind and tells the listener so the activity can subscribe, then shows either
 * the waiting placeholder, the video view, or neither. User ids double as item ids to support
 * stable ids.
 */
package com.elnovio.saas.chat.pano.group;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.welvavia.rtc.api.RtcView;

import java.util.List;

public class GroupVideoAdapter extends BaseQuickAdapter<GroupUserViewInfo, BaseViewHolder> {

    private final RtcViewInitedListener listener;

    public GroupVideoAdapter(List<GroupUserViewInfo> data,  RtcViewInitedListener listener) {
        super(R.layout.item_group_video, data);
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Uses userId as the stable item id, so entries must have distinct ids for stable ids to
        // hold.
        return getData().get(position).userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserViewInfo item) {
        //根据用户状态：显示waiting界面或者vision view
        helper.setText(R.id.user_name, item.userName + "");
        Log.d(TAG, "convert: " + item.userId);
        RtcView rtcView = helper.getView(R.id.rtc_view);
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHttp(YueyunClient.getInstance().getStringUserId((int) item.userId));
        // Only the first bind of an entry binds the view and notifies; the listener receives the
        // id narrowed to int.
        if (!item.inited) {
            item.initView(rtcView);
            if (listener != null) {
                listener.onRtcViewInited((int) item.userId);
            }
        }
        // The local user's own cell never shows the waiting layout, even while its waiting flag is
        // still true, for example before initStart clears it.
        boolean isWaiting = item.waiting && item.userId != YueyunClient.getInstance().getIntUserId(YueyunClient.getInstance().getSelfId());
        if (isWaiting) {  // 对方并未接听，不存在，显示waiting
            helper.getView(R.id.fl_waiting).setVisibility(View.VISIBLE);
            rtcView.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fl_waiting).setVisibility(View.GONE);
            if (item.cameraOpen) {  //打开摄像头状态则显示用户的视频
                rtcView.setVisibility(View.VISIBLE);
            } else {
                rtcView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback fired once per entry, right after its RtcView is first bound.
     */
    interface RtcViewInitedListener {
        void onRtcViewInited(int userId);
    }
}

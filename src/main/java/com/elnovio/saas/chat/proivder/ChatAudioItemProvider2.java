/*
 * Binds a voice-message row on top of ChatBaseItemProvider2. Besides the progress, duration, width
 * and play icon handled as in ChatAudioItemProvider, it shows an unread dot and switches the
 * redownload button by status. For other statuses it may start a file download through ImManager.
 * Because convert runs on every bind, the download request is tied to the row being displayed, not
 * to the message's arrival.
 */
package com.elnovio.saas.chat.proivder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatAudioItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = "ChatAudioItemProvider2";

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_audio_green2;
    }

    @Override
    public int viewType() {
        return 101;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data, int position) {
        long before = System.currentTimeMillis();
        super.convert(helper, data, position);
        handleAudioHolder(helper, data);
        long after = System.currentTimeMillis();
    }

    private void handleAudioHolder(BaseViewHolder helper, IImMessage data) {

        ProgressBar progressBar = helper.getView(R.id.progress_audio);
        TextView tvDuration = helper.getView(R.id.tv_duration_right);
        ImageView ivAudio = helper.getView(R.id.iv_audio);
        ImageButton btnReDownload = helper.getView(R.id.btn_redownload);
        LinearLayout lineContent = helper.getView(R.id.line_content);
        View unreadTip = helper.getView(R.id.audio_unread_tip);
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        LinearLayout audio_content = helper.getView(R.id.audio_content);

        updateProgress(progressBar, data);
        int duration = data.getDuration();
        tvDuration.setText(duration + "''");
        // The unread dot is visible only while the read status is 0; any other value hides it.
        unreadTip.setVisibility(data.getAudioReadStatus() == 0 ? View.VISIBLE : View.GONE);
        // Status 103 shows the redownload button and skips the automatic download. Every other
        // status hides the button and passes the message to handleAudioDownloader.
        if(data.getStatus() == 103) {
            btnReDownload.setVisibility(View.VISIBLE);
        } else {
            btnReDownload.setVisibility(View.GONE);
            handleAudioDownloader(data);
        }

        ViewGroup.LayoutParams layoutParams = audio_content.getLayoutParams();
        // Same sizing as ChatAudioItemProvider: width = dp2px(40) × √duration, so 16 gives four
        // times dp2px(40).
        layoutParams.width = (int) (UIUtils.dp2px(40.0F) * Math.sqrt(duration));
        audio_content.setLayoutParams(layoutParams);
        if (data.getAudioPlayStatus() == 100) {
            ivAudio.setImageResource(R.drawable.audio_play_animation_left);
            final AnimationDrawable drawable = (AnimationDrawable) ivAudio.getDrawable();
            if (!drawable.isRunning()) {
                drawable.start();
            }
        } else {
            ivAudio.setImageResource(R.drawable.xuehao_icon_message_audio_right);
        }
        // Click targets are registered whatever the status; a hidden redownload button simply
        // receives no taps.
        helper.addOnClickListener(R.id.audio_content);
        helper.addOnClickListener(R.id.btn_redownload);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.audio_content);
    }

    private void handleAudioDownloader(IImMessage data) {

        // Only status 100 calls asyncDownloadMsgFileHttp. Since this runs on each bind, a message
        // that stays at 100 issues a new request every time its row is rebound.
        if(data.getStatus() == 100) {
            //下载音频
            ImManager.getService().asyncDownloadMsgFileHttp(data);
        }
    }


}

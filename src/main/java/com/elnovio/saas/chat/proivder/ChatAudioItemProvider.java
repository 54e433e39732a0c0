/*
 * Binds a voice-message row on top of ChatBaseItemProvider's common views. It shows progress
 * through the inherited updateProgress, writes the duration, sizes the bubble by the square root
 * of the duration, and picks an animated or a static icon from the play status. A change of play
 * status therefore starts or stops the on-screen animation only once the row is rebound.
 */
package com.elnovio.saas.chat.proivder;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatAudioItemProvider extends ChatBaseItemProvider {

    public static final String TAG = "ChatAudioItemProvider";

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_audio_green;
    }

    @Override
    public int viewType() {
        return 1;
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
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivAudio = helper.getView(R.id.iv_audio);
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        LinearLayout audio_content = helper.getView(R.id.audio_content);
        updateProgress(progressBar, data);
        int duration = data.getDuration();
        // The duration is printed followed by two apostrophes, so 9 becomes "9''".
        tvDuration.setText(duration + "''");
        ViewGroup.LayoutParams layoutParams = audio_content.getLayoutParams();
        // The width grows with the square root, so long clips stay narrow: 4 gives 2 × dp2px(40),
        // 9 gives 3 × dp2px(40), and 0 gives a width of 0.
        layoutParams.width = (int) (UIUtils.dp2px(40.0F) * Math.sqrt(duration));
        audio_content.setLayoutParams(layoutParams);
        if (data.getAudioPlayStatus() == 100) {
            ivAudio.setImageResource(R.drawable.audio_play_animation_right);
            // The cast needs audio_play_animation_right to be an animation-list drawable. The
            // isRunning check skips start when the frames are already playing.
            final AnimationDrawable drawable = (AnimationDrawable) ivAudio.getDrawable();
            if (!drawable.isRunning()) {
                drawable.start();
            }
        } else {
            ivAudio.setImageResource(R.drawable.xuehao_icon_message_audio_left);
        }
        helper.addOnClickListener(R.id.audio_content);
        helper.addOnClickListener(R.id.btn_redownload);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.audio_content);
    }
}

/*
 * Wires the tap targets of the chat input's extra panel to one shared listener and turns each tap
 * into a single ClickCallback call, chosen by checking which bound view was tapped. The callback
 * is held for the panel's lifetime, and the audio entry is hidden when isGroup is true.
 */
package com.elnovio.saas.chat;

import android.view.View;

import com.elnovio.saas.databinding.IncludePanelMoreBinding;

/**
 * 聊天输入栏“更多”面板：相册、拍摄、位置、文件、音视频通话，点击交给 ClickCallback。
 */
public class MorePanel implements View.OnClickListener {

    public interface ClickCallback {
        void onPicClick();

        void onCameraClick();

        void onLocationClick();

        void onSendFileClick();

        void onVideoCallClick();
    }

    private final IncludePanelMoreBinding binding;
    private final ClickCallback callback;

    /**
     * @param isGroup 群聊：通话入口发起的是群视频通话（由 onVideoCallClick 的实现区分），语音通话入口不单列
     */
    public MorePanel(IncludePanelMoreBinding binding, ClickCallback callback, boolean isGroup) {
        this.binding = binding;
        this.callback = callback;
        binding.photoLayout.setOnClickListener(this);
        binding.cameraLayout.setOnClickListener(this);
        binding.locationLayout.setOnClickListener(this);
        binding.sendFileLayout.setOnClickListener(this);
        binding.videoCallLayout.setOnClickListener(this);
        binding.audioCallLayout.setOnClickListener(this);
        // A GONE view cannot be tapped, so in group chats only the video entry leads to
        // onVideoCallClick.
        binding.audioCallLayout.setVisibility(isGroup ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding; a view not listed here is ignored.
        if (v == binding.photoLayout) {
            callback.onPicClick();
        } else if (v == binding.cameraLayout) {
            callback.onCameraClick();
        } else if (v == binding.locationLayout) {
            callback.onLocationClick();
        } else if (v == binding.sendFileLayout) {
            callback.onSendFileClick();
        } else if (v == binding.videoCallLayout || v == binding.audioCallLayout) {
            // 单聊的 onVideoCallClick 弹出“视频通话 / 语音通话”选择
            callback.onVideoCallClick();
        }
    }
}

/*
 * Turns a chat message's type code and content into the short text shown for it. Type 0 renders
 * the content with emoji images at the given size. Other known codes map to fixed string resources
 * or fill msgContent into a format string. Code 8194 yields empty text, and any unlisted code
 * falls back to the raw msgContent.
 */
package com.elnovio.saas.utils;

import android.content.Context;

import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionUtil;

public class ResourceUtils {
    public static final String TAG = ResourceUtils.class.getSimpleName();

    /**
     * emojiSize is used only by type 0; msgContent is used by type 0, the formatting cases and the
     * fallback.
     */
    public static CharSequence getChatInfo(Context context, int msgType, String msgContent, int emojiSize) {
        // Checked before the switch and gives the same text as case 6.
        if (msgType == 8192) {
            return context.getString(R.string.gif_message);
        }

        switch (msgType) {
            case 0:
                return EmotionUtil.createRichText(msgContent, context, emojiSize);
            case 1:
                return context.getString(R.string.audio_message);
            case 2:
                return context.getString(R.string.pic_message);
            case 3:
                return context.getString(R.string.video_message);
            case 4:
                return context.getString(R.string.msg_type_file);
            case 5:
                return context.getString(R.string.location_message);
            case 6:
                return context.getString(R.string.gif_message);
            case 7:
                return context.getString(R.string.msg_audio_call_file);
            case 8:
                return context.getString(R.string.msg_video_call_file);
            // Returns empty text, so this type shows no preview.
            case 8194:
                return "";
            case 12289:
                // msgContent is put into the resource's format pattern by String.format.
                return String.format(ResourceUtil.getString(R.string.user_exit_group), msgContent);
            case 12290:
                return String.format(ResourceUtil.getString(R.string.user_enter_group), msgContent);
            case 12291:
                return String.format(ResourceUtil.getString(R.string.user_kick_group), msgContent);
            case 12292:
                return ResourceUtil.getString(R.string.welcome_add_group);
            case 12299:
                return String.format(ResourceUtil.getString(R.string.group_mng_add), msgContent);
            case 12300:
                return String.format(ResourceUtil.getString(R.string.group_mng_delete), msgContent);
            case 12301:
                return String.format(ResourceUtil.getString(R.string.group_name_changed), msgContent);
            case 12302:
                return ResourceUtil.getString(R.string.reacll_tui_song_message);
            case 12303:
                return context.getString(R.string.add_friend_agree_tip);
            case 12304:
                return String.format(ResourceUtil.getString(R.string.group_talk_start), msgContent);
            case 12305:
                return ResourceUtil.getString(R.string.group_talk_end);
            case 12306:
                return ResourceUtil.getString(R.string.group_talk_no_answered);
        }

        // Unlisted codes, including negative ones, show the content as is.
        return msgContent;
    }
}

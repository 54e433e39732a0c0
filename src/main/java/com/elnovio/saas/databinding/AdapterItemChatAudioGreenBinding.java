package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

/**
 * Resolves the adapter_item_chat_audio_green layout into fourteen typed child fields and a
 * RelativeLayout root. inflate inflates the layout, optionally adds it to a parent, and calls
 * bind. bind can also be handed an existing root directly. It walks a fixed chain of id lookups
 * and builds the object through the private constructor only when all of them succeed. Otherwise
 * it throws a NullPointerException naming the first field it could not find. This layout requires
 * a resend button and two separate progress bars, progress_audio and progress_send, and reads its
 * avatar from tv_head_mine.
 */
public final class AdapterItemChatAudioGreenBinding implements ViewBinding {
    /**
     * The view bind was called with, cast to RelativeLayout. getRoot is the only way out.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout audioContent;
    @NonNull
    public final ImageButton btnResend;
    @NonNull
    public final RelativeLayout chatItemRoot;
    @NonNull
    public final ChatContentLinearLayout chatPopLayout;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final LinearLayout lineContent;
    @NonNull
    public final MessageReceiptStatusView messageReceiptStatusView;
    /**
     * progressAudio and progressSend share the ProgressBar type, so the casts cannot tell them
     * apart. Only the ids progress_audio and progress_send decide which field gets which bar.
     */
    @NonNull
    public final ProgressBar progressAudio;
    @NonNull
    public final ProgressBar progressSend;
    @NonNull
    public final ReplyMsgShortView replyMsgShortView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final HeadView2 tvHeadMine;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimeSysinfo;

    /**
     * Parameter order follows the lookup order in bind. Each argument has already been checked to
     * be non-null before this is called.
     */
    private AdapterItemChatAudioGreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout audioContent, @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout, @NonNull ImageView ivAudio, @NonNull LinearLayout lineContent, @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull ProgressBar progressAudio, @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvDuration, @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
        this.rootView = rootView;
        this.audioContent = audioContent;
        this.btnResend = btnResend;
        this.chatItemRoot = chatItemRoot;
        this.chatPopLayout = chatPopLayout;
        this.ivAudio = ivAudio;
        this.lineContent = lineContent;
        this.messageReceiptStatusView = messageReceiptStatusView;
        this.progressAudio = progressAudio;
        this.progressSend = progressSend;
        this.replyMsgShortView = replyMsgShortView;
        this.tvDuration = tvDuration;
        this.tvHeadMine = tvHeadMine;
        this.tvName = tvName;
        this.tvTimeSysinfo = tvTimeSysinfo;
    }

    /**
     * Returns the root passed to bind, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no LayoutParams derived from a parent container.
     */
    @NonNull
    public static AdapterItemChatAudioGreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static AdapterItemChatAudioGreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for LayoutParams but with attachToRoot false. Attaching, if
        // requested, is done separately by addView.
        View root = inflater.inflate(R.layout.adapter_item_chat_audio_green, parent, false);
        // A true attachToParent needs a non-null parent. Attaching happens before bind, so a later
        // missing-view error leaves the root already in parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterItemChatAudioGreenBinding bind(@NonNull View rootView) {
        // Receives the name of the first field whose id was not found. The return inside the
        // innermost branch bypasses it.
        String missingId;
        // A nested chain: each findViewById runs only after every earlier one returned non-null,
        // so at most one missing view is ever named.
        LinearLayout audioContent = (LinearLayout)rootView.findViewById(R.id.audio_content);
        if (audioContent == null) {
            missingId = "audioContent";
        } else {
            ImageButton btnResend = (ImageButton)rootView.findViewById(R.id.btn_resend);
            if (btnResend == null) {
                missingId = "btnResend";
            } else {
                RelativeLayout chatItemRoot = (RelativeLayout)rootView.findViewById(R.id.chat_item_root);
                if (chatItemRoot == null) {
                    missingId = "chatItemRoot";
                } else {
                    ChatContentLinearLayout chatPopLayout = (ChatContentLinearLayout)rootView.findViewById(R.id.chat_pop_layout);
                    if (chatPopLayout == null) {
                        missingId = "chatPopLayout";
                    } else {
                        ImageView ivAudio = (ImageView)rootView.findViewById(R.id.iv_audio);
                        if (ivAudio == null) {
                            missingId = "ivAudio";
                        } else {
                            LinearLayout lineContent = (LinearLayout)rootView.findViewById(R.id.line_content);
                            if (lineContent == null) {
                                missingId = "lineContent";
                            } else {
                                MessageReceiptStatusView messageReceiptStatusView = (MessageReceiptStatusView)rootView.findViewById(R.id.message_receipt_status_view);
                                if (messageReceiptStatusView == null) {
                                    missingId = "messageReceiptStatusView";
                                } else {
                                    ProgressBar progressAudio = (ProgressBar)rootView.findViewById(R.id.progress_audio);
                                    if (progressAudio == null) {
                                        missingId = "progressAudio";
                                    } else {
                                        // Checked right after progressAudio. A layout missing both
                                        // bars reports only progressAudio.
                                        ProgressBar progressSend = (ProgressBar)rootView.findViewById(R.id.progress_send);
                                        if (progressSend == null) {
                                            missingId = "progressSend";
                                        } else {
                                            ReplyMsgShortView replyMsgShortView = (ReplyMsgShortView)rootView.findViewById(R.id.reply_msg_short_view);
                                            if (replyMsgShortView == null) {
                                                missingId = "replyMsgShortView";
                                            } else {
                                                // Uses the id tv_duration.
                                                TextView tvDuration = (TextView)rootView.findViewById(R.id.tv_duration);
                                                if (tvDuration == null) {
                                                    missingId = "tvDuration";
                                                } else {
                                                    HeadView2 tvHeadMine = (HeadView2)rootView.findViewById(R.id.tv_head_mine);
                                                    if (tvHeadMine == null) {
                                                        missingId = "tvHeadMine";
                                                    } else {
                                                        TextView tvName = (TextView)rootView.findViewById(R.id.tv_name);
                                                        if (tvName == null) {
                                                            missingId = "tvName";
                                                        } else {
                                                            TextView tvTimeSysinfo = (TextView)rootView.findViewById(R.id.tv_time_sysinfo);
                                                            if (tvTimeSysinfo == null) {
                                                                missingId = "tvTimeSysinfo";
                                                            } else {
                                                                // Reached only with all fourteen children present.
                                                                // rootView must be a RelativeLayout for this cast to
                                                                // succeed.
                                                                return new AdapterItemChatAudioGreenBinding((RelativeLayout)rootView, audioContent, btnResend, chatItemRoot, chatPopLayout, ivAudio, lineContent, messageReceiptStatusView, progressAudio, progressSend, replyMsgShortView, tvDuration, tvHeadMine, tvName, tvTimeSysinfo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if tv_duration is absent, the first ten lookups (audioContent through
        // replyMsgShortView) succeed, the eleventh fails, and the message reads "Missing required
        // view with ID: tvDuration".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

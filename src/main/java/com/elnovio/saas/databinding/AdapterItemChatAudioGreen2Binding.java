/*
 * Gives typed access to the fifteen child views of the adapter_item_chat_audio_green2 layout and
 * to its RelativeLayout root. Instances come only from bind, which the inflate overloads call
 * after inflating, and which callers may also use on a root inflated elsewhere. bind checks the
 * ids in a fixed nested order, so a successful result guarantees that every field is non-null. A
 * failed lookup ends the chain at once with a NullPointerException whose message names the missing
 * field. This layout carries a redownload button, an audio progress bar, an unread tip view and a
 * right-hand duration text, and looks up its avatar under tv_head_other.
 */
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

public final class AdapterItemChatAudioGreen2Binding implements ViewBinding {
    /**
     * Same object that bind received. It is private so callers go through getRoot, and it is
     * final, so it never changes.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout audioContent;
    /**
     * Declared as a plain View rather than a widget subclass, so whatever view type the layout
     * uses under audio_unread_tip is accepted without a cast.
     */
    @NonNull
    public final View audioUnreadTip;
    @NonNull
    public final ImageButton btnRedownload;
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
     * Found under picture_content and required to be a RelativeLayout, even though this layout's
     * other content container, audioContent, is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout pictureContent;
    @NonNull
    public final ProgressBar progressAudio;
    @NonNull
    public final ReplyMsgShortView replyMsgShortView;
    @NonNull
    public final TextView tvDurationRight;
    @NonNull
    public final HeadView2 tvHeadOther;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimeSysinfo;

    /**
     * Takes the root plus fifteen children in the same order bind resolves them. Being private, it
     * cannot be reached with unchecked or null views.
     */
    private AdapterItemChatAudioGreen2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout audioContent, @NonNull View audioUnreadTip, @NonNull ImageButton btnRedownload, @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout, @NonNull ImageView ivAudio, @NonNull LinearLayout lineContent, @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull RelativeLayout pictureContent, @NonNull ProgressBar progressAudio, @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvDurationRight, @NonNull HeadView2 tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
        this.rootView = rootView;
        this.audioContent = audioContent;
        this.audioUnreadTip = audioUnreadTip;
        this.btnRedownload = btnRedownload;
        this.chatItemRoot = chatItemRoot;
        this.chatPopLayout = chatPopLayout;
        this.ivAudio = ivAudio;
        this.lineContent = lineContent;
        this.messageReceiptStatusView = messageReceiptStatusView;
        this.pictureContent = pictureContent;
        this.progressAudio = progressAudio;
        this.replyMsgShortView = replyMsgShortView;
        this.tvDurationRight = tvDurationRight;
        this.tvHeadOther = tvHeadOther;
        this.tvName = tvName;
        this.tvTimeSysinfo = tvTimeSysinfo;
    }

    /**
     * Returns the root as a RelativeLayout, which is narrower than the View that the ViewBinding
     * interface requires.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The root is inflated free-standing,
     * and its layout_* attributes from XML are not applied.
     */
    @NonNull
    public static AdapterItemChatAudioGreen2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static AdapterItemChatAudioGreen2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when a parent is given, so LayoutInflater only uses
        // parent to create LayoutParams. Adding the view is left to the addView call below.
        View root = inflater.inflate(R.layout.adapter_item_chat_audio_green2, parent, false);
        // Requires a non-null parent whenever attachToParent is true. The root is added before
        // bind runs, so a bind failure still leaves it attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterItemChatAudioGreen2Binding bind(@NonNull View rootView) {
        // Records which field failed. It is read only by the throw at the end, after every branch
        // that did not return has assigned it.
        String missingId;
        // Lookups run in this fixed order, and each one is reached only when all earlier ones
        // returned non-null. The first id missing from the layout is therefore the one reported.
        LinearLayout audioContent = (LinearLayout)rootView.findViewById(R.id.audio_content);
        if (audioContent == null) {
            missingId = "audioContent";
        } else {
            // No cast is needed because the field is typed as View. Only a missing id, never a
            // wrong type, can fail here.
            View audioUnreadTip = rootView.findViewById(R.id.audio_unread_tip);
            if (audioUnreadTip == null) {
                missingId = "audioUnreadTip";
            } else {
                ImageButton btnRedownload = (ImageButton)rootView.findViewById(R.id.btn_redownload);
                if (btnRedownload == null) {
                    missingId = "btnRedownload";
                } else {
                    RelativeLayout chatItemRoot = (RelativeLayout)rootView.findViewById(R.id.chat_item_root);
                    if (chatItemRoot == null) {
                        missingId = "chatItemRoot";
                    } else {
                        ChatContentLinearLayout chatPopLayout = (ChatContentLinearLayout)rootView.findViewById(R.id.chat_pop_layout);
                        if (chatPopLayout == null) {
                            missingId = "chatPopLayout";
                        } else {
                            // Expects an ImageView under iv_audio. A different view type under
                            // that id throws ClassCastException from this cast.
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
                                        RelativeLayout pictureContent = (RelativeLayout)rootView.findViewById(R.id.picture_content);
                                        if (pictureContent == null) {
                                            missingId = "pictureContent";
                                        } else {
                                            // Expects a ProgressBar under progress_audio. Absence
                                            // is reported as progressAudio, and a wrong type
                                            // throws ClassCastException from the cast.
                                            ProgressBar progressAudio = (ProgressBar)rootView.findViewById(R.id.progress_audio);
                                            if (progressAudio == null) {
                                                missingId = "progressAudio";
                                            } else {
                                                ReplyMsgShortView replyMsgShortView = (ReplyMsgShortView)rootView.findViewById(R.id.reply_msg_short_view);
                                                if (replyMsgShortView == null) {
                                                    missingId = "replyMsgShortView";
                                                } else {
                                                    // Uses the id tv_duration_right.
                                                    TextView tvDurationRight = (TextView)rootView.findViewById(R.id.tv_duration_right);
                                                    if (tvDurationRight == null) {
                                                        missingId = "tvDurationRight";
                                                    } else {
                                                        // Looks up the avatar under tv_head_other.
                                                        HeadView2 tvHeadOther = (HeadView2)rootView.findViewById(R.id.tv_head_other);
                                                        if (tvHeadOther == null) {
                                                            missingId = "tvHeadOther";
                                                        } else {
                                                            TextView tvName = (TextView)rootView.findViewById(R.id.tv_name);
                                                            if (tvName == null) {
                                                                missingId = "tvName";
                                                            } else {
                                                                TextView tvTimeSysinfo = (TextView)rootView.findViewById(R.id.tv_time_sysinfo);
                                                                if (tvTimeSysinfo == null) {
                                                                    missingId = "tvTimeSysinfo";
                                                                } else {
                                                                    // Every lookup succeeded. The root must itself be a
                                                                    // RelativeLayout, because the constructor takes it
                                                                    // with that type.
                                                                    return new AdapterItemChatAudioGreen2Binding((RelativeLayout)rootView, audioContent, audioUnreadTip, btnRedownload, chatItemRoot, chatPopLayout, ivAudio, lineContent, messageReceiptStatusView, pictureContent, progressAudio, replyMsgShortView, tvDurationRight, tvHeadOther, tvName, tvTimeSysinfo);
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
        }

        // Example: a layout that lacks iv_audio clears five checks (audioContent through
        // chatPopLayout), fails the sixth, and throws "Missing required view with ID: ivAudio".
        // None of the later ids are looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

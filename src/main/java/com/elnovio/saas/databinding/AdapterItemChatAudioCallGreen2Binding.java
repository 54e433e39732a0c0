/*
 * Binds the views of the adapter_item_chat_audio_call_green2 layout to typed, final fields, so
 * callers can reach them without their own lookups. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up ten child views by id in a fixed order. It then either hands all
 * of them to the private constructor or throws, naming the first view it could not find. The
 * resulting object holds no other state, and its fields never change after construction.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class AdapterItemChatAudioCallGreen2Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object that was given to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found by id like the other fields, so it may be rootView itself or one of its descendants,
     * because findViewById also matches the view it is called on.
     */
    @NonNull
    public final RelativeLayout chatItemRoot;
    @NonNull
    public final ChatContentLinearLayout chatPopLayout;
    @NonNull
    public final LinearLayout lineContent;
    @NonNull
    public final LinearLayout llAudioCall;
    @NonNull
    public final MessageReceiptStatusView messageReceiptStatusView;
    @NonNull
    public final ReplyMsgShortView replyMsgShortView;
    @NonNull
    public final TextView tvAudioCall;
    @NonNull
    public final HeadView2 tvHeadOther;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimeSysinfo;

    /**
     * Private, so bind is the only way to build an instance, and every field holds a view that
     * bind found to be present.
     */
    private AdapterItemChatAudioCallGreen2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout, @NonNull LinearLayout lineContent, @NonNull LinearLayout llAudioCall, @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvAudioCall, @NonNull HeadView2 tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
        this.rootView = rootView;
        this.chatItemRoot = chatItemRoot;
        this.chatPopLayout = chatPopLayout;
        this.lineContent = lineContent;
        this.llAudioCall = llAudioCall;
        this.messageReceiptStatusView = messageReceiptStatusView;
        this.replyMsgShortView = replyMsgShortView;
        this.tvAudioCall = tvAudioCall;
        this.tvHeadOther = tvHeadOther;
        this.tvName = tvName;
        this.tvTimeSysinfo = tvTimeSysinfo;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from, and the
     * layout_* attributes on the layout's root are not applied.
     */
    @NonNull
    public static AdapterItemChatAudioCallGreen2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static AdapterItemChatAudioCallGreen2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false at this call. The parent, when given, only supplies
        // LayoutParams for the root, and attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.adapter_item_chat_audio_call_green2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterItemChatAudioCallGreen2Binding bind(@NonNull View rootView) {
        // Holds the field name of the first view found missing. Each lookup below runs only if all
        // earlier lookups succeeded.
        String missingId;
        // The casts assume each id belongs to a view of the declared type. A view of another type
        // under the same id fails with ClassCastException rather than the missing-view error.
        RelativeLayout chatItemRoot = (RelativeLayout)rootView.findViewById(R.id.chat_item_root);
        if (chatItemRoot == null) {
            missingId = "chatItemRoot";
        } else {
            ChatContentLinearLayout chatPopLayout = (ChatContentLinearLayout)rootView.findViewById(R.id.chat_pop_layout);
            if (chatPopLayout == null) {
                missingId = "chatPopLayout";
            } else {
                LinearLayout lineContent = (LinearLayout)rootView.findViewById(R.id.line_content);
                if (lineContent == null) {
                    missingId = "lineContent";
                } else {
                    LinearLayout llAudioCall = (LinearLayout)rootView.findViewById(R.id.ll_audio_call);
                    if (llAudioCall == null) {
                        missingId = "llAudioCall";
                    } else {
                        MessageReceiptStatusView messageReceiptStatusView = (MessageReceiptStatusView)rootView.findViewById(R.id.message_receipt_status_view);
                        if (messageReceiptStatusView == null) {
                            missingId = "messageReceiptStatusView";
                        } else {
                            ReplyMsgShortView replyMsgShortView = (ReplyMsgShortView)rootView.findViewById(R.id.reply_msg_short_view);
                            if (replyMsgShortView == null) {
                                missingId = "replyMsgShortView";
                            } else {
                                TextView tvAudioCall = (TextView)rootView.findViewById(R.id.tv_audio_call);
                                if (tvAudioCall == null) {
                                    missingId = "tvAudioCall";
                                } else {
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
                                                // Reached only when all ten lookups returned
                                                // non-null. rootView itself must be a
                                                // RelativeLayout, or this cast throws.
                                                return new AdapterItemChatAudioCallGreen2Binding((RelativeLayout)rootView, chatItemRoot, chatPopLayout, lineContent, llAudioCall, messageReceiptStatusView, replyMsgShortView, tvAudioCall, tvHeadOther, tvName, tvTimeSysinfo);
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

        // Example: a layout without tv_head_other passes the first seven checks, stops there, and
        // throws with the message "Missing required view with ID: tvHeadOther". Later ids are
        // never checked, so only the first gap is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

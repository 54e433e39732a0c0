/*
 * Maps the adapter_item_chat_audio_call_green layout onto twelve typed child-view fields plus its
 * RelativeLayout root. Both inflate overloads inflate the layout and then delegate to bind, which
 * can also be called on a root inflated elsewhere. bind resolves the children one by one in a
 * fixed order. On success it passes them all to the private constructor. On the first absent id it
 * stops and throws a NullPointerException carrying that field's name. Compared with the green2
 * call variant, this layout also requires btnResend and progressSend, and its avatar view is found
 * under tv_head_mine rather than tv_head_other.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class AdapterItemChatAudioCallGreenBinding implements ViewBinding {
    /**
     * The root as passed to bind. getRoot returns this same reference, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * First in lookup order, so a layout missing this button reports btnResend even if other views
     * are missing too.
     */
    @NonNull
    public final ImageButton btnResend;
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
    public final ProgressBar progressSend;
    @NonNull
    public final ReplyMsgShortView replyMsgShortView;
    @NonNull
    public final TextView tvAudioCall;
    @NonNull
    public final HeadView2 tvHeadMine;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimeSysinfo;

    private AdapterItemChatAudioCallGreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout, @NonNull LinearLayout lineContent, @NonNull LinearLayout llAudioCall, @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvAudioCall, @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.chatItemRoot = chatItemRoot;
        this.chatPopLayout = chatPopLayout;
        this.lineContent = lineContent;
        this.llAudioCall = llAudioCall;
        this.messageReceiptStatusView = messageReceiptStatusView;
        this.progressSend = progressSend;
        this.replyMsgShortView = replyMsgShortView;
        this.tvAudioCall = tvAudioCall;
        this.tvHeadMine = tvHeadMine;
        this.tvName = tvName;
        this.tvTimeSysinfo = tvTimeSysinfo;
    }

    /**
     * Returns the view that bind received, so a caller adding it to a RecyclerView or other
     * container gets the whole inflated item.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form equal to calling the three-argument inflate with a null parent and no
     * attach. The root then gets no LayoutParams derived from a parent.
     */
    @NonNull
    public static AdapterItemChatAudioCallGreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static AdapterItemChatAudioCallGreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets LayoutInflater build LayoutParams
        // from that parent without adding the view. This matters for item views that are attached
        // later by their container.
        View root = inflater.inflate(R.layout.adapter_item_chat_audio_call_green, parent, false);
        // parent may be null only when attachToParent is false. With true and a null parent, this
        // call throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterItemChatAudioCallGreenBinding bind(@NonNull View rootView) {
        // Set in exactly one branch before the throw at the end. The success path returns from
        // inside the innermost else and never reads it.
        String missingId;
        // Each findViewById searches rootView and its whole subtree. A wrong type under a known id
        // throws ClassCastException here, not the missing-view NullPointerException.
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
                                ProgressBar progressSend = (ProgressBar)rootView.findViewById(R.id.progress_send);
                                if (progressSend == null) {
                                    missingId = "progressSend";
                                } else {
                                    ReplyMsgShortView replyMsgShortView = (ReplyMsgShortView)rootView.findViewById(R.id.reply_msg_short_view);
                                    if (replyMsgShortView == null) {
                                        missingId = "replyMsgShortView";
                                    } else {
                                        TextView tvAudioCall = (TextView)rootView.findViewById(R.id.tv_audio_call);
                                        if (tvAudioCall == null) {
                                            missingId = "tvAudioCall";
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
                                                        // All twelve children were found. The cast requires
                                                        // the root passed in to be a RelativeLayout.
                                                        return new AdapterItemChatAudioCallGreenBinding((RelativeLayout)rootView, btnResend, chatItemRoot, chatPopLayout, lineContent, llAudioCall, messageReceiptStatusView, progressSend, replyMsgShortView, tvAudioCall, tvHeadMine, tvName, tvTimeSysinfo);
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

        // Example: a layout lacking progress_send passes six lookups (btnResend through
        // messageReceiptStatusView), fails on the seventh, and throws "Missing required view with
        // ID: progressSend".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

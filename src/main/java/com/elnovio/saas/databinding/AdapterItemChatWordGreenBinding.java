/*
 * Binds the adapter_item_chat_word_green layout, a RelativeLayout root with eleven required
 * children that include a resend button, a send progress bar and a tvHeadMine avatar view. inflate
 * expands the layout, optionally attaches it to the given parent, and returns the result of bind.
 * bind walks the children in declaration order, stopping at the first id it cannot find and
 * throwing with that field's name. On success it stores each view once in a final field, so
 * repeated access costs no further lookups.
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

public final class AdapterItemChatWordGreenBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot; typed as RelativeLayout because bind casts its argument
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView2 tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Only bind calls this, after confirming every child view exists.
   */
  private AdapterItemChatWordGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName,
      @NonNull TextView tvNormalContent, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvNormalContent = tvNormalContent;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static AdapterItemChatWordGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatWordGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs, while
    // still using the parent, when present, to build that root's layout params.
    View root = inflater.inflate(R.layout.adapter_item_chat_word_green, parent, false);
    // Requires a non-null parent here; passing true with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the eleven ids, whether or not it came from inflate.
   */
  @NonNull
  public static AdapterItemChatWordGreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // The label lets any failed lookup jump straight to the throw, with missingId already set to
    // the field being resolved.
    missingId: {
      missingId = "btnResend";
      ImageButton btnResend = rootView.findViewById(R.id.btn_resend);
      if (btnResend == null) {
        break missingId;
      }

      missingId = "chatItemRoot";
      RelativeLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        break missingId;
      }

      missingId = "chatPopLayout";
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(R.id.chat_pop_layout);
      if (chatPopLayout == null) {
        break missingId;
      }

      missingId = "lineContent";
      LinearLayout lineContent = rootView.findViewById(R.id.line_content);
      if (lineContent == null) {
        break missingId;
      }

      missingId = "messageReceiptStatusView";
      MessageReceiptStatusView messageReceiptStatusView = rootView.findViewById(R.id.message_receipt_status_view);
      if (messageReceiptStatusView == null) {
        break missingId;
      }

      missingId = "progressSend";
      ProgressBar progressSend = rootView.findViewById(R.id.progress_send);
      if (progressSend == null) {
        break missingId;
      }

      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      missingId = "tvHeadMine";
      HeadView2 tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNormalContent";
      TextView tvNormalContent = rootView.findViewById(R.id.tv_normal_content);
      if (tvNormalContent == null) {
        break missingId;
      }

      missingId = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      // A non-RelativeLayout root passes every lookup but fails this cast with ClassCastException.
      return new AdapterItemChatWordGreenBinding((RelativeLayout) rootView, btnResend, chatItemRoot,
          chatPopLayout, lineContent, messageReceiptStatusView, progressSend, replyMsgShortView,
          tvHeadMine, tvName, tvNormalContent, tvTimeSysinfo);
    }
    // For example, when progress_send is the only absent id, the five earlier checks succeed and
    // the message ends in "progressSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

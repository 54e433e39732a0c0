/*
 * Gives typed access to the nine required children of the adapter_item_chat_word_green2 layout,
 * whose root must be a RelativeLayout. The inflate overloads expand the layout and delegate to
 * bind. bind looks up each child by id in a fixed order and throws on the first miss, or hands all
 * views to the private constructor. Unlike the other chat-word binding in this document, it has a
 * tvHeadOther field and no resend button or send progress bar.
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

public final class AdapterItemChatWordGreen2Binding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it comes from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Reachable only through bind, which guarantees that none of the nine children is null.
   */
  private AdapterItemChatWordGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView2 tvHeadOther,
      @NonNull TextView tvName, @NonNull TextView tvNormalContent,
      @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadOther = tvHeadOther;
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
   * Leaves the root unattached and without parent-derived layout params; the caller is responsible
   * for adding it to a hierarchy.
   */
  @NonNull
  public static AdapterItemChatWordGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatWordGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, which bind depends on.
    View root = inflater.inflate(R.layout.adapter_item_chat_word_green2, parent, false);
    // Attaching needs a non-null parent; if parent is null while attachToParent is true, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatWordGreen2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // Each check records the field name before the lookup, so leaving the block early tells the
    // throw below which child was missing.
    missingId: {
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

      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      missingId = "tvHeadOther";
      HeadView2 tvHeadOther = rootView.findViewById(R.id.tv_head_other);
      if (tvHeadOther == null) {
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

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AdapterItemChatWordGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, lineContent, messageReceiptStatusView, replyMsgShortView, tvHeadOther,
          tvName, tvNormalContent, tvTimeSysinfo);
    }
    // For example, a tree that has chat_item_root and chat_pop_layout but no line_content stops at
    // the third check and reports "lineContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the thirteen views of the adapter_item_chat_video_call_green layout, whose root is a
 * RelativeLayout, to public final fields. This set includes a resend button and a send progress
 * bar that the green2 binding does not have. inflate creates the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up every ID in alphabetical field order and
 * either returns a complete binding or throws on the first absent view. No other state is kept, so
 * one binding maps to exactly one inflated view tree.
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

public final class AdapterItemChatVideoCallGreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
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
  public final LinearLayout llVideoCall;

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
  public final TextView tvTimeSysinfo;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Only bind calls this, after confirming that each of the thirteen views exists.
   */
  private AdapterItemChatVideoCallGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull LinearLayout lineContent,
      @NonNull LinearLayout llVideoCall, @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.llVideoCall = llVideoCall;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatVideoCallGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoCallGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. Passing
    // parent still lets the root's layout_ attributes produce matching layout params.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_call_green, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView has
    // nothing to call on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatVideoCallGreenBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run from btnResend to tvVideoCall, and the first failure ends the block. For
    // example, if R.id.tv_head_mine is missing, the eight lookups before it succeed and the
    // exception names tvHeadMine.
    missingId: {
      missingId = "btnResend";
      // findViewById returns a generic type, so a view with this ID but an incompatible class
      // fails with a ClassCastException at this assignment rather than at the null check.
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

      missingId = "llVideoCall";
      LinearLayout llVideoCall = rootView.findViewById(R.id.ll_video_call);
      if (llVideoCall == null) {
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

      missingId = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      missingId = "tvVideoCall";
      TextView tvVideoCall = rootView.findViewById(R.id.tv_video_call);
      if (tvVideoCall == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, matching the declared type of rootView and
      // getRoot.
      return new AdapterItemChatVideoCallGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, lineContent, llVideoCall, messageReceiptStatusView,
          progressSend, replyMsgShortView, tvHeadMine, tvName, tvTimeSysinfo, tvVideoCall);
    }
    // The text combines the fixed prefix with the field name, such as "Missing required view with
    // ID: progressSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

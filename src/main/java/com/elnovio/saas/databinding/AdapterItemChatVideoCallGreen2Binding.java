/*
 * Binds the ten named views of the adapter_item_chat_video_call_green2 layout, whose root is a
 * RelativeLayout, to public final fields for use by a list item. inflate builds the view tree and
 * passes its root to bind. bind resolves each ID beneath that root in the alphabetical order of
 * the field names and stops at the first one it cannot find. Only a complete set of views reaches
 * the private constructor, so every field of a returned binding is non-null. The binding holds
 * nothing but these view references.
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

public final class AdapterItemChatVideoCallGreen2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private AdapterItemChatVideoCallGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull LinearLayout lineContent, @NonNull LinearLayout llVideoCall,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView2 tvHeadOther,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo, @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.llVideoCall = llVideoCall;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view passed to bind; when the binding is built through inflate, it is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static AdapterItemChatVideoCallGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not resolved against any container
    // and nothing is attached, so the caller must add the root to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoCallGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: LayoutInflater would otherwise
    // return the parent rather than the layout root. The root is added by hand below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_call_green2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatVideoCallGreen2Binding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup jumps to the throw below, so the message names the first missing view in
    // this order. For example, if R.id.ll_video_call is absent, the three lookups before it pass
    // and the exception reads "Missing required view with ID: llVideoCall".
    missingId: {
      missingId = "chatItemRoot";
      // findViewById also checks rootView itself, so a root that carries this ID would satisfy the
      // lookup.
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

      // The cast fails with a ClassCastException if the root given to bind is not a
      // RelativeLayout, even though every child was found.
      return new AdapterItemChatVideoCallGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, lineContent, llVideoCall, messageReceiptStatusView, replyMsgShortView,
          tvHeadOther, tvName, tvTimeSysinfo, tvVideoCall);
    }
    // Reached only through a break, so missingId always holds a field name here, not a resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the chat input bar from include_chat_bar: the expression, more and voice buttons, the
 * send button, the text field, the reply area with its cancel icon and nickname label, and the
 * send layout. bind checks the ten views one by one in field order and builds the holder only when
 * all of them exist; inflate just supplies a freshly created tree. Every field is final and set
 * once, so the holder keeps the views that existed at bind time and does not follow later changes
 * to the tree.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class IncludeChatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpression;

  @NonNull
  public final ImageView btnMore;

  /**
   * Unlike the neighbouring image controls this is a Button, so btn_send in the layout must stay a
   * Button or a subclass.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView cancelReply;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout replyWordMsgLayout;

  @NonNull
  public final LinearLayout sendMsgLayout;

  @NonNull
  public final TextView tvReplyWordNick;

  private IncludeChatBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpression,
      @NonNull ImageView btnMore, @NonNull Button btnSend, @NonNull ImageView btnVoice,
      @NonNull ImageView cancelReply, @NonNull EditText etContent,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout replyWordMsgLayout,
      @NonNull LinearLayout sendMsgLayout, @NonNull TextView tvReplyWordNick) {
    this.rootView = rootView;
    this.btnExpression = btnExpression;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.cancelReply = cancelReply;
    this.etContent = etContent;
    this.replyLayout = replyLayout;
    this.replyWordMsgLayout = replyWordMsgLayout;
    this.sendMsgLayout = sendMsgLayout;
    this.tvReplyWordNick = tvReplyWordNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the bar root; attaching through addView
    // afterwards keeps that same root for bind.
    View root = inflater.inflate(R.layout.include_chat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatBarBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ImageView btnExpression = rootView.findViewById(R.id.btn_expression);
      if (btnExpression == null) {
        id = "btnExpression";
        break missingId;
      }

      ImageView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        id = "btnMore";
        break missingId;
      }

      Button btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        id = "btnSend";
        break missingId;
      }

      ImageView btnVoice = rootView.findViewById(R.id.btn_voice);
      if (btnVoice == null) {
        id = "btnVoice";
        break missingId;
      }

      ImageView cancelReply = rootView.findViewById(R.id.cancel_reply);
      if (cancelReply == null) {
        id = "cancelReply";
        break missingId;
      }

      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        id = "etContent";
        break missingId;
      }

      LinearLayout replyLayout = rootView.findViewById(R.id.reply_layout);
      if (replyLayout == null) {
        id = "replyLayout";
        break missingId;
      }

      LinearLayout replyWordMsgLayout = rootView.findViewById(R.id.reply_word_msg_layout);
      if (replyWordMsgLayout == null) {
        id = "replyWordMsgLayout";
        break missingId;
      }

      // The resource id here is sendMsgLayout, in camel case unlike the snake case ids around it;
      // renaming it in the layout means changing this reference too.
      LinearLayout sendMsgLayout = rootView.findViewById(R.id.sendMsgLayout);
      if (sendMsgLayout == null) {
        id = "sendMsgLayout";
        break missingId;
      }

      TextView tvReplyWordNick = rootView.findViewById(R.id.tv_reply_word_nick);
      if (tvReplyWordNick == null) {
        id = "tvReplyWordNick";
        break missingId;
      }

      // Eleven arguments, root first and then the ten children in field order; several share the
      // ImageView or LinearLayout type, so a swapped pair would compile but bind the wrong views.
      return new IncludeChatBarBinding((LinearLayout) rootView, btnExpression, btnMore, btnSend,
          btnVoice, cancelReply, etContent, replyLayout, replyWordMsgLayout, sendMsgLayout,
          tvReplyWordNick);
    }
    // Thrown with the field name of the first missing child, e.g. "Missing required view with ID:
    // etContent" when et_content is absent though the five views before it exist.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

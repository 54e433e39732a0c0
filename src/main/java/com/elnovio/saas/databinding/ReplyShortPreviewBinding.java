/*
 * Gives typed access to the reply_short_preview layout: two nested LinearLayouts and a TextView
 * under a LinearLayout root. Inflation and binding both converge on bind. It searches for each
 * child in field order and throws a NullPointerException naming the first one missing, so a
 * returned holder has every field set.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ReplyShortPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout replyWordMsgLayout;

  @NonNull
  public final TextView tvReplyWordNick;

  private ReplyShortPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout replyWordMsgLayout,
      @NonNull TextView tvReplyWordNick) {
    this.rootView = rootView;
    this.replyLayout = replyLayout;
    this.replyWordMsgLayout = replyWordMsgLayout;
    this.tvReplyWordNick = tvReplyWordNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyShortPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyShortPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the code below decide about adding the view, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.reply_short_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyShortPreviewBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // missingId is updated before each findViewById, so the break leaves it naming the child that
    // returned null. If reply_word_msg_layout is absent, replyLayout is found and discarded, and
    // the message ends in replyWordMsgLayout.
    missingId: {
      missingId = "replyLayout";
      LinearLayout replyLayout = rootView.findViewById(R.id.reply_layout);
      if (replyLayout == null) {
        break missingId;
      }

      missingId = "replyWordMsgLayout";
      LinearLayout replyWordMsgLayout = rootView.findViewById(R.id.reply_word_msg_layout);
      if (replyWordMsgLayout == null) {
        break missingId;
      }

      missingId = "tvReplyWordNick";
      TextView tvReplyWordNick = rootView.findViewById(R.id.tv_reply_word_nick);
      if (tvReplyWordNick == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a LinearLayout fails the
      // cast.
      return new ReplyShortPreviewBinding((LinearLayout) rootView, replyLayout, replyWordMsgLayout,
          tvReplyWordNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

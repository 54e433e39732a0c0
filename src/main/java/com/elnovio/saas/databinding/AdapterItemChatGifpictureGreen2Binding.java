/*
 * Gives typed access to the nine views of the adapter_item_chat_gifpicture_green2 layout,
 * including a GifImageView for the picture itself. inflate creates the tree and passes its root to
 * bind. bind, also usable on its own, finds each id in a fixed order and throws on the first one
 * missing, so an instance exists only when all fields are non-null. The layout has no button or
 * progress bar, unlike the file bindings.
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

import pl.droidsonroids.gif.GifImageView;

public final class AdapterItemChatGifpictureGreen2Binding implements ViewBinding {
  /**
   * The tree's top view, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final GifImageView gifPicture;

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
  public final TextView tvTimeSysinfo;

  /**
   * Only bind calls this. tvName and tvTimeSysinfo are both TextViews, so a swapped pair here or
   * in bind would still compile.
   */
  private AdapterItemChatGifpictureGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull GifImageView gifPicture, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView2 tvHeadOther,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.gifPicture = gifPicture;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  /**
   * Returns the view bind was given, the inflated root when inflate was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from the inflater until a
   * container adds it.
   */
  @NonNull
  public static AdapterItemChatGifpictureGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent is used only for LayoutParams, and the addView below
    // does the attaching when asked. A true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.adapter_item_chat_gifpicture_green2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself, so ids are searched on the root and on every
   * descendant.
   */
  @NonNull
  public static AdapterItemChatGifpictureGreen2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    // Lookups follow field order and the first absent one ends the block. For example, with
    // gifPicture and tvName both missing, the message names gifPicture.
    missingId: {
      id = R.id.chat_item_root;
      RelativeLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        missingId = "chatItemRoot";
        break missingId;
      }

      id = R.id.chat_pop_layout;
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(id);
      if (chatPopLayout == null) {
        missingId = "chatPopLayout";
        break missingId;
      }

      id = R.id.gif_picture;
      // The generic lookup casts to GifImageView, so a plain ImageView under this id throws
      // ClassCastException here rather than being reported as missing.
      GifImageView gifPicture = rootView.findViewById(id);
      if (gifPicture == null) {
        missingId = "gifPicture";
        break missingId;
      }

      id = R.id.line_content;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.message_receipt_status_view;
      MessageReceiptStatusView messageReceiptStatusView = rootView.findViewById(id);
      if (messageReceiptStatusView == null) {
        missingId = "messageReceiptStatusView";
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }

      id = R.id.tv_head_other;
      HeadView2 tvHeadOther = rootView.findViewById(id);
      if (tvHeadOther == null) {
        missingId = "tvHeadOther";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        missingId = "tvTimeSysinfo";
        break missingId;
      }

      // The root is cast only after all nine checks pass. A non-RelativeLayout root therefore
      // gives ClassCastException, not the missing-view message.
      return new AdapterItemChatGifpictureGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, gifPicture, lineContent, messageReceiptStatusView, replyMsgShortView,
          tvHeadOther, tvName, tvTimeSysinfo);
    }
    // Reached only by a break, which always sets missingId first. The message carries the field
    // name, e.g. tvHeadOther rather than tv_head_other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

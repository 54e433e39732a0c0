/*
 * Maps the adapter_item_chat_gifpicture_green layout onto eleven typed, final fields. It covers
 * the animated picture plus btnResend, progressSend and tvHeadMine, where the green2 variant has
 * tvHeadOther and no button or progress bar. inflate builds the tree and hands its root to bind.
 * bind, also callable on an existing tree, finds each id in a fixed order and throws on the first
 * gap, so every field of a returned binding is non-null.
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

import pl.droidsonroids.gif.GifImageView;

public final class AdapterItemChatGifpictureGreenBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout there. It is exposed only through getRoot.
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
  public final GifImageView gifPicture;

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
  public final TextView tvTimeSysinfo;

  /**
   * Private; bind supplies the arguments in this exact order. tvName and tvTimeSysinfo share the
   * TextView type, so an accidental swap would compile and bind the wrong views.
   */
  private AdapterItemChatGifpictureGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull GifImageView gifPicture,
      @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.gifPicture = gifPicture;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  /**
   * Returns the view bind received, unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflater creates no LayoutParams for the root.
   */
  @NonNull
  public static AdapterItemChatGifpictureGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGifpictureGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching happens in the addView below.
    // attachToParent true with a null parent throws NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.adapter_item_chat_gifpicture_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, since findViewById also matches the root's own id. A
   * type mismatch at any assignment throws ClassCastException instead of reaching the missing-view
   * message.
   */
  @NonNull
  public static AdapterItemChatGifpictureGreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    // Checks follow field order and the first absent view stops the search. For example, if
    // btnResend and gifPicture are both missing, only btnResend is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_resend;
      ImageButton btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        missingId = "btnResend";
        break missingId;
      }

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
      // The assignment makes findViewById cast to GifImageView, so another view type under
      // gif_picture fails here.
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

      id = R.id.progress_send;
      ProgressBar progressSend = rootView.findViewById(id);
      if (progressSend == null) {
        missingId = "progressSend";
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }

      id = R.id.tv_head_mine;
      HeadView2 tvHeadMine = rootView.findViewById(id);
      if (tvHeadMine == null) {
        missingId = "tvHeadMine";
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

      // The root cast comes after all eleven lookups. A tree with every id but a different root
      // type fails here with ClassCastException.
      return new AdapterItemChatGifpictureGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, gifPicture, lineContent, messageReceiptStatusView,
          progressSend, replyMsgShortView, tvHeadMine, tvName, tvTimeSysinfo);
    }
    // Only a break reaches this line, and each break sets missingId first. The message gives the
    // field name, e.g. progressSend, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

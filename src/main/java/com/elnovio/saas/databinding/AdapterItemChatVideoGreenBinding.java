/*
 * Holds typed references to each child view of the adapter_item_chat_video_green layout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads expand the
 * layout and pass its root to bind. bind resolves each required child by resource id and either
 * throws at the first absent one or builds the instance through the private constructor. All
 * fields are final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

public final class AdapterItemChatVideoGreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind supplies it by casting the view it receives.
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
  public final FrameLayout frameVideo;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final HeadView2 tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  @NonNull
  public final TextView tvVideoIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private AdapterItemChatVideoGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull FrameLayout frameVideo,
      @NonNull RoundedImageView imgVideo, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ProgressBar progressVideo,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvDuration,
      @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.frameVideo = frameVideo;
    this.imgVideo = imgVideo;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.progressVideo = progressVideo;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDuration = tvDuration;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.tvVideoIcon = tvVideoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_* attributes get no parent to resolve
   * against, and the root is left unattached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static AdapterItemChatVideoGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the root detached. With true, inflate would return the parent instead of the
    // layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_green, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, not only one produced by inflate; the
   * lookup order below decides which name is reported when several views are absent.
   */
  @NonNull
  public static AdapterItemChatVideoGreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // missingId is reassigned before each lookup, so a break leaves it naming the step that
    // failed; falling through to the return means all fifteen children were found.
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

      missingId = "frameVideo";
      FrameLayout frameVideo = rootView.findViewById(R.id.frame_video);
      if (frameVideo == null) {
        break missingId;
      }

      missingId = "imgVideo";
      RoundedImageView imgVideo = rootView.findViewById(R.id.img_video);
      if (imgVideo == null) {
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

      missingId = "progressVideo";
      ProgressBar progressVideo = rootView.findViewById(R.id.progress_video);
      if (progressVideo == null) {
        break missingId;
      }

      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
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

      missingId = "tvVideoIcon";
      TextView tvVideoIcon = rootView.findViewById(R.id.tv_video_icon);
      if (tvVideoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new AdapterItemChatVideoGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, frameVideo, imgVideo, lineContent, messageReceiptStatusView,
          progressSend, progressVideo, replyMsgShortView, tvDuration, tvHeadMine, tvName,
          tvTimeSysinfo, tvVideoIcon);
    }
    // Reached only through a break. For example, if btn_resend and chat_item_root resolve but
    // chat_pop_layout does not, the message ends in "chatPopLayout", which is the field name and
    // not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

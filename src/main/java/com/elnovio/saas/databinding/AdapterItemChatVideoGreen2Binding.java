/*
 * Binds the fifteen views of the adapter_item_chat_video_green2 layout, whose root is a
 * RelativeLayout, to public final fields. Among them are a video frame, a rounded image, a
 * duration label, a progress bar, a redownload button and a file-not-exist label. inflate builds
 * the tree and hands its root to bind. bind resolves the IDs one by one in alphabetical field
 * order. It either passes all fifteen to the private constructor or throws at the first absent
 * one, naming its field. Callers use the fields directly after that; the class keeps no state
 * besides these references and offers no other behavior.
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

public final class AdapterItemChatVideoGreen2Binding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRedownload;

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
  public final ProgressBar progressVideo;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileNotExist;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  @NonNull
  public final TextView tvVideoIcon;

  /**
   * Private, so a binding is created only by bind, once all fifteen views have been found.
   */
  private AdapterItemChatVideoGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRedownload, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull FrameLayout frameVideo,
      @NonNull RoundedImageView imgVideo, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressVideo, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull TextView tvDuration, @NonNull TextView tvFileNotExist,
      @NonNull HeadView2 tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.btnRedownload = btnRedownload;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.frameVideo = frameVideo;
    this.imgVideo = imgVideo;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressVideo = progressVideo;
    this.replyMsgShortView = replyMsgShortView;
    this.tvDuration = tvDuration;
    this.tvFileNotExist = tvFileNotExist;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.tvVideoIcon = tvVideoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatVideoGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatVideoGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root, not parent, which
    // bind needs as its starting point. Adding the root happens separately, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_video_green2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatVideoGreen2Binding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block is exited by the first failed lookup, carrying the current name in
    // missingId. For example, if R.id.tv_file_not_exist is missing, the ten lookups from
    // btnRedownload to tvDuration pass and the exception names tvFileNotExist; views after it are
    // never searched.
    missingId: {
      missingId = "btnRedownload";
      // If an ID occurs more than once under the root, the view that findViewById returns first is
      // the one bound. A view of an incompatible class fails here with a ClassCastException rather
      // than at the null check.
      ImageButton btnRedownload = rootView.findViewById(R.id.btn_redownload);
      if (btnRedownload == null) {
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

      missingId = "tvFileNotExist";
      TextView tvFileNotExist = rootView.findViewById(R.id.tv_file_not_exist);
      if (tvFileNotExist == null) {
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

      missingId = "tvVideoIcon";
      TextView tvVideoIcon = rootView.findViewById(R.id.tv_video_icon);
      if (tvVideoIcon == null) {
        break missingId;
      }

      // Building the binding needs the root handed to bind to be a RelativeLayout; any other type
      // fails at this cast after all lookups succeed.
      return new AdapterItemChatVideoGreen2Binding((RelativeLayout) rootView, btnRedownload,
          chatItemRoot, chatPopLayout, frameVideo, imgVideo, lineContent, messageReceiptStatusView,
          progressVideo, replyMsgShortView, tvDuration, tvFileNotExist, tvHeadOther, tvName,
          tvTimeSysinfo, tvVideoIcon);
    }
    // Reached only by a break, so missingId is always assigned here; the message reports the field
    // name, not the R.id resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

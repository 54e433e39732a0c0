/*
 * Gives typed access to the views of the adapter_item_chat_picture_green layout. inflate builds
 * the view tree and passes its root to bind. bind resolves thirteen child views by id in a fixed
 * order and only then calls the private constructor; the first absent view ends it with a
 * NullPointerException naming that field. Compared with AdapterItemChatPictureGreen2Binding it
 * also requires btnResend, progressSend and uploadProgress, and it looks for tvHeadMine in place
 * of tvHeadOther.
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
import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

/**
 * Fields are final and assigned once by the private constructor, which only bind calls, so none of
 * them is ever null.
 */
public final class AdapterItemChatPictureGreenBinding implements ViewBinding {
  /**
   * The view passed to bind. It is cast to RelativeLayout after the last lookup, so a different
   * root type throws a ClassCastException only once all thirteen views were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in the lookup order; when it is absent, the exception names btnResend whatever else is
   * absent.
   */
  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final RatioImageView imgPicture;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final RelativeLayout pictureContent;

  /**
   * One of two ProgressBar fields. It is resolved from progress_send, separately from
   * uploadProgress, so each id must exist on its own.
   */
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
   * Last lookup in bind, so a layout that lacks only upload_progress still fails, and the
   * exception names uploadProgress.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  private AdapterItemChatPictureGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RatioImageView imgPicture,
      @NonNull LinearLayout lineContent, @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull RelativeLayout pictureContent, @NonNull ProgressBar progressSend,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull HeadView2 tvHeadMine,
      @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.imgPicture = imgPicture;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.pictureContent = pictureContent;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * ViewGroup.
   */
  @NonNull
  public static AdapterItemChatPictureGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatPictureGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item root, and parent only supplies
    // layout params for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_item_chat_picture_green, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatPictureGreenBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    String missingId;
    // Any break jumps past the return to the throw, keeping the last assigned name. Example: with
    // imgPicture and uploadProgress both absent, imgPicture is checked first and is the one
    // reported.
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

      missingId = "imgPicture";
      RatioImageView imgPicture = rootView.findViewById(R.id.img_picture);
      if (imgPicture == null) {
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

      missingId = "pictureContent";
      RelativeLayout pictureContent = rootView.findViewById(R.id.picture_content);
      if (pictureContent == null) {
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

      missingId = "uploadProgress";
      ProgressBar uploadProgress = rootView.findViewById(R.id.upload_progress);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every @NonNull field is filled.
      return new AdapterItemChatPictureGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, imgPicture, lineContent, messageReceiptStatusView,
          pictureContent, progressSend, replyMsgShortView, tvHeadMine, tvName, tvTimeSysinfo,
          uploadProgress);
    }
    // Only a break gets here. The message ends in the field name, such as uploadProgress, not the
    // resource name upload_progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

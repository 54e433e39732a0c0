/*
 * Holds typed references to the views of the adapter_item_chat_file_green2 layout, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also wrap a tree that already exists. bind looks up
 * fifteen child ids in a fixed order and stops at the first absent one with an exception, so a
 * returned instance has every field set. All fields are final, and getRoot returns the same top
 * view that bind received.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import support.background.extension.ExtendRelativeLayout;

public final class AdapterItemChatFileGreen2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. It is kept private and exposed only through
   * getRoot; chatItemRoot is a separate lookup by id.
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
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivIconFile;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final ExtendRelativeLayout llFileContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind: four neighbours are TextViews, and swapping two of them would still compile
   * while binding the wrong views.
   */
  private AdapterItemChatFileGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRedownload, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView ivIconFile, @NonNull LinearLayout lineContent,
      @NonNull ExtendRelativeLayout llFileContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull HeadView2 tvHeadOther, @NonNull TextView tvName,
      @NonNull TextView tvTimeSysinfo, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnRedownload = btnRedownload;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.contentLayout = contentLayout;
    this.ivIconFile = ivIconFile;
    this.lineContent = lineContent;
    this.llFileContent = llFileContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.replyMsgShortView = replyMsgShortView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.uploadProgress = uploadProgress;
  }

  /**
   * Returns the exact view given to bind. For an inflated binding this is the layout root, which
   * is already inside the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater builds no LayoutParams
   * from the root's layout attributes, so the root gets them only when some container adds it.
   */
  @NonNull
  public static AdapterItemChatFileGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatFileGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching always
    // waits for the explicit addView below, and bind runs whichever way the flag is set.
    View root = inflater.inflate(R.layout.adapter_item_chat_file_green2, parent, false);
    // A true flag with a null parent fails here with NullPointerException, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds every listed id. findViewById
   * also matches the root itself, so the search covers the root and all of its descendants.
   */
  @NonNull
  public static AdapterItemChatFileGreen2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    // The block ends in a return, so control reaches the throw after it only through a break.
    // Lookups run in field order, so when several views are absent the message names the first.
    // For example, with tvName and tvFileSize both missing, it reports tvFileSize.
    missingId: {
      id = R.id.btn_redownload;
      // The generic findViewById casts to the declared type, so a view that has this id but is not
      // an ImageButton throws ClassCastException here rather than being reported as missing.
      ImageButton btnRedownload = rootView.findViewById(id);
      if (btnRedownload == null) {
        missingId = "btnRedownload";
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

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      id = R.id.iv_icon_file;
      ImageView ivIconFile = rootView.findViewById(id);
      if (ivIconFile == null) {
        missingId = "ivIconFile";
        break missingId;
      }

      id = R.id.line_content;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.ll_file_content;
      ExtendRelativeLayout llFileContent = rootView.findViewById(id);
      if (llFileContent == null) {
        missingId = "llFileContent";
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

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        missingId = "tvFileName";
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        missingId = "tvFileSize";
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

      id = R.id.upload_progress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        missingId = "uploadProgress";
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type therefore passes
      // all the id checks and then fails with ClassCastException, not with the missing-view
      // message.
      return new AdapterItemChatFileGreen2Binding((RelativeLayout) rootView, btnRedownload,
          chatItemRoot, chatPopLayout, contentLayout, ivIconFile, lineContent, llFileContent,
          messageReceiptStatusView, replyMsgShortView, tvFileName, tvFileSize, tvHeadOther, tvName,
          tvTimeSysinfo, uploadProgress);
    }
    // missingId is set before each break, so the message names the Java field, e.g. "Missing
    // required view with ID: uploadProgress", not the resource name upload_progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

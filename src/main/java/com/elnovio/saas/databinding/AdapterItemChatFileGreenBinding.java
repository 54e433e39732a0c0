/*
 * Binds the adapter_item_chat_file_green layout to sixteen typed, final view fields. The inflate
 * overloads create the tree and then call bind, or bind can be called directly on a tree built
 * elsewhere. bind checks each id in a fixed order and throws on the first one that is absent, so a
 * binding either has every field non-null or is never created. Besides the file views, it requires
 * btnResend, progressSend and tvHeadMine where the green2 binding requires btnRedownload and
 * tvHeadOther.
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

public final class AdapterItemChatFileGreenBinding implements ViewBinding {
  /**
   * The top view handed to bind, exposed only through getRoot. Its RelativeLayout type comes from
   * an unchecked cast in bind.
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
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final HeadView2 tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Shares the ProgressBar type with progressSend. Only the resource id chosen in bind tells the
   * two apart, so their order in the constructor call matters.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Reachable only from bind. Positions must line up with the call there: progressSend and
   * uploadProgress are both ProgressBars, and four arguments are TextViews, so a swap would
   * compile and mis-wire the views silently.
   */
  private AdapterItemChatFileGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView ivIconFile, @NonNull LinearLayout lineContent,
      @NonNull ExtendRelativeLayout llFileContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView, @NonNull ProgressBar progressSend,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull HeadView2 tvHeadMine, @NonNull TextView tvName,
      @NonNull TextView tvTimeSysinfo, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.contentLayout = contentLayout;
    this.ivIconFile = ivIconFile;
    this.lineContent = lineContent;
    this.llFileContent = llFileContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
    this.uploadProgress = uploadProgress;
  }

  /**
   * Gives back the same object bind received, whether it came from inflate or from the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root therefore has
   * no LayoutParams from the inflater until a container adds it.
   */
  @NonNull
  public static AdapterItemChatFileGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatFileGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The parent only supplies LayoutParams, and the
    // optional addView below does the attaching so bind always sees the detached root first.
    View root = inflater.inflate(R.layout.adapter_item_chat_file_green, parent, false);
    // With attachToParent true the parent must not be null, or this throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every id starting from rootView, which findViewById also checks itself. Wrong types
   * fail with ClassCastException at the matching assignment, while absent ids end in the
   * NullPointerException below.
   */
  @NonNull
  public static AdapterItemChatFileGreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    // Checks follow the field order, so the first absent view wins. For example, if both
    // progressSend and tvName are missing, only progressSend is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_resend;
      // findViewById infers ImageButton from the assignment, so a view of a different type under
      // this id fails with ClassCastException right here.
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

      id = R.id.upload_progress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        missingId = "uploadProgress";
        break missingId;
      }

      // The cast to RelativeLayout runs only after all sixteen lookups succeed. A tree with every
      // id but a different root type thus fails with ClassCastException at this point.
      return new AdapterItemChatFileGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, contentLayout, ivIconFile, lineContent, llFileContent,
          messageReceiptStatusView, progressSend, replyMsgShortView, tvFileName, tvFileSize,
          tvHeadMine, tvName, tvTimeSysinfo, uploadProgress);
    }
    // The block always returns on success, so this line runs only after a break, and missingId is
    // then always set. The text uses the field name, e.g. progressSend, not progress_send.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

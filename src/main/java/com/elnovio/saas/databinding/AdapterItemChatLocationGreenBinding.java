/*
 * Gives typed access to the views of the adapter_item_chat_location_green layout. inflate builds
 * the tree and hands its root to bind. bind resolves thirteen child views by id in a fixed order,
 * and it stops at the first absent one with a NullPointerException that names that field. Compared
 * with AdapterItemChatLocationGreen2Binding it also requires btnResend and progressSend, and it
 * looks for tvHeadMine where that class looks for tvHeadOther. A layout without any of these three
 * views therefore fails here.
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
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

/**
 * All fields are final and filled only through bind, so each reference is non-null for the life of
 * the instance.
 */
public final class AdapterItemChatLocationGreenBinding implements ViewBinding {
  /**
   * The view given to bind. It is cast to RelativeLayout only after all thirteen lookups pass, so
   * a wrong root type surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in the lookup order, so when it is absent the exception names btnResend even if later
   * views are absent too.
   */
  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final RoundedImageView ivLocation;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  /**
   * Required like the rest: a layout without progress_send makes bind throw and name progressSend.
   */
  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final RelativeLayout rlLocationContent;

  /**
   * Resolved from tv_head_mine, which differs from the tv_head_other id used by the Green2
   * location binding.
   */
  @NonNull
  public final HeadView2 tvHeadMine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatLocationGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull RoundedImageView ivLocation,
      @NonNull LinearLayout lineContent, @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull RelativeLayout rlLocationContent, @NonNull HeadView2 tvHeadMine,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.ivLocation = ivLocation;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.rlLocationContent = rlLocationContent;
    this.tvHeadMine = tvHeadMine;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not derived from
   * any ViewGroup.
   */
  @NonNull
  public static AdapterItemChatLocationGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatLocationGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself here, so it returns the item root, and parent
    // serves only to generate layout params for that root.
    View root = inflater.inflate(R.layout.adapter_item_chat_location_green, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView before any lookup
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatLocationGreenBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    String missingId;
    // A break anywhere in this block jumps to the throw with the most recently assigned name.
    // Example: when tvHeadMine and tvTimeSysinfo are both absent, tvHeadMine is checked first and
    // is the name reported.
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

      missingId = "ivLocation";
      RoundedImageView ivLocation = rootView.findViewById(R.id.iv_location);
      if (ivLocation == null) {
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

      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
        break missingId;
      }

      missingId = "rlLocationContent";
      RelativeLayout rlLocationContent = rootView.findViewById(R.id.rl_location_content);
      if (rlLocationContent == null) {
        break missingId;
      }

      missingId = "tvHeadMine";
      HeadView2 tvHeadMine = rootView.findViewById(R.id.tv_head_mine);
      if (tvHeadMine == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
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

      // Reached only once every lookup returned a view, which is what makes the @NonNull fields
      // hold.
      return new AdapterItemChatLocationGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, ivLocation, lineContent, messageReceiptStatusView,
          progressSend, replyMsgShortView, rlLocationContent, tvHeadMine, tvLocation, tvName,
          tvTimeSysinfo);
    }
    // Only a break reaches this throw. The text carries the field name, such as progressSend,
    // rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

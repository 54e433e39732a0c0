/*
 * Gives typed access to the views of the adapter_item_chat_location_green2 layout, so callers do
 * not look each one up themselves. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up eleven child views by resource id in a fixed order and calls the
 * private constructor only when every one of them was found. The first view it cannot find stops
 * the lookups and ends in a NullPointerException that names that field.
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
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance never holds a null view.
 */
public final class AdapterItemChatLocationGreen2Binding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout there, so any other root type
   * fails with a ClassCastException after all the lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id like the other views, so it is kept apart from rootView; findViewById also checks
   * the root itself, so the two are the same object if the root carries this id.
   */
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

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final RelativeLayout rlLocationContent;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatLocationGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull RoundedImageView ivLocation, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull ReplyMsgShortView replyMsgShortView, @NonNull RelativeLayout rlLocationContent,
      @NonNull HeadView2 tvHeadOther, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.ivLocation = ivLocation;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.replyMsgShortView = replyMsgShortView;
    this.rlLocationContent = rlLocationContent;
    this.tvHeadOther = tvHeadOther;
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
   * Inflates with no parent and attaches nothing, so the root gets no layout params taken from a
   * parent ViewGroup.
   */
  @NonNull
  public static AdapterItemChatLocationGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatLocationGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and uses
    // parent only to build its layout params. Attaching happens below, which keeps bind receiving
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_location_green2, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatLocationGreen2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    String missingId;
    // Any break skips the return and falls through to the throw. Example: if both ivLocation and
    // tvName are absent, the ivLocation lookup breaks first, so the message names ivLocation.
    missingId: {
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

      missingId = "tvHeadOther";
      HeadView2 tvHeadOther = rootView.findViewById(R.id.tv_head_other);
      if (tvHeadOther == null) {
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

      return new AdapterItemChatLocationGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, ivLocation, lineContent, messageReceiptStatusView, replyMsgShortView,
          rlLocationContent, tvHeadOther, tvLocation, tvName, tvTimeSysinfo);
    }
    // Reached only through a break. The text ends in the camel-case field name, such as
    // tvLocation, not the resource name tv_location.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the adapter_item_chat_picture_green2 layout.
 * inflate builds the tree from that layout and passes its root to bind. bind looks each view up by
 * id in a fixed order and builds the binding only when all ten exist; otherwise it throws a
 * NullPointerException naming the first one it could not find. The picture is held as a
 * RatioImageView inside pictureContent, in place of the location views of the location bindings.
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
import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

/**
 * Every field is final and assigned only by the private constructor, which bind calls after all
 * its lookups succeed.
 */
public final class AdapterItemChatPictureGreen2Binding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout in bind; any other root type throws a
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from rootView because it is resolved by id. Since findViewById also checks the view
   * it is called on, this is the root itself if the root carries chat_item_root.
   */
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

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView2 tvHeadOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatPictureGreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemRoot, @NonNull ChatContentLinearLayout chatPopLayout,
      @NonNull RatioImageView imgPicture, @NonNull LinearLayout lineContent,
      @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull RelativeLayout pictureContent, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView2 tvHeadOther, @NonNull TextView tvName, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.imgPicture = imgPicture;
    this.lineContent = lineContent;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.pictureContent = pictureContent;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadOther = tvHeadOther;
    this.tvName = tvName;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not built from a parent ViewGroup
   * and nothing is attached.
   */
  @NonNull
  public static AdapterItemChatPictureGreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatPictureGreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the item root and uses parent only
    // for layout params. The optional attach below keeps bind receiving that root.
    View root = inflater.inflate(R.layout.adapter_item_chat_picture_green2, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatPictureGreen2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    String missingId;
    // Any break leaves the block with missingId holding the last name set. Example: if imgPicture
    // and tvName are both absent, imgPicture comes first and is reported.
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

      missingId = "replyMsgShortView";
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(R.id.reply_msg_short_view);
      if (replyMsgShortView == null) {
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

      // Reached only when none of the ten lookups broke out, so every constructor argument is
      // non-null.
      return new AdapterItemChatPictureGreen2Binding((RelativeLayout) rootView, chatItemRoot,
          chatPopLayout, imgPicture, lineContent, messageReceiptStatusView, pictureContent,
          replyMsgShortView, tvHeadOther, tvName, tvTimeSysinfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

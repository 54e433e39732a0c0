/*
 * Binds a layout whose FrameLayout root holds a rounded image and a video icon image. Inflating
 * item_friend_detail_circle and binding an existing tree both reach bind. bind returns a holder
 * only when both ids are present and the root is a FrameLayout.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.pelmerex.frienduikit.R;

public final class ItemFriendDetailCircleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the given view to that
   * type, throwing ClassCastException for any other root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivVideoIcon;

  private ItemFriendDetailCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull ImageView ivVideoIcon) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVideoIcon = ivVideoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendDetailCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_detail_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendDetailCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_pic;
      missingId = "ivPic";
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      missingId = "ivVideoIcon";
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A tree with iv_pic but no iv_video_icon throws
      // instead, naming ivVideoIcon.
      return new ItemFriendDetailCircleBinding((FrameLayout) rootView, ivPic, ivVideoIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

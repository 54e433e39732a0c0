/*
 * Binds the item_friend_detail_circle layout, whose root is a FrameLayout holding a rounded
 * picture view and a video icon. Inflate turns the layout into views and hands the root to bind.
 * Bind looks up both children by ID and builds the holder only when both exist; otherwise it
 * throws NullPointerException naming the absent field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

public final class ItemFriendDetailCircleBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so inflation returns the layout's own root rather
    // than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_friend_detail_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendDetailCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Example: if iv_pic is found but iv_video_icon is not, the block breaks with missingId set to
    // "ivVideoIcon", and the exception message ends with that name.
    missingId: {
      missingId = "ivPic";
      RoundedImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "ivVideoIcon";
      ImageView ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
      if (ivVideoIcon == null) {
        break missingId;
      }

      return new ItemFriendDetailCircleBinding((FrameLayout) rootView, ivPic, ivVideoIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

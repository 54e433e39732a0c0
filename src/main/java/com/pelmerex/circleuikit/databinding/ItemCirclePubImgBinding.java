/*
 * Binds the item_circle_pub_img layout, whose root is itself an ImageView, and exposes one more
 * ImageView found by the id iv_pic. inflate builds the tree and passes it to bind, which does the
 * single lookup and the cast.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class ItemCirclePubImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPic;

  private ItemCirclePubImgBinding(@NonNull ImageView rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePubImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePubImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_pub_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePubImgBinding bind(@NonNull View rootView) {
    // findViewById also checks the view's own id, so if the root carries iv_pic, ivPic is the same
    // object as the root.
    ImageView ivPic = rootView.findViewById(R.id.iv_pic);
    if (ivPic == null) {
      // A single lookup needs no labeled block, so the field name is given directly in the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat("ivPic"));
    }

    // The root must be an ImageView, or the cast throws ClassCastException.
    return new ItemCirclePubImgBinding((ImageView) rootView, ivPic);
  }
}

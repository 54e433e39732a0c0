/*
 * Binds the item_vecheck_submit_img layout, whose root is a MyImageView, and exposes a MyImageView
 * found by the id iv_pic. inflate builds the tree and delegates to bind, which does one lookup and
 * casts the root.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.MyImageView;
import com.pelmerex.circleuikit.R;

public final class ItemVecheckSubmitImgBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView ivPic;

  private ItemVecheckSubmitImgBinding(@NonNull MyImageView rootView, @NonNull MyImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckSubmitImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckSubmitImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vecheck_submit_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckSubmitImgBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivPic";
      // findViewById checks the root's own id first, so if the root itself has iv_pic, ivPic and
      // the root are the same object.
      MyImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      // Both the root and the found view must be MyImageView instances; the root is cast
      // explicitly here.
      return new ItemVecheckSubmitImgBinding((MyImageView) rootView, ivPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_zizhi_img_layout resource, whose one required child is a RoundedImageView, to a
 * typed field. The inflate overloads build the view tree and pass it to bind, and bind either
 * returns an instance or throws NullPointerException naming the missing view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

public final class ItemZizhiImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img;

  private ItemZizhiImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZizhiImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZizhiImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so attachToParent set to true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_zizhi_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZizhiImgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // The label block lets a failed lookup jump straight to the throw, carrying the name stored
    // just before it.
    missingId: {
      missingId = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemZizhiImgLayoutBinding((LinearLayout) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stub_circle_item_img layout, whose root is a LinearLayout, to one ImageView child
 * found by the id iv_single_img_thumb. inflate creates the tree and delegates to bind. bind may
 * also wrap an existing tree, and it throws if the thumbnail view is not found.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class StubCircleItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSingleImgThumb;

  private StubCircleItemImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSingleImgThumb) {
    this.rootView = rootView;
    this.ivSingleImgThumb = ivSingleImgThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCircleItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCircleItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the LinearLayout root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.stub_circle_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCircleItemImgBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup the label has one exit; a missing thumbnail leaves "ivSingleImgThumb" in
    // missingId for the message.
    missingId: {
      missingId = "ivSingleImgThumb";
      ImageView ivSingleImgThumb = rootView.findViewById(R.id.iv_single_img_thumb);
      if (ivSingleImgThumb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new StubCircleItemImgBinding((LinearLayout) rootView, ivSingleImgThumb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_image_crop layout, a LinearLayout root holding one CropImageView, to a typed
 * field. The inflate overloads inflate the layout detached, add it to the parent only when asked,
 * and hand the root to bind. bind throws NullPointerException naming cvCropImage if the crop view
 * is absent.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.imagepicker.view.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cvCropImage;

  private ActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cvCropImage) {
    this.rootView = rootView;
    this.cvCropImage = cvCropImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is always its root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // The lookup covers the root and every descendant, so the crop view need not be a direct
    // child.
    CropImageView cvCropImage = rootView.findViewById(R.id.cv_crop_image);
    if (cvCropImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cvCropImage"));
    }
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ActivityImageCropBinding((LinearLayout) rootView, cvCropImage);
  }
}

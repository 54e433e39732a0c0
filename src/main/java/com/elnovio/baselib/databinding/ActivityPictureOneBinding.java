/*
 * Binds the activity_picture_one layout, a FrameLayout root with a back button and a
 * SubsamplingScaleImageView, to typed fields. The inflate overloads inflate the layout detached,
 * add it to the parent only on request, and delegate to bind. bind resolves both views in field
 * order and throws NullPointerException naming the first absent one, so a returned binding never
 * holds a null field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;

public final class ActivityPictureOneBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other layouts, because bind casts
   * the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBackOne;

  @NonNull
  public final SubsamplingScaleImageView imgPicOne;

  private ActivityPictureOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBackOne, @NonNull SubsamplingScaleImageView imgPicOne) {
    this.rootView = rootView;
    this.btnBackOne = btnBackOne;
    this.imgPicOne = imgPicOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureOneBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Example: with btn_back_one present but img_pic_one missing, missingId becomes "imgPicOne"
    // and the throw reports that name.
    missingId: {
      ImageButton btnBackOne = rootView.findViewById(R.id.btn_back_one);
      if (btnBackOne == null) {
        missingId = "btnBackOne";
        break missingId;
      }

      SubsamplingScaleImageView imgPicOne = rootView.findViewById(R.id.img_pic_one);
      if (imgPicOne == null) {
        missingId = "imgPicOne";
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityPictureOneBinding((FrameLayout) rootView, btnBackOne, imgPicOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

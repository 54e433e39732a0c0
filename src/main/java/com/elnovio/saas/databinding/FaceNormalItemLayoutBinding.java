/*
 * Binds face_normal_item_layout, giving final access to its FrameLayout root and the ImageView
 * with ID img_face. Both inflate overloads create the view tree without attaching it and then rely
 * on bind to check the image view and build the binding.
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

import com.elnovio.saas.R;

public final class FaceNormalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFace;

  private FaceNormalItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFace) {
    this.rootView = rootView;
    this.imgFace = imgFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; with true the parent would be returned.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.face_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceNormalItemLayoutBinding bind(@NonNull View rootView) {
    // The binding is built only after img_face is found, so callers can use imgFace directly. A
    // root of a type other than FrameLayout throws ClassCastException at the cast.
    ImageView imgFace = rootView.findViewById(R.id.img_face);
    if (imgFace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imgFace"));
    }

    return new FaceNormalItemLayoutBinding((FrameLayout) rootView, imgFace);
  }
}

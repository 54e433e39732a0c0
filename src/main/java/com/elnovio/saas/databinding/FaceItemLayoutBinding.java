/*
 * Binds face_item_layout: a FrameLayout root plus the ImageView found by the img_face ID. The
 * inflate overloads produce the root view, attach it to a parent if asked, and leave building the
 * binding to bind.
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

public final class FaceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFace;

  private FaceItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFace) {
    this.rootView = rootView;
    this.imgFace = imgFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root comes back. The manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.face_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceItemLayoutBinding bind(@NonNull View rootView) {
    // A missing img_face throws before construction, so imgFace in a returned binding is never
    // null. A root that is not a FrameLayout fails at the cast.
    ImageView imgFace = rootView.findViewById(R.id.img_face);
    if (imgFace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imgFace"));
    }

    return new FaceItemLayoutBinding((FrameLayout) rootView, imgFace);
  }
}

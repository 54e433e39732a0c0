/*
 * Wraps include_item_face_layout, a RelativeLayout root holding a face image and an
 * ExtendRelativeLayout container. bind finds both children and builds the holder; inflate only
 * creates the tree and, if asked, adds it to a parent before binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class IncludeItemFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faceIcon;

  /**
   * Declared as ExtendRelativeLayout, so face_icon_view must be of that type or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ExtendRelativeLayout faceIconView;

  private IncludeItemFaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceIcon, @NonNull ExtendRelativeLayout faceIconView) {
    this.rootView = rootView;
    this.faceIcon = faceIcon;
    this.faceIconView = faceIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_item_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // face_icon is checked first, so when both children are missing the message names faceIcon.
      ImageView faceIcon = rootView.findViewById(R.id.face_icon);
      if (faceIcon == null) {
        id = "faceIcon";
        break missingId;
      }

      ExtendRelativeLayout faceIconView = rootView.findViewById(R.id.face_icon_view);
      if (faceIconView == null) {
        id = "faceIconView";
        break missingId;
      }

      // The root is cast to RelativeLayout; ExtendRelativeLayout is required only for the inner
      // view, not for the root.
      return new IncludeItemFaceLayoutBinding((RelativeLayout) rootView, faceIcon, faceIconView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

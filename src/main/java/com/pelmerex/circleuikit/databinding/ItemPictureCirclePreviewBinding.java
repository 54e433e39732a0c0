/*
 * Binds the item_picture_circle_preview layout, whose root is a FrameLayout, to its single
 * SubsamplingScaleImageView child found by the id zoom_view. inflate creates the tree and then
 * delegates to bind. bind may also wrap an already inflated tree, and it throws if zoom_view is
 * not found.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.pelmerex.circleuikit.R;

public final class ItemPictureCirclePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPictureCirclePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the binding's root is the inflated FrameLayout even when
    // a parent is given.
    View root = inflater.inflate(R.layout.item_picture_circle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single view the label has only one exit; a missing zoom_view leaves "zoomView" in
    // missingId.
    missingId: {
      missingId = "zoomView";
      SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the layout's top element to be a FrameLayout.
      return new ItemPictureCirclePreviewBinding((FrameLayout) rootView, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout holding one SubsamplingScaleImageView, exposed as zoomView. With a single
 * required child, bind uses no labeled block: it does one lookup and either throws or builds the
 * binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.saas.R;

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
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_circle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding bind(@NonNull View rootView) {
    // The only lookup, so the exception message is always "Missing required view with ID:
    // zoomView"; a view under zoom_view that is not a SubsamplingScaleImageView throws
    // ClassCastException at this assignment.
    SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
    if (zoomView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("zoomView"));
    }

    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new ItemPictureCirclePreviewBinding((FrameLayout) rootView, zoomView);
  }
}

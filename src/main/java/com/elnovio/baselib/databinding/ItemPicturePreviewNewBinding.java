/*
 * Binds the item_picture_preview_new layout, which uses the same ids download_progress, gif_view,
 * icon_forword and zoom_view as the item_picture_preview holder. In place of a not-exist TextView,
 * it carries an ImageView under iv_view. The holder is built only through bind, called directly or
 * from either inflate overload. bind confirms that every child exists before the private
 * constructor runs, so no field of a returned holder is null.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemPicturePreviewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView iconForword;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPicturePreviewNewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull GifImageView gifView,
      @NonNull ImageView iconForword, @NonNull ImageView ivView,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.gifView = gifView;
    this.iconForword = iconForword;
    this.ivView = ivView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewNewBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order, and the first null breaks out with missingId naming it; a
    // tree missing both iv_view and zoom_view therefore reports ivView. findViewById also matches
    // the root itself if the root carries the searched id.
    missingId: {
      missingId = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(R.id.download_progress);
      if (downloadProgress == null) {
        break missingId;
      }

      missingId = "gifView";
      GifImageView gifView = rootView.findViewById(R.id.gif_view);
      if (gifView == null) {
        break missingId;
      }

      missingId = "iconForword";
      ImageView iconForword = rootView.findViewById(R.id.icon_forword);
      if (iconForword == null) {
        break missingId;
      }

      missingId = "ivView";
      ImageView ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      missingId = "zoomView";
      SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the type getRoot declares; arguments follow
      // constructor order, and two of them share the ImageView type, so swapping iconForword and
      // ivView would still compile.
      return new ItemPicturePreviewNewBinding((FrameLayout) rootView, downloadProgress, gifView,
          iconForword, ivView, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_circle_picture_display layout, whose root is a FrameLayout, to three typed child
 * views: a progress bar, a text view and a SubsamplingScaleImageView. The inflate overloads build
 * the tree and then call bind. bind may also be called directly on an existing tree. It finds each
 * child by id in a fixed order and either builds the binding or throws, naming the first view it
 * could not find.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.pelmerex.circleuikit.R;

public final class ItemCirclePictureDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemCirclePictureDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView tvPicNotExist,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.tvPicNotExist = tvPicNotExist;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; a non-null parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_circle_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePictureDisplayBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the field name of the view that
    // failed.
    missingId: {
      missingId = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(R.id.download_progress);
      if (downloadProgress == null) {
        break missingId;
      }

      missingId = "tvPicNotExist";
      TextView tvPicNotExist = rootView.findViewById(R.id.tv_pic_not_exist);
      if (tvPicNotExist == null) {
        break missingId;
      }

      missingId = "zoomView";
      SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ItemCirclePictureDisplayBinding((FrameLayout) rootView, downloadProgress,
          tvPicNotExist, zoomView);
    }
    // For example, a tree with download_progress but without tv_pic_not_exist stops at the second
    // check and reports "tvPicNotExist".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

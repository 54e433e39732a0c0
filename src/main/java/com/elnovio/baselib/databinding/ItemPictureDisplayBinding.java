/*
 * Wraps the item_picture_display layout in a holder with one final public field per child: a
 * FrameLayout root holding a ProgressBar, a TextView and a SubsamplingScaleImageView. Both inflate
 * overloads pass their result to bind, which resolves the children by id in a fixed order and
 * either returns the filled holder or throws. The holder never changes after construction, so a
 * different view tree needs a fresh bind.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;

public final class ItemPictureDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPictureDisplayBinding(@NonNull FrameLayout rootView,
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
  public static ItemPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from; use
    // the three-argument form when the view goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDisplayBinding bind(@NonNull View rootView) {
    String missingId;
    // The checks run in the order downloadProgress, tvPicNotExist, zoomView, and the first null
    // stops the search; if both the progress view and the zoom view are absent, the exception
    // names only downloadProgress.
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

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemPictureDisplayBinding((FrameLayout) rootView, downloadProgress, tvPicNotExist,
          zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

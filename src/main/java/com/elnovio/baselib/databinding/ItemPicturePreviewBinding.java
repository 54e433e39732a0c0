/*
 * Binds the item_picture_preview layout: a FrameLayout root with a download ProgressBar, a
 * GifImageView, an ImageView stored as iconForword, a TextView and a SubsamplingScaleImageView.
 * inflate creates the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * Each child is resolved once by id, and the fields stay fixed references for the life of the
 * holder, so callers reach these views through the fields and do not search again.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView iconForword;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull GifImageView gifView,
      @NonNull ImageView iconForword, @NonNull TextView tvPicNotExist,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.gifView = gifView;
    this.iconForword = iconForword;
    this.tvPicNotExist = tvPicNotExist;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. If attachToParent
    // is true, the parent must be non-null, and addView then places the root after its existing
    // children.
    View root = inflater.inflate(R.layout.item_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup writes its field name into missingId before searching, so the labeled block
    // exits with the name of the first view not found; for example, a tree lacking gif_view yields
    // "Missing required view with ID: gifView".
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

      // The root is cast to FrameLayout only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new ItemPicturePreviewBinding((FrameLayout) rootView, downloadProgress, gifView,
          iconForword, tvPicNotExist, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

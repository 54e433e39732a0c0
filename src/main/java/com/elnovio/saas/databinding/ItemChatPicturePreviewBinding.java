/*
 * Turns the item_chat_picture_preview layout into a typed view holder. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the progress bar, the text view and
 * the SubsamplingScaleImageView by ID and stores them with the FrameLayout root in final fields. A
 * holder is created only after every lookup succeeds, so callers that already have an inflated
 * view can skip inflate and call bind directly with the same guarantees.
 */
package com.elnovio.saas.databinding;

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
import com.elnovio.saas.R;

public final class ItemChatPicturePreviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type is FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemChatPicturePreviewBinding(@NonNull FrameLayout rootView,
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
  public static ItemChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent still supplies layout params, then adds the
    // view by hand. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPicturePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // The lookups run in field order. If tv_pic_not_exist is absent, the exception names
      // tvPicNotExist and zoom_view is never searched.
      id = R.id.download_progress;
      missingName = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_pic_not_exist;
      missingName = "tvPicNotExist";
      TextView tvPicNotExist = rootView.findViewById(id);
      if (tvPicNotExist == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      missingName = "zoomView";
      SubsamplingScaleImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ItemChatPicturePreviewBinding((FrameLayout) rootView, downloadProgress,
          tvPicNotExist, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

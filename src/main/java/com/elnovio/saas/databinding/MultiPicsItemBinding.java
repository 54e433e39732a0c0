/*
 * Maps the multi_pics_item layout to a holder with one RoundedImageView, two ImageViews and an
 * inner RelativeLayout, rooted in a RelativeLayout. Callers inflate or bind it, and bind refuses
 * to build a holder unless all four ids resolve under the given root. getRoot returns the root for
 * use in a parent or adapter.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

public final class MultiPicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlContent;

  private MultiPicsItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView img,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.img = img;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from adding the view itself. The manual addView below
    // runs only on request, and it fails when parent is null.
    View root = inflater.inflate(R.layout.multi_pics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPicsItemBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // missingId is reassigned before every search, so breaking out of the block leaves it naming
    // the first view that findViewById returned null for. For example, a missing iv_delete yields
    // a message ending in ivDelete, and iv_play and rl_content are never searched.
    missingId: {
      missingId = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. A root that is not a RelativeLayout raises
      // ClassCastException here.
      return new MultiPicsItemBinding((RelativeLayout) rootView, img, ivDelete, ivPlay, rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the multi_pics_item1 layout, exposing its RoundedImageView, two ImageViews and nested
 * RelativeLayout as final fields under a RelativeLayout root. Inflation and binding are split so
 * that an existing view can also be bound directly. In every case, bind checks each id in turn and
 * stops at the first one absent.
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

public final class MultiPicsItem1Binding implements ViewBinding {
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

  private MultiPicsItem1Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView img,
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
  public static MultiPicsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPicsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. It then adds the
    // view itself when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_pics_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPicsItem1Binding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw, with missingId already
    // holding that field's name. If only rl_content is missing, the first three views are found
    // and then dropped, and the message names rlContent.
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

      // The root cast happens only after every child exists, so a missing child is reported before
      // a wrong root type.
      return new MultiPicsItem1Binding((RelativeLayout) rootView, img, ivDelete, ivPlay, rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

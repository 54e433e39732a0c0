/*
 * Binds the multi_pics_item layout, whose RelativeLayout root holds a RoundedImageView, two
 * ImageViews and an inner RelativeLayout. inflate builds the layout and hands it to bind. bind
 * resolves the four children in order and either returns a binding with every field set or throws,
 * naming the first absent view.
 */
package com.elnovio.emergency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.emergency.R;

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
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlContent) {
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
    // attachToParent is never passed to the inflater; the root is added to parent only after
    // inflation. A null parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.multi_pics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPicsItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each step records the field name before its lookup, so only the first failure is reported.
    // For example, if iv_delete and iv_play are both missing, the message ends in ivDelete.
    missingId: {
      id = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      // rlContent is a child found by id and is distinct from the root. The root is cast to
      // RelativeLayout and throws ClassCastException if it is another type.
      return new MultiPicsItemBinding((RelativeLayout) rootView, img, ivDelete, ivPlay,
          rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

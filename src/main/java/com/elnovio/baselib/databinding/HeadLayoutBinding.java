/*
 * Holds typed references to the views of the head_layout resource: a FrameLayout root, a
 * RoundedImageView and a TextView. Callers either inflate the layout through one of the two
 * inflate methods or wrap a view tree they already have with bind. Both routes end in bind, which
 * looks up each child by id and builds a holder whose references never change.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;

public final class HeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final TextView tvHead;

  private HeadLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView imgHead,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, yet passing the parent still lets the inflater build the
    // root's layout params from it; attachment is done by hand below. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the first view not found;
    // with img_head present but tv_head absent, the message ends in tvHead.
    missingId: {
      missingId = "imgHead";
      RoundedImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      missingId = "tvHead";
      TextView tvHead = rootView.findViewById(R.id.tv_head);
      if (tvHead == null) {
        break missingId;
      }

      return new HeadLayoutBinding((FrameLayout) rootView, imgHead, tvHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

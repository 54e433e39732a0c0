/*
 * Binds the empty_carbill_list layout and exposes its two ExtendTextView children as final fields
 * under a LinearLayout root. Inflation goes through bind, which looks up no_feiyong and then
 * upload_feiyong, and never builds a partial binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class EmptyCarbillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendTextView noFeiyong;

  @NonNull
  public final ExtendTextView uploadFeiyong;

  private EmptyCarbillListBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendTextView noFeiyong, @NonNull ExtendTextView uploadFeiyong) {
    this.rootView = rootView;
    this.noFeiyong = noFeiyong;
    this.uploadFeiyong = uploadFeiyong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCarbillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCarbillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent's layout params but not attached, so the layout root
    // comes back. Adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_carbill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCarbillListBinding bind(@NonNull View rootView) {
    String missingId;
    // If no_feiyong is missing, upload_feiyong is never looked up and the message names noFeiyong.
    // The binding is created only when both views resolve.
    missingId: {
      ExtendTextView noFeiyong = rootView.findViewById(R.id.no_feiyong);
      if (noFeiyong == null) {
        missingId = "noFeiyong";
        break missingId;
      }

      ExtendTextView uploadFeiyong = rootView.findViewById(R.id.upload_feiyong);
      if (uploadFeiyong == null) {
        missingId = "uploadFeiyong";
        break missingId;
      }

      return new EmptyCarbillListBinding((LinearLayout) rootView, noFeiyong, uploadFeiyong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

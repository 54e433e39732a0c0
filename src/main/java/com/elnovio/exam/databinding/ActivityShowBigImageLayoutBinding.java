/*
 * Holds typed references to the button and image view of the activity_show_big_image_layout
 * resource. Inflation sends the root to bind, which requires both children. If either is missing,
 * bind throws, naming the first missing one, before any binding is built.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

public final class ActivityShowBigImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final ImageView iv;

  private ActivityShowBigImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModify, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here, and addView does the attaching. A null
    // parent with attachToParent set to true therefore throws.
    View root = inflater.inflate(R.layout.activity_show_big_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBigImageLayoutBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // If btnModify is found but R.id.iv is absent, the break leaves missingName as iv, giving
    // "Missing required view with ID: iv".
    missingId: {
      missingName = "btnModify";
      Button btnModify = rootView.findViewById(R.id.btn_modify);
      if (btnModify == null) {
        break missingId;
      }

      missingName = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ActivityShowBigImageLayoutBinding((LinearLayout) rootView, btnModify, iv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

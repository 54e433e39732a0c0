/*
 * Gives typed access to the activity_all_driver_waybill layout, whose only required child is a
 * title container under a root LinearLayout. inflate builds the tree and passes it to bind. bind
 * returns a binding when the container is found and otherwise throws a NullPointerException naming
 * "titleContainer".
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

public final class ActivityAllDriverWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAllDriverWaybillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDriverWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDriverWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_all_driver_waybill, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDriverWaybillBinding bind(@NonNull View rootView) {
    String missingId;
    // Only one lookup runs, so a break here always names "titleContainer".
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAllDriverWaybillBinding((LinearLayout) rootView, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

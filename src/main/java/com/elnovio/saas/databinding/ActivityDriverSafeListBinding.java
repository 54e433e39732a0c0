/*
 * Gives typed access to the activity_driver_safe_list resource, binding only the root and a title
 * LinearLayout at R.id.title_container. Either inflate overload inflates the tree and calls bind.
 * bind throws NullPointerException if that ID is missing, and otherwise returns a binding around
 * the root cast to LinearLayout.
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

public final class ActivityDriverSafeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityDriverSafeListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDriverSafeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverSafeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a given parent supplies layout params, and the add is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_driver_safe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverSafeListBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the field name is passed to the message as a
    // literal.
    LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
    if (titleContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleContainer"));
    }

    return new ActivityDriverSafeListBinding((LinearLayout) rootView, titleContainer);
  }
}

/*
 * Gives typed access to the activity_driver_history_waybill resource, whose only bound child is a
 * title LinearLayout found by R.id.title_container. inflate builds the tree and hands it to bind.
 * bind throws NullPointerException when that ID is absent, and otherwise wraps the root, cast to
 * LinearLayout, together with the container.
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

public final class ActivityDriverHistoryWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityDriverHistoryWaybillBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDriverHistoryWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverHistoryWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_history_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverHistoryWaybillBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the missing name is passed as a literal,
    // giving "Missing required view with ID: titleContainer".
    LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
    if (titleContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleContainer"));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ActivityDriverHistoryWaybillBinding((LinearLayout) rootView, titleContainer);
  }
}

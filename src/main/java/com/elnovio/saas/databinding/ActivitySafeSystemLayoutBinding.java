/*
 * Binds the safe-system layout, which has one required child, a LinearLayout title container. bind
 * looks it up by id and throws a NullPointerException naming it if it is absent, so any binding
 * returned has it non-null.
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

public final class ActivitySafeSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivitySafeSystemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySafeSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_safe_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSystemLayoutBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself before its descendants, so a root carrying id
    // title_container would be returned as titleContainer.
    LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
    if (titleContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleContainer"));
    }

    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivitySafeSystemLayoutBinding((LinearLayout) rootView, titleContainer);
  }
}

/*
 * Binds the location-map layout, exposing its map view, an inner LinearLayout and the title
 * container as fields checked once at bind time. inflate creates the root and defers to bind. bind
 * verifies the three children in order and wraps them together with the LinearLayout root.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityLocationMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.rootLayout = rootLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned from inflate itself rather than from parent, so bind searches from the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "bmapView";
      // The map view is looked up like any other child; this class only stores the reference and
      // forwards no lifecycle calls to it.
      MapView bmapView = rootView.findViewById(R.id.bmapView);
      if (bmapView == null) {
        break missingId;
      }

      missingId = "rootLayout";
      // findViewById also checks the view it is called on, so if the root element itself carries
      // root_layout, this field and rootView refer to the same object.
      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException, not the missing-view exception, when
      // the root is another type.
      return new ActivityLocationMapBinding((LinearLayout) rootView, bmapView, rootLayout,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

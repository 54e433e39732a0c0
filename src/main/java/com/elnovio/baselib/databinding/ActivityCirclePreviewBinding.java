/*
 * Binds the activity_circle_preview layout, a LinearLayout root with a SurfaceView and a title
 * container, to typed non-null fields. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, then delegate to bind. bind resolves the views in field order
 * and either returns a complete binding or throws naming the first absent one.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityCirclePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCirclePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surface, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.surface = surface;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirclePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root; it is attached
    // afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclePreviewBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Example: if the surface view is present but title_container is missing, the break sets
    // missingId to "titleContainer" and the throw below reports that name.
    missingId: {
      SurfaceView surface = rootView.findViewById(R.id.surface);
      if (surface == null) {
        missingId = "surface";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityCirclePreviewBinding((LinearLayout) rootView, surface, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the face_grid_layout layout, whose top view is a GridView, and exposes the GridView found
 * by the grid_face ID. inflate creates the view unattached and passes it to bind, which looks up
 * that ID and casts the root.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FaceGridLayoutBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridFace;

  private FaceGridLayoutBinding(@NonNull GridView rootView, @NonNull GridView gridFace) {
    this.rootView = rootView;
    this.gridFace = gridFace;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent. When attachToParent is
    // true, parent must not be null for addView.
    View root = inflater.inflate(R.layout.face_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGridLayoutBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on, so if the root itself carries grid_face,
    // gridFace and rootView refer to the same GridView.
    GridView gridFace = rootView.findViewById(R.id.grid_face);
    if (gridFace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("gridFace"));
    }

    return new FaceGridLayoutBinding((GridView) rootView, gridFace);
  }
}

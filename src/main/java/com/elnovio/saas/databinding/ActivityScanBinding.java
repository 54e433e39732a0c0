/*
 * Binds the scan screen's layout to typed fields. inflate builds the view tree from activity_scan
 * and passes its root to bind. bind looks up the paper rectangle, the shut image and the surface
 * by id, then stores them with the root. Callers either inflate a fresh tree or bind one already
 * inflated, and the fields never change after that.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.scan.view.PaperRectangle;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView shut;

  @NonNull
  public final SurfaceView surface;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull PaperRectangle paperRect,
      @NonNull ImageView shut, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.paperRect = paperRect;
    this.shut = shut;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.paper_rect;
      missingId = "paperRect";
      PaperRectangle paperRect = rootView.findViewById(id);
      if (paperRect == null) {
        break missingId;
      }

      id = R.id.shut;
      missingId = "shut";
      ImageView shut = rootView.findViewById(id);
      if (shut == null) {
        break missingId;
      }

      // This id is read from com.elnovio.exam.R, not from this module's R.
      id = com.elnovio.exam.R.id.surface;
      missingId = "surface";
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast needs a RelativeLayout root;
      // any other root throws a ClassCastException, not the missing-view error.
      return new ActivityScanBinding((RelativeLayout) rootView, paperRect, shut, surface);
    }
    // Reached only through a break. Lookups run in field order, so if both shut and surface are
    // absent the message ends in "shut".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

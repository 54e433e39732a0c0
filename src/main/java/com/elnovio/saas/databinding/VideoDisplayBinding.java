/*
 * Binds the video_display layout, a LinearLayout root around one SurfaceView. inflate creates the
 * tree, and bind looks up the surface by ID, failing with a NullPointerException when it is
 * absent.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class VideoDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView videoDisplaySurfaceview;

  private VideoDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView videoDisplaySurfaceview) {
    this.rootView = rootView;
    this.videoDisplaySurfaceview = videoDisplaySurfaceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it with
   * addView after inflation instead of by the inflater.
   */
  @NonNull
  public static VideoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDisplayBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the only message this block can produce is "Missing required view with
    // ID: videoDisplaySurfaceview".
    missingId: {
      missingId = "videoDisplaySurfaceview";
      SurfaceView videoDisplaySurfaceview = rootView.findViewById(R.id.video_display_surfaceview);
      if (videoDisplaySurfaceview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException here.
      return new VideoDisplayBinding((LinearLayout) rootView, videoDisplaySurfaceview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

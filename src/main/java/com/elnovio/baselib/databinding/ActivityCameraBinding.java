/*
 * Binds the activity_camera layout, a LinearLayout root holding one JCameraView, to typed fields.
 * The inflate overloads inflate the layout detached, attach it to the parent only when asked, and
 * pass the root to bind. bind requires a view with the jcameraview id and throws
 * NullPointerException naming it when that view is absent.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.takepic.JCameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCameraView jcameraview;

  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the root is what gets bound;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // findViewById checks the root and all its descendants, so the camera view may sit at any
    // depth of the layout.
    JCameraView jcameraview = rootView.findViewById(R.id.jcameraview);
    if (jcameraview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("jcameraview"));
    }
    // The cast throws ClassCastException when the given root is not a LinearLayout.
    return new ActivityCameraBinding((LinearLayout) rootView, jcameraview);
  }
}

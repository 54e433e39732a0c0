/*
 * Wraps the camera_view layout, whose FrameLayout root holds a CaptureLayout, a FoucsView, two
 * ImageViews and a VideoView. The inflate overloads create the tree from that layout and then call
 * bind. bind finds the five children by ID in a fixed order and keeps them in final fields, and it
 * can also wrap a tree that was already inflated. Callers read the children through the fields and
 * the typed root through getRoot.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.takepic.CaptureLayout;
import com.elnovio.baselib.media.image.takepic.FoucsView;

public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final VideoView videoPreview;

  private CameraViewBinding(@NonNull FrameLayout rootView, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imagePhoto, @NonNull ImageView imageSwitch,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build matching layout
    // parameters and still returns the new root, which bind needs; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.camera_view, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "captureLayout";
      CaptureLayout captureLayout = rootView.findViewById(R.id.capture_layout);
      if (captureLayout == null) {
        break missingId;
      }

      missingId = "fouceView";
      FoucsView fouceView = rootView.findViewById(R.id.fouce_view);
      if (fouceView == null) {
        break missingId;
      }

      missingId = "imagePhoto";
      ImageView imagePhoto = rootView.findViewById(R.id.image_photo);
      if (imagePhoto == null) {
        break missingId;
      }

      missingId = "imageSwitch";
      ImageView imageSwitch = rootView.findViewById(R.id.image_switch);
      if (imageSwitch == null) {
        break missingId;
      }

      missingId = "videoPreview";
      VideoView videoPreview = rootView.findViewById(R.id.video_preview);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null. If imageSwitch were absent,
      // control would jump past here and throw with "Missing required view with ID: imageSwitch",
      // naming the field rather than the image_switch resource, and videoPreview would not be
      // looked up at all.
      return new CameraViewBinding((FrameLayout) rootView, captureLayout, fouceView, imagePhoto,
          imageSwitch, videoPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

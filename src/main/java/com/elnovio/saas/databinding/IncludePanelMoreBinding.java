/*
 * Wraps the include_panel_more layout, whose root must be a LinearLayout, and holds eight of its
 * child views, each looked up once by id and exposed as a final field. Callers get an instance
 * from inflate, which builds the view tree and passes it to bind, or by calling bind on a tree
 * that already exists. bind is the only path to the private constructor, so every field of a
 * returned instance is non-null. The instance keeps no other state and nothing changes after
 * construction.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

/**
 * A view binding class for the layout {@code R.layout.include_panel_more} that provides type-safe
 * access to views within the layout XML file.
 */
public final class IncludePanelMoreBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the other fields were all found under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioCallLayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout sendFileLayout;

  @NonNull
  public final LinearLayout videoCallLayout;

  /**
   * Private so that instances come only from bind, after it has checked each lookup result for
   * null.
   */
  private IncludePanelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioCallLayout, @NonNull LinearLayout cameraLayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout photoLayout,
      @NonNull LinearLayout sendFileLayout, @NonNull LinearLayout videoCallLayout) {
    this.rootView = rootView;
    this.audioCallLayout = audioCallLayout;
    this.cameraLayout = cameraLayout;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.locationLayout = locationLayout;
    this.photoLayout = photoLayout;
    this.sendFileLayout = sendFileLayout;
    this.videoCallLayout = videoCallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, and false keeps root as
    // the layout's own top view rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.include_panel_more, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is set to a field name before each lookup, so a break out of this labelled block
    // leaves it naming exactly the view that was not found. For example, a tree that has
    // audio_call_layout but no camera_layout ends with the message "Missing required view with ID:
    // cameraLayout".
    missingId: {
      missingId = "audioCallLayout";
      // findViewById matches the root itself or any descendant. If the view with this id is not a
      // LinearLayout, the cast throws ClassCastException instead of reporting the view as missing.
      LinearLayout audioCallLayout = (LinearLayout) rootView.findViewById(R.id.audio_call_layout);
      if (audioCallLayout == null) {
        break missingId;
      }

      missingId = "cameraLayout";
      LinearLayout cameraLayout = (LinearLayout) rootView.findViewById(R.id.camera_layout);
      if (cameraLayout == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "locationLayout";
      LinearLayout locationLayout = (LinearLayout) rootView.findViewById(R.id.location_layout);
      if (locationLayout == null) {
        break missingId;
      }

      missingId = "photoLayout";
      LinearLayout photoLayout = (LinearLayout) rootView.findViewById(R.id.photo_layout);
      if (photoLayout == null) {
        break missingId;
      }

      missingId = "sendFileLayout";
      LinearLayout sendFileLayout = (LinearLayout) rootView.findViewById(R.id.send_file_layout);
      if (sendFileLayout == null) {
        break missingId;
      }

      missingId = "videoCallLayout";
      LinearLayout videoCallLayout = (LinearLayout) rootView.findViewById(R.id.video_call_layout);
      if (videoCallLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new IncludePanelMoreBinding((LinearLayout) rootView, audioCallLayout, cameraLayout,
          imageView, imageView3, locationLayout, photoLayout, sendFileLayout, videoCallLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

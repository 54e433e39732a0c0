/*
 * Gives typed access to the two views in the activity_group_call layout: a FrameLayout content
 * area and a RecyclerView. inflate builds the tree and hands the root to bind. bind resolves each
 * view by id in field order and returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the first absent field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityGroupCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvGroupVideo;

  private ActivityGroupCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvGroupVideo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvGroupVideo = rvGroupVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the code below decide when the root joins the parent, while
    // the parent, when non-null, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_group_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "rvGroupVideo";
      RecyclerView rvGroupVideo = rootView.findViewById(R.id.rv_group_video);
      if (rvGroupVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails with
      // ClassCastException, even when both children were found.
      return new ActivityGroupCallBinding((RelativeLayout) rootView, flContent, rvGroupVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the media_stats resource to a LinearLayout child and four TextViews under a LinearLayout
 * root. The inflate overloads create the tree and hand it to bind. bind finds the five children in
 * a fixed order and returns an instance only when all are present. A missing child ends the search
 * with a NullPointerException naming its field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class MediaStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMediaStats;

  @NonNull
  public final TextView tvArxStats;

  @NonNull
  public final TextView tvAtxStats;

  @NonNull
  public final TextView tvVrxStats;

  @NonNull
  public final TextView tvVtxStats;

  private MediaStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMediaStats,
      @NonNull TextView tvArxStats, @NonNull TextView tvAtxStats, @NonNull TextView tvVrxStats,
      @NonNull TextView tvVtxStats) {
    this.rootView = rootView;
    this.clMediaStats = clMediaStats;
    this.tvArxStats = tvArxStats;
    this.tvAtxStats = tvAtxStats;
    this.tvVrxStats = tvVrxStats;
    this.tvVtxStats = tvVtxStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root's layout attributes from XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does that afterwards, and it fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.media_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaStatsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // A null rootView fails at the first findViewById with a plain NullPointerException, not with
    // the message below.
    missingId: {
      missingId = "clMediaStats";
      // Like every lookup here, this searches the root itself as well as its descendants, and
      // returns the first view found with that ID.
      LinearLayout clMediaStats = rootView.findViewById(R.id.cl_media_stats);
      if (clMediaStats == null) {
        break missingId;
      }

      missingId = "tvArxStats";
      TextView tvArxStats = rootView.findViewById(R.id.tv_arx_stats);
      if (tvArxStats == null) {
        break missingId;
      }

      missingId = "tvAtxStats";
      TextView tvAtxStats = rootView.findViewById(R.id.tv_atx_stats);
      if (tvAtxStats == null) {
        break missingId;
      }

      missingId = "tvVrxStats";
      TextView tvVrxStats = rootView.findViewById(R.id.tv_vrx_stats);
      if (tvVrxStats == null) {
        break missingId;
      }

      missingId = "tvVtxStats";
      TextView tvVtxStats = rootView.findViewById(R.id.tv_vtx_stats);
      if (tvVtxStats == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MediaStatsBinding((LinearLayout) rootView, clMediaStats, tvArxStats, tvAtxStats,
          tvVrxStats, tvVtxStats);
    }
    // For example, if every stats TextView exists but tv_vtx_stats does not, the message ends in
    // "tvVtxStats".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

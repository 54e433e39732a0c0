/*
 * Wraps the alert_float_video_layout layout, giving typed access to its LinearLayout root and
 * three required children, two preview containers and a text view. inflate expands the layout and
 * hands its root to bind. bind checks the children in order and throws naming the first one
 * absent; otherwise it builds the binding through the private constructor.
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

public final class AlertFloatVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final LinearLayout smallSizePreview2;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Private; bind is the only caller and guarantees that all three views are non-null.
   */
  private AlertFloatVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smallSizePreview, @NonNull LinearLayout smallSizePreview2,
      @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreview2 = smallSizePreview2;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment is done separately,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.alert_float_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // For example, a tree with small_size_preview but without small_size_preview2 breaks at the
    // second check and reports "smallSizePreview2".
    missingId: {
      missingId = "smallSizePreview";
      LinearLayout smallSizePreview = rootView.findViewById(R.id.small_size_preview);
      if (smallSizePreview == null) {
        break missingId;
      }

      missingId = "smallSizePreview2";
      LinearLayout smallSizePreview2 = rootView.findViewById(R.id.small_size_preview2);
      if (smallSizePreview2 == null) {
        break missingId;
      }

      missingId = "tvAudioTime";
      TextView tvAudioTime = rootView.findViewById(R.id.tv_audio_time);
      if (tvAudioTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even after all lookups
      // succeed.
      return new AlertFloatVideoLayoutBinding((LinearLayout) rootView, smallSizePreview,
          smallSizePreview2, tvAudioTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

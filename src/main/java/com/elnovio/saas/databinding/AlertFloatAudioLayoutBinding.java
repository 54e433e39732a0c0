/*
 * Wraps the alert_float_audio_layout layout, exposing its LinearLayout root plus two required
 * children as final fields. inflate expands the layout and delegates to bind, which throws if
 * either child is missing and otherwise builds the instance.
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

public final class AlertFloatAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Only bind constructs this, after both lookups succeed.
   */
  private AlertFloatAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smallSizePreview, @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.smallSizePreview = smallSizePreview;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFloatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFloatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; the root is attached below only
    // when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_float_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFloatAudioLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // small_size_preview is checked first, so if both ids are absent the message names
    // "smallSizePreview".
    missingId: {
      missingId = "smallSizePreview";
      LinearLayout smallSizePreview = rootView.findViewById(R.id.small_size_preview);
      if (smallSizePreview == null) {
        break missingId;
      }

      missingId = "tvAudioTime";
      TextView tvAudioTime = rootView.findViewById(R.id.tv_audio_time);
      if (tvAudioTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlertFloatAudioLayoutBinding((LinearLayout) rootView, smallSizePreview,
          tvAudioTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

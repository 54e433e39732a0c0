/*
 * Holds the record button and time label of include_audio_touch_layout_green under a LinearLayout
 * root. inflate builds the view tree and bind resolves both children, throwing with the missing
 * field's name if either is absent.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class IncludeAudioTouchLayoutGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view with id ibtn_audio_record must be an ImageButton or a
   * subclass; the assignment in bind casts it.
   */
  @NonNull
  public final ImageButton ibtnAudioRecord;

  @NonNull
  public final TextView tvTime;

  private IncludeAudioTouchLayoutGreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnAudioRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibtnAudioRecord = ibtnAudioRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_audio_touch_layout_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioTouchLayoutGreenBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // findViewById searches the whole subtree below the root, not just direct children, so these
      // views may be nested at any depth.
      ImageButton ibtnAudioRecord = rootView.findViewById(R.id.ibtn_audio_record);
      if (ibtnAudioRecord == null) {
        id = "ibtnAudioRecord";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = "tvTime";
        break missingId;
      }

      return new IncludeAudioTouchLayoutGreenBinding((LinearLayout) rootView, ibtnAudioRecord,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

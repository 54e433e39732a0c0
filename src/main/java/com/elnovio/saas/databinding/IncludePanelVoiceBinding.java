/*
 * Wraps the include_panel_voice layout, whose root must be a LinearLayout, and exposes a record
 * ImageButton and a TextView that are looked up once by id. bind is the only route to the private
 * constructor, so both fields are non-null in any returned instance.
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

public final class IncludePanelVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnAudioRecord;

  @NonNull
  public final TextView tvTime;

  private IncludePanelVoiceBinding(@NonNull LinearLayout rootView,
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
  public static IncludePanelVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_panel_voice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Lookups run in field order, so when both views are absent the message names
      // ibtnAudioRecord, the first one checked.
      missingId = "ibtnAudioRecord";
      ImageButton ibtnAudioRecord = (ImageButton) rootView.findViewById(R.id.ibtn_audio_record);
      if (ibtnAudioRecord == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout, even after both
      // children were found.
      return new IncludePanelVoiceBinding((LinearLayout) rootView, ibtnAudioRecord, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

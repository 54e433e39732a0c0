/*
 * Binds include_audio_record_panel and exposes its delete icon, indicator and volume containers,
 * four volume level images and a cancel label as final fields. Construction goes through bind,
 * which checks all eight children in order; inflate simply creates the tree first. The root must
 * be a LinearLayout because bind casts it, and getRoot returns that same instance.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class IncludeAudioRecordPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordDel;

  @NonNull
  public final LinearLayout recordIndicator;

  /**
   * recordVolume is a container view, while recordVolume1 through recordVolume4 are separate
   * ImageViews found by their own ids from the root, not read from this container.
   */
  @NonNull
  public final LinearLayout recordVolume;

  @NonNull
  public final ImageView recordVolume1;

  @NonNull
  public final ImageView recordVolume2;

  @NonNull
  public final ImageView recordVolume3;

  @NonNull
  public final ImageView recordVolume4;

  @NonNull
  public final TextView txtCacel;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked.
   */
  private IncludeAudioRecordPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recordDel, @NonNull LinearLayout recordIndicator,
      @NonNull LinearLayout recordVolume, @NonNull ImageView recordVolume1,
      @NonNull ImageView recordVolume2, @NonNull ImageView recordVolume3,
      @NonNull ImageView recordVolume4, @NonNull TextView txtCacel) {
    this.rootView = rootView;
    this.recordDel = recordDel;
    this.recordIndicator = recordIndicator;
    this.recordVolume = recordVolume;
    this.recordVolume1 = recordVolume1;
    this.recordVolume2 = recordVolume2;
    this.recordVolume3 = recordVolume3;
    this.recordVolume4 = recordVolume4;
    this.txtCacel = txtCacel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the panel root itself instead of the
    // parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.include_audio_record_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioRecordPanelBinding bind(@NonNull View rootView) {
    String id;
    // Eight lookups share one failure exit, and the first null among them sets id; for example, a
    // missing record_volume3 after three successes yields "Missing required view with ID:
    // recordVolume3".
    missingId: {
      ImageView recordDel = rootView.findViewById(R.id.record_del);
      if (recordDel == null) {
        id = "recordDel";
        break missingId;
      }

      LinearLayout recordIndicator = rootView.findViewById(R.id.record_indicator);
      if (recordIndicator == null) {
        id = "recordIndicator";
        break missingId;
      }

      LinearLayout recordVolume = rootView.findViewById(R.id.record_volume);
      if (recordVolume == null) {
        id = "recordVolume";
        break missingId;
      }

      ImageView recordVolume1 = rootView.findViewById(R.id.record_volume1);
      if (recordVolume1 == null) {
        id = "recordVolume1";
        break missingId;
      }

      ImageView recordVolume2 = rootView.findViewById(R.id.record_volume2);
      if (recordVolume2 == null) {
        id = "recordVolume2";
        break missingId;
      }

      ImageView recordVolume3 = rootView.findViewById(R.id.record_volume3);
      if (recordVolume3 == null) {
        id = "recordVolume3";
        break missingId;
      }

      ImageView recordVolume4 = rootView.findViewById(R.id.record_volume4);
      if (recordVolume4 == null) {
        id = "recordVolume4";
        break missingId;
      }

      TextView txtCacel = rootView.findViewById(R.id.txt_cacel);
      if (txtCacel == null) {
        id = "txtCacel";
        break missingId;
      }

      // The argument order must match the constructor's parameter list, since several neighbours
      // share the ImageView or LinearLayout type and a swap would still compile.
      return new IncludeAudioRecordPanelBinding((LinearLayout) rootView, recordDel,
          recordIndicator, recordVolume, recordVolume1, recordVolume2, recordVolume3, recordVolume4,
          txtCacel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

/*
 * Holds typed references to the views of the activity_audio_record layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent afterwards if asked, and pass the root to bind. bind looks up each view by id and
 * builds the instance. Every field is final and non-null once built, because bind throws instead
 * of returning a partial binding.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ActivityAudioRecordBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is typed as LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordPanel;

  @NonNull
  public final ImageView recordShow;

  @NonNull
  public final ImageView recordStart;

  @NonNull
  public final ImageView recordStop;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTime;

  private ActivityAudioRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordPanel, @NonNull ImageView recordShow,
      @NonNull ImageView recordStart, @NonNull ImageView recordStop,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recordPanel = recordPanel;
    this.recordShow = recordShow;
    this.recordStart = recordStart;
    this.recordStop = recordStop;
    this.titleContainer = titleContainer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the value returned by inflate is
    // always the layout root and never the parent; attachToParent true requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Labeled block: each failed lookup records its field name and breaks out to the throw, and a
    // full pass returns the binding. Example: if record_show is absent, missingId is "recordShow"
    // and the message reads "Missing required view with ID: recordShow".
    missingId: {
      LinearLayout recordPanel = rootView.findViewById(R.id.record_panel);
      if (recordPanel == null) {
        missingId = "recordPanel";
        break missingId;
      }

      ImageView recordShow = rootView.findViewById(R.id.record_show);
      if (recordShow == null) {
        missingId = "recordShow";
        break missingId;
      }

      ImageView recordStart = rootView.findViewById(R.id.record_start);
      if (recordStart == null) {
        missingId = "recordStart";
        break missingId;
      }

      ImageView recordStop = rootView.findViewById(R.id.record_stop);
      if (recordStop == null) {
        missingId = "recordStop";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityAudioRecordBinding((LinearLayout) rootView, recordPanel, recordShow,
          recordStart, recordStop, titleContainer, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

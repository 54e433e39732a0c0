/*
 * Binds the hour, minute and second text views of the time_count_down_layout layout to typed
 * fields, with a LinearLayout root. A caller either inflates the layout through one of the inflate
 * overloads or binds an existing view directly. In both cases bind finds the three views by ID in
 * hour, minute, second order. It throws for the first missing view and otherwise returns a binding
 * that keeps all three.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class TimeCountDownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  private TimeCountDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull TextView tvCountDownSecond) {
    this.rootView = rootView;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand means bind always sees the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.time_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCountDownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      // If the hour view is absent, the minute and second views are never looked up, and
      // "tvCountDownHour" is reported.
      TextView tvCountDownHour = rootView.findViewById(R.id.tv_count_down_hour);
      if (tvCountDownHour == null) {
        missingId = "tvCountDownHour";
        break missingId;
      }
      TextView tvCountDownMinute = rootView.findViewById(R.id.tv_count_down_minute);
      if (tvCountDownMinute == null) {
        missingId = "tvCountDownMinute";
        break missingId;
      }
      TextView tvCountDownSecond = rootView.findViewById(R.id.tv_count_down_second);
      if (tvCountDownSecond == null) {
        missingId = "tvCountDownSecond";
        break missingId;
      }
      // The root cast and the three non-null references together let every public field be relied
      // on without null checks.
      return new TimeCountDownLayoutBinding((LinearLayout) rootView, tvCountDownHour,
          tvCountDownMinute, tvCountDownSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

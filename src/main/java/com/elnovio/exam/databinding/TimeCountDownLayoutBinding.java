/*
 * Wraps time_count_down_layout, giving typed access to its hour, minute and second TextViews,
 * which fit the three TextView parameters of the TimerCountDown constructor. inflate builds the
 * view tree and passes it to bind, or a caller binds an existing tree. bind resolves the three ids
 * in hour, minute, second order and throws on the first missing one, so no field of an instance is
 * null.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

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
    // The single-argument form inflates without a parent and without attaching, so the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens in the next step so that bind
    // receives the layout root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.time_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCountDownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Any failed lookup breaks to the throw below with missingId still holding that view's name.
    // Only when all three views are found does the return inside run, and its cast requires the
    // root to be a LinearLayout.
    missingId: {
      missingId = "tvCountDownHour";
      TextView tvCountDownHour = rootView.findViewById(R.id.tv_count_down_hour);
      if (tvCountDownHour == null) {
        break missingId;
      }

      missingId = "tvCountDownMinute";
      TextView tvCountDownMinute = rootView.findViewById(R.id.tv_count_down_minute);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      missingId = "tvCountDownSecond";
      TextView tvCountDownSecond = rootView.findViewById(R.id.tv_count_down_second);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      return new TimeCountDownLayoutBinding((LinearLayout) rootView, tvCountDownHour,
          tvCountDownMinute, tvCountDownSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_miui10 tree: a LinearLayout root with a Miui10Calendar and three TextViews,
 * all looked up by ID and all required. Creating the binding through inflate or bind either
 * returns an object with all four child fields set or throws before any object exists.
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
import com.necer.calendar.Miui10Calendar;

public final class ActivityMiui10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  private ActivityMiui10Binding(@NonNull LinearLayout rootView,
      @NonNull Miui10Calendar miui10Calendar, @NonNull TextView tvData, @NonNull TextView tvDesc,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.miui10Calendar = miui10Calendar;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiui10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiui10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attaching is requested, addView does it afterwards, so
    // the returned view stays the activity_miui10 root.
    View root = inflater.inflate(R.layout.activity_miui10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiui10Binding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and missingId is updated just before each one so that a failure
    // reports the name being searched.
    missingId: {
      missingId = "miui10Calendar";
      // findViewById assigns to the declared type, so a view with this ID but of another class
      // throws ClassCastException rather than being treated as missing.
      Miui10Calendar miui10Calendar = rootView.findViewById(R.id.miui10Calendar);
      if (miui10Calendar == null) {
        break missingId;
      }

      missingId = "tvData";
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvResult";
      TextView tvResult = rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityMiui10Binding((LinearLayout) rootView, miui10Calendar, tvData, tvDesc,
          tvResult);
    }
    // With tv_desc absent, for instance, the calendar and tvData are found, the third check breaks
    // out, and the message ends in "tvDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

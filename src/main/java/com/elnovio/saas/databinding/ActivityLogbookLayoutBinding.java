/*
 * Wraps the logbook layout: under a RelativeLayout root it exposes a location text, a
 * Miui10Calendar, a WeekBar, a list, a NestedScrollView, a date text and the title container.
 * Construction goes inflate, then bind, then the private constructor. bind is the only place that
 * performs lookups and requires all seven views to exist. The result is a set of final references
 * tied to one inflated tree; inflating again yields a separate binding with its own views.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;

public final class ActivityLogbookLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final WeekBar weekbar;

  /**
   * The root and seven views are stored in the same order bind passes them, which is also the
   * field declaration order.
   */
  private ActivityLogbookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView location, @NonNull Miui10Calendar miui10Calendar,
      @NonNull RecyclerView rv, @NonNull NestedScrollView scrollview,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvData,
      @NonNull WeekBar weekbar) {
    this.rootView = rootView;
    this.location = location;
    this.miui10Calendar = miui10Calendar;
    this.rv = rv;
    this.scrollview = scrollview;
    this.titleContainer = titleContainer;
    this.tvData = tvData;
    this.weekbar = weekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equivalent to passing a null parent and false, for a root with no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logbook_layout, parent, false);
    if (attachToParent) {
      // Adding only after inflation means bind always works on the layout's own root, whichever
      // form the caller used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Checks stop at the first null: if miui10Calendar is missing, the remaining five lookups are
    // skipped and the exception names miui10Calendar.
    missingId: {
      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "miui10Calendar";
      // The generic findViewById result is assigned straight to the calendar type, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // message.
      Miui10Calendar miui10Calendar = rootView.findViewById(R.id.miui10Calendar);
      if (miui10Calendar == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "scrollview";
      NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvData";
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      missingId = "weekbar";
      WeekBar weekbar = rootView.findViewById(R.id.weekbar);
      if (weekbar == null) {
        break missingId;
      }

      // All seven references are non-null at this point, matching the @NonNull fields.
      return new ActivityLogbookLayoutBinding((RelativeLayout) rootView, location, miui10Calendar,
          rv, scrollview, titleContainer, tvData, weekbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of activity_trip_layout, rooted in a RelativeLayout, as final fields: a
 * MapView, a Miui10Calendar with its WeekBar, three TextViews and a title container. inflate
 * produces the root view and delegates to bind, which performs seven lookups in field order and
 * hands every result to the private constructor. If any lookup returns null, bind throws before a
 * binding exists, so callers get either all seven views or none.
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
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;
import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;

public final class ActivityTripLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView chu;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final TextView shou;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final WeekBar weekbar;

  private ActivityTripLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView chu, @NonNull Miui10Calendar miui10Calendar, @NonNull TextView shou,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvData, @NonNull WeekBar weekbar) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.chu = chu;
    this.miui10Calendar = miui10Calendar;
    this.shou = shou;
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
  public static ActivityTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is only added to it by the
    // branch below.
    View root = inflater.inflate(R.layout.activity_trip_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and is named in the exception.
    int id;
    String idName;
    missingId: {
      // Each id is searched under rootView, including rootView itself, so every id must exist in
      // the hierarchy being bound, not elsewhere in the window.
      id = R.id.bmapView;
      idName = "bmapView";
      // findViewById is generic, so if the view with this id is not a MapView the assignment
      // throws ClassCastException rather than yielding null.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.chu;
      idName = "chu";
      TextView chu = rootView.findViewById(id);
      if (chu == null) {
        break missingId;
      }

      id = R.id.miui10Calendar;
      idName = "miui10Calendar";
      Miui10Calendar miui10Calendar = rootView.findViewById(id);
      if (miui10Calendar == null) {
        break missingId;
      }

      id = R.id.shou;
      idName = "shou";
      TextView shou = rootView.findViewById(id);
      if (shou == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The field name tvData differs from the resource id tv_data. idName carries the field name,
      // so a missing view is reported as tvData.
      id = R.id.tv_data;
      idName = "tvData";
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.weekbar;
      idName = "weekbar";
      WeekBar weekbar = rootView.findViewById(id);
      if (weekbar == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast then requires the root to
      // be a RelativeLayout.
      return new ActivityTripLayoutBinding((RelativeLayout) rootView, bmapView, chu, miui10Calendar,
          shou, titleContainer, tvData, weekbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}

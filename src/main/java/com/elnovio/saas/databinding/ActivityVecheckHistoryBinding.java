/*
 * Gives typed access to the views of the activity_vecheck_history layout. Both inflate overloads
 * end in bind, which looks up seven required child views by id in a fixed order and passes them,
 * with the root, to the private constructor. The first lookup that returns null stops the search
 * and throws a NullPointerException naming that view, so a binding object only exists when every
 * view was found. The fields are final, so each binding holds the views of exactly one inflated
 * tree.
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
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;

public final class ActivityVecheckHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewVecheck;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final WeekBar weekbar;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private ActivityVecheckHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewVecheck, @NonNull Miui10Calendar miui10Calendar,
      @NonNull SlidingTabLayout tabLayout, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvData, @NonNull ViewPager viewpager, @NonNull WeekBar weekbar) {
    this.rootView = rootView;
    this.llNewVecheck = llNewVecheck;
    this.miui10Calendar = miui10Calendar;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.tvData = tvData;
    this.viewpager = viewpager;
    this.weekbar = weekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, the one to hand to setContentView or to add
    // to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityVecheckHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes have no parent to build
    // LayoutParams from when inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVecheckHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because inflating with
    // attach true returns the parent instead of the layout root, and bind needs the layout's own
    // root; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_vecheck_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVecheckHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups run in field order: if ll_new_vecheck is found but miui10Calendar is not, missingId
    // stays "miui10Calendar" and tab_layout and the later ids are not searched.
    missingId: {
      missingId = "llNewVecheck";
      LinearLayout llNewVecheck = rootView.findViewById(R.id.ll_new_vecheck);
      if (llNewVecheck == null) {
        break missingId;
      }

      missingId = "miui10Calendar";
      Miui10Calendar miui10Calendar = rootView.findViewById(R.id.miui10Calendar);
      if (miui10Calendar == null) {
        break missingId;
      }

      missingId = "tabLayout";
      SlidingTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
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

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      missingId = "weekbar";
      WeekBar weekbar = rootView.findViewById(R.id.weekbar);
      if (weekbar == null) {
        break missingId;
      }

      return new ActivityVecheckHistoryBinding((LinearLayout) rootView, llNewVecheck,
          miui10Calendar, tabLayout, titleContainer, tvData, viewpager, weekbar);
    }
    // The message carries the field name, not the resource id, for example "Missing required view
    // with ID: tabLayout" when tab_layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

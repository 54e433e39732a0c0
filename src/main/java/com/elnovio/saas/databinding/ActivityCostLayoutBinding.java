/*
 * Gives typed access to the views of the activity_cost_layout resource. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds a SlidingTabLayout, a title
 * LinearLayout and a ViewPager by ID, then passes them with the root, cast to LinearLayout, to the
 * private constructor. Because bind is the only caller of that constructor, every public field is
 * non-null in any instance.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull LinearLayout titleContainer,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; a non-null parent only supplies layout params for
    // the root, and the add happens below, so bind always receives the bare root.
    View root = inflater.inflate(R.layout.activity_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // Example: if R.id.viewpager is absent, the break leaves missingId as "viewpager" and the
    // throw below reads "Missing required view with ID: viewpager"; reaching the return means all
    // three were found.
    missingId: {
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

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException rather than
      // the NullPointerException below.
      return new ActivityCostLayoutBinding((LinearLayout) rootView, tabLayout, titleContainer,
          viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

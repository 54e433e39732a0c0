/*
 * Gives typed access to the activity_driver_current_waybill resource through a SlidingTabLayout, a
 * title LinearLayout and a ViewPager, the same three IDs that ActivityCostLayoutBinding resolves.
 * inflate creates the tree and calls bind, which looks the views up in order. It returns a binding
 * only when all three are present, with the root cast to LinearLayout.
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

public final class ActivityDriverCurrentWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDriverCurrentWaybillBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDriverCurrentWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCurrentWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the explicit addView below
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_driver_current_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCurrentWaybillBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // Example: a layout with tab_layout and title_container but no viewpager passes two checks,
    // then breaks with missingId set to "viewpager", and the exception message ends in that name.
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

      return new ActivityDriverCurrentWaybillBinding((LinearLayout) rootView, tabLayout,
          titleContainer, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

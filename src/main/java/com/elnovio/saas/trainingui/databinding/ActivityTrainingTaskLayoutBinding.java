/*
 * Binds activity_training_task_layout: bind resolves a SlidingTabLayout, a title container and a
 * ViewPager under the LinearLayout root and keeps them as fields. Both inflate overloads end in
 * bind. The binding holds references only and does not connect the tabs to the pager.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.trainingui.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTrainingTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager vp;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityTrainingTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull LinearLayout titleContainer,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root; addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingTaskLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Lookups run in field-name order, tabLayout then titleContainer then vp, so when several
    // views are missing the first of these is the one reported.
    missingId: {
      id = R.id.tab_layout;
      missingId = "tabLayout";
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.vp;
      missingId = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityTrainingTaskLayoutBinding((LinearLayout) rootView, tabLayout,
          titleContainer, vp);
    }
    // Example: with tab_layout present and vp absent, the message ends in vp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

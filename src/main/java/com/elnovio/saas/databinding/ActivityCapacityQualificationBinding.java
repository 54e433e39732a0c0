/*
 * Wraps the capacity qualification layout in one object, so callers reach its tab strip, title
 * container and view pager through typed fields instead of repeated ID lookups. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by ID and either
 * returns a binding with every field set or throws, and getRoot hands back the view that was
 * passed to bind.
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

public final class ActivityCapacityQualificationBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so within this class only bind creates instances, and it does so after every lookup
   * has returned a view.
   */
  private ActivityCapacityQualificationBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityCapacityQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapacityQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capacity_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapacityQualificationBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    // Any failed lookup breaks to the throw below. Example: if tab_layout resolves but
    // title_container does not, missingId is "titleContainer" at the break and the message ends
    // with that name.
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

      // Throws ClassCastException if the root view is not a LinearLayout, even when all three
      // children were found.
      return new ActivityCapacityQualificationBinding((LinearLayout) rootView, tabLayout,
          titleContainer, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

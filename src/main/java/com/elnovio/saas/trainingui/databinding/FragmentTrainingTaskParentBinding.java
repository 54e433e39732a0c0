/*
 * Binds the fragment_training_task_parent layout, whose LinearLayout root holds a SlidingTabLayout
 * and a ViewPager. inflate builds the tree and passes its root to bind, which finds the tab layout
 * first and the pager second, throwing on the first one not found, and the private constructor
 * keeps both with the root.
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

public final class FragmentTrainingTaskParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  private FragmentTrainingTaskParentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTaskParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTaskParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is fixed to false; addView then attaches
    // it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_training_task_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTaskParentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tab_layout;
      missingId = "tabLayout";
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      missingId = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentTrainingTaskParentBinding((LinearLayout) rootView, tabLayout, vp);
    }
    // The message carries the field name, tabLayout or vp, rather than the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

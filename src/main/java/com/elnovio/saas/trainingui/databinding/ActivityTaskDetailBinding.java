/*
 * Binds the activity_task_detail layout: a LinearLayout root holding a title container, a
 * SlidingTabLayout and a ViewPager. inflate builds the tree and delegates to bind. bind resolves
 * the three children in field order, returning a complete instance or throwing a
 * NullPointerException that names the first missing field.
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

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final SlidingTabLayout tl1;

  @NonNull
  public final ViewPager vp;

  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull SlidingTabLayout tl1, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tl1 = tl1;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. A parent only lends layout
    // params unless attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      // The title container is checked first, so a layout missing both it and tl_1 reports
      // titleContainer.
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tl1";
      SlidingTabLayout tl1 = rootView.findViewById(R.id.tl_1);
      if (tl1 == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, matching getRoot, or this cast throws
      // ClassCastException.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, titleContainer, tl1, vp);
    }
    // Names the field, not the resource: a missing R.id.tl_1 gives "Missing required view with ID:
    // tl1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

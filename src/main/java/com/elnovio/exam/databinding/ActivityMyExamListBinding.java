/*
 * Holds typed references to the tab strip, pager and title container of the activity_my_exam_list
 * resource. Inflation hands the new root to bind. bind checks the three required children in order
 * and builds the binding only when all are present; otherwise it throws with the first missing
 * name.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.exam.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final ViewPager vp;

  private ActivityMyExamListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull SlidingTabLayout tlTitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tlTitle = tlTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout parameters from
    // that container, while addView does the single attach. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamListBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // Lookups run in field order, so when several views are absent the message names only the
    // first, for example titleContainer rather than vp.
    missingId: {
      missingName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tlTitle";
      SlidingTabLayout tlTitle = rootView.findViewById(R.id.tl_title);
      if (tlTitle == null) {
        break missingId;
      }

      missingName = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyExamListBinding((LinearLayout) rootView, titleContainer, tlTitle, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

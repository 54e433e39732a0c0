/*
 * Binds activity_training, the layout with the most bound views here. bind resolves nine children
 * under a LinearLayout root, among them two ImageViews, two TextViews, two RelativeLayouts and a
 * NoScrollViewPager, and stores them for the caller. Both inflate overloads funnel into bind, so
 * every field is non-null once an instance exists.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.elnovio.saas.trainingui.R;

public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; llRoot is looked up by ID on its own, and nothing here
   * makes it the same view as this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStudy;

  @NonNull
  public final ImageView iconTask;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout studyLayout;

  @NonNull
  public final RelativeLayout taskLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTask;

  /**
   * Takes ten parameters in field order; only bind calls this, after all nine lookups succeed.
   */
  private ActivityTrainingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStudy,
      @NonNull ImageView iconTask, @NonNull LinearLayout llRoot,
      @NonNull NoScrollViewPager mainPage, @NonNull RelativeLayout studyLayout,
      @NonNull RelativeLayout taskLayout, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvStudy, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.iconStudy = iconStudy;
    this.iconTask = iconTask;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.studyLayout = studyLayout;
    this.taskLayout = taskLayout;
    this.titleContainer = titleContainer;
    this.tvStudy = tvStudy;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches with addView only when asked, so the returned binding
    // always wraps the inflated root; with attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Nine lookups run in a fixed order; each first overwrites id and missingId, so a break
    // reports the name of whichever view was being searched for.
    missingId: {
      id = R.id.icon_study;
      missingId = "iconStudy";
      ImageView iconStudy = rootView.findViewById(id);
      if (iconStudy == null) {
        break missingId;
      }

      id = R.id.icon_task;
      missingId = "iconTask";
      ImageView iconTask = rootView.findViewById(id);
      if (iconTask == null) {
        break missingId;
      }

      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.main_page;
      missingId = "mainPage";
      // findViewById returns its result through a generic cast, so a view of another class under
      // main_page throws ClassCastException at this assignment instead of reaching the null check.
      NoScrollViewPager mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.study_layout;
      missingId = "studyLayout";
      RelativeLayout studyLayout = rootView.findViewById(id);
      if (studyLayout == null) {
        break missingId;
      }

      id = R.id.task_layout;
      missingId = "taskLayout";
      RelativeLayout taskLayout = rootView.findViewById(id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_study;
      missingId = "tvStudy";
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_task;
      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast to LinearLayout
      // here.
      return new ActivityTrainingBinding((LinearLayout) rootView, iconStudy, iconTask, llRoot,
          mainPage, studyLayout, taskLayout, titleContainer, tvStudy, tvTask);
    }
    // Example: with study_layout missing, the message ends in studyLayout, and later views such as
    // taskLayout are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

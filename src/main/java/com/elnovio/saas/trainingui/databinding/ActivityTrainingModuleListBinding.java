/*
 * Binds activity_training_module_list, a layout with no child views bound by ID, so the object
 * carries only its LinearLayout root; inflate builds the tree and bind wraps it.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ActivityTrainingModuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTrainingModuleListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingModuleListBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; with no child lookups, a null root would otherwise pass
    // the cast and be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityTrainingModuleListBinding((LinearLayout) rootView);
  }
}

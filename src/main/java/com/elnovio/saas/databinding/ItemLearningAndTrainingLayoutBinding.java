/*
 * Binds the item_learning_and_training_layout layout, a LinearLayout root holding a title TextView
 * and an ExtendTextView number view. Inflate creates the views and calls bind, which looks up both
 * IDs and builds the holder only when both resolve. Otherwise it throws NullPointerException with
 * the missing field's name.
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

import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class ItemLearningAndTrainingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as ExtendTextView; a tv_num view of another type makes bind throw ClassCastException at
   * its lookup.
   */
  @NonNull
  public final ExtendTextView tvNum;

  private ItemLearningAndTrainingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull ExtendTextView tvNum) {
    this.rootView = rootView;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningAndTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningAndTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below is the only attaching step; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_learning_and_training_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningAndTrainingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvNum";
      ExtendTextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Example: when both lookups are non-null, the result is a binding whose title and tvNum
      // fields point into the root passed in.
      return new ItemLearningAndTrainingLayoutBinding((LinearLayout) rootView, title, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

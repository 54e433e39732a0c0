/*
 * Exposes the options list and title text view of the item_task_question_new layout under a
 * LinearLayout root. A caller either inflates the layout, optionally adding it to a parent, or
 * passes an already inflated view straight to bind. bind looks up the RecyclerView first and the
 * title second, and the first failed lookup decides the exception message. Fields are final and
 * public, so holders read the views directly after binding.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemTaskQuestionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestionOptions;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  private ItemTaskQuestionNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestionOptions, @NonNull AppCompatTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.rvQuestionOptions = rvQuestionOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout params matching that container; adding the
    // view is left to the branch below.
    View root = inflater.inflate(R.layout.item_task_question_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskQuestionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      // When both views are absent, the message names only rvQuestionOptions, since this lookup
      // runs first.
      RecyclerView rvQuestionOptions = rootView.findViewById(R.id.rv_question_options);
      if (rvQuestionOptions == null) {
        missingId = "rvQuestionOptions";
        break missingId;
      }
      AppCompatTextView tvQuestionTitle = rootView.findViewById(R.id.tv_question_title);
      if (tvQuestionTitle == null) {
        missingId = "tvQuestionTitle";
        break missingId;
      }
      // Throws ClassCastException rather than NullPointerException if the root is not a
      // LinearLayout.
      return new ItemTaskQuestionNewBinding((LinearLayout) rootView, rvQuestionOptions,
          tvQuestionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

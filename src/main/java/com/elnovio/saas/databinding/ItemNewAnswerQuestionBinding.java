/*
 * Binds one question row: a title text and a RecyclerView for the question's options, under a
 * LinearLayout root. inflate loads the layout and passes its root to bind, which requires both
 * children. This class only locates the RecyclerView and sets no adapter or layout manager on it.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemNewAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestionOptions;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  private ItemNewAnswerQuestionBinding(@NonNull LinearLayout rootView,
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
  public static ItemNewAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnswerQuestionBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      // Checked first, so when both children are absent the exception names "rvQuestionOptions".
      missingId = "rvQuestionOptions";
      RecyclerView rvQuestionOptions = rootView.findViewById(R.id.rv_question_options);
      if (rvQuestionOptions == null) {
        break missingId;
      }

      missingId = "tvQuestionTitle";
      AppCompatTextView tvQuestionTitle = rootView.findViewById(R.id.tv_question_title);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNewAnswerQuestionBinding((LinearLayout) rootView, rvQuestionOptions,
          tvQuestionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

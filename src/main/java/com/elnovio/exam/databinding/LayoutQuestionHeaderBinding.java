/*
 * Holds the views of the layout_question_header layout: a FrameLayout root, two TextViews and one
 * ExtendTextView from the support.background.extension package. Creating an instance always runs
 * through bind. bind resolves the three children in order and calls the private constructor only
 * once all are found, so every public field is non-null afterwards.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

import support.background.extension.ExtendTextView;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#layout_question_header}.
 */
@SuppressWarnings("unused")
public final class LayoutQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView quesNum;

  /**
   * Declared as ExtendTextView rather than TextView, so the view with ID ques_type must be that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ExtendTextView quesType;

  @NonNull
  public final TextView tvQuestionContent;

  private LayoutQuestionHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView quesNum,
      @NonNull ExtendTextView quesType, @NonNull TextView tvQuestionContent) {
    this.rootView = rootView;
    this.quesNum = quesNum;
    this.quesType = quesType;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching so that it returns the inflated FrameLayout root.
   * addView attaches it separately when attachToParent is set.
   */
  @NonNull
  public static LayoutQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionHeaderBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // missingId tracks the lookup in progress. For example, a missing tv_question_content produces
    // the message "Missing required view with ID: tvQuestionContent".
    missingId: {
      missingId = "quesNum";
      TextView quesNum = rootView.findViewById(R.id.ques_num);
      if (quesNum == null) {
        break missingId;
      }

      missingId = "quesType";
      ExtendTextView quesType = rootView.findViewById(R.id.ques_type);
      if (quesType == null) {
        break missingId;
      }

      missingId = "tvQuestionContent";
      TextView tvQuestionContent = rootView.findViewById(R.id.tv_question_content);
      if (tvQuestionContent == null) {
        break missingId;
      }

      return new LayoutQuestionHeaderBinding((FrameLayout) rootView, quesNum, quesType,
          tvQuestionContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

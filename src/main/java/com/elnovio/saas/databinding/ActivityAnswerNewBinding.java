/*
 * Binds the new-answer layout: a LinearLayout root with a RecyclerView, a title container and a
 * TextView. Both inflate overloads end in bind. Bind checks the three children in order and throws
 * on the first one missing, so a returned instance has no null fields.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityAnswerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnswerQuestions;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvQuestionSubmit;

  private ActivityAnswerNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnswerQuestions, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvQuestionSubmit) {
    this.rootView = rootView;
    this.rvAnswerQuestions = rvAnswerQuestions;
    this.titleContainer = titleContainer;
    this.tvQuestionSubmit = tvQuestionSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens through addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each break carries the current missingId to the throw. For example, if tv_question_submit is
    // absent, the first two lookups succeed and the message ends in "tvQuestionSubmit".
    missingId: {
      missingId = "rvAnswerQuestions";
      RecyclerView rvAnswerQuestions =
          (RecyclerView) rootView.findViewById(R.id.rv_answer_questions);
      if (rvAnswerQuestions == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvQuestionSubmit";
      TextView tvQuestionSubmit = (TextView) rootView.findViewById(R.id.tv_question_submit);
      if (tvQuestionSubmit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root of any type other than LinearLayout
      // throws ClassCastException here.
      return new ActivityAnswerNewBinding((LinearLayout) rootView, rvAnswerQuestions, titleContainer,
          tvQuestionSubmit);
    }
    // Reachable only through a break, so missingId always names a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_task_answer_detail layout, a LinearLayout root with ten required children: an
 * ExtendLinearLayout result panel, an extra LinearLayout, a question RecyclerView, a title
 * container, five text views and two AppCompatTextView fields, tvFinish and tvSubmit. inflate
 * builds the tree and delegates to bind. bind resolves every child once by ID, in field order, and
 * returns an instance only when all ten are found.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityTaskAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExtendLinearLayout, so the view under R.id.ll_answer_result must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendLinearLayout llAnswerResult;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAllNum1;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrorNum;

  /**
   * tvFinish and tvSubmit are AppCompatTextView, not plain TextView, so the layout must declare
   * views of that class or a subclass under those IDs.
   */
  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvTimeLong;

  private ActivityTaskAnswerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendLinearLayout llAnswerResult, @NonNull LinearLayout llExtra,
      @NonNull RecyclerView rvQuestions, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvAllNum1, @NonNull TextView tvCorrectNum, @NonNull TextView tvErrorNum,
      @NonNull AppCompatTextView tvFinish, @NonNull AppCompatTextView tvSubmit,
      @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.llAnswerResult = llAnswerResult;
    this.llExtra = llExtra;
    this.rvQuestions = rvQuestions;
    this.titleContainer = titleContainer;
    this.tvAllNum1 = tvAllNum1;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvFinish = tvFinish;
    this.tvSubmit = tvSubmit;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind needs. A parent passed here
    // still provides layout params, and attaching happens only through the addView call, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAnswerDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      // Ten lookups run in field order, and the first null ends the block. With ll_extra and
      // rv_questions both absent, only llExtra is named.
      missingId = "llAnswerResult";
      ExtendLinearLayout llAnswerResult = rootView.findViewById(R.id.ll_answer_result);
      if (llAnswerResult == null) {
        break missingId;
      }

      missingId = "llExtra";
      LinearLayout llExtra = rootView.findViewById(R.id.ll_extra);
      if (llExtra == null) {
        break missingId;
      }

      missingId = "rvQuestions";
      RecyclerView rvQuestions = rootView.findViewById(R.id.rv_questions);
      if (rvQuestions == null) {
        break missingId;
      }

      missingId = "titleContainer";
      // Here title_container is read as a LinearLayout. The PDF layout binding reads the same ID
      // as a RelativeLayout, so each binding depends on its own layout's view class.
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvAllNum1";
      TextView tvAllNum1 = rootView.findViewById(R.id.tv_all_num1);
      if (tvAllNum1 == null) {
        break missingId;
      }

      missingId = "tvCorrectNum";
      TextView tvCorrectNum = rootView.findViewById(R.id.tv_correct_num);
      if (tvCorrectNum == null) {
        break missingId;
      }

      missingId = "tvErrorNum";
      TextView tvErrorNum = rootView.findViewById(R.id.tv_error_num);
      if (tvErrorNum == null) {
        break missingId;
      }

      missingId = "tvFinish";
      AppCompatTextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      AppCompatTextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTimeLong";
      TextView tvTimeLong = rootView.findViewById(R.id.tv_time_long);
      if (tvTimeLong == null) {
        break missingId;
      }

      // Reached only after all ten views resolved, so every public field of the returned binding
      // is non-null. The root must be a LinearLayout for the cast.
      return new ActivityTaskAnswerDetailBinding((LinearLayout) rootView, llAnswerResult, llExtra,
          rvQuestions, titleContainer, tvAllNum1, tvCorrectNum, tvErrorNum, tvFinish, tvSubmit,
          tvTimeLong);
    }
    // Reports the field name rather than the ID, for example tvAllNum1 for a missing
    // R.id.tv_all_num1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

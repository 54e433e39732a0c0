/*
 * Binds the activity_my_answer_details_layout tree for typed access to its children: a
 * RecyclerView, a LinearLayout title container, an ExtendTextView and six TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the children by ID in field order and
 * passes them to the private constructor, which only stores them.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

/**
 * Root is a RelativeLayout; nine child views are required, and the first one not found aborts
 * binding.
 */
public final class ActivityMyAnswerDetailsLayoutBinding implements ViewBinding {
  /**
   * Held privately; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerTimes;

  /**
   * repeatExam is an ExtendTextView, not a plain TextView, so the view under repeat_exam must be
   * of that class or a subclass.
   */
  @NonNull
  public final ExtendTextView repeatExam;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAllNum1;

  @NonNull
  public final TextView tvAllNum2;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvTimeLong;

  private ActivityMyAnswerDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerTimes, @NonNull ExtendTextView repeatExam, @NonNull RecyclerView rv,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvAllNum1,
      @NonNull TextView tvAllNum2, @NonNull TextView tvCorrectNum, @NonNull TextView tvErrorNum,
      @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.answerTimes = answerTimes;
    this.repeatExam = repeatExam;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.tvAllNum1 = tvAllNum1;
    this.tvAllNum2 = tvAllNum2;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAnswerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAnswerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the RelativeLayout root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_my_answer_details_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAnswerDetailsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup first records its field name in missingId and then breaks out of this block on
    // null, so the throw below always reports the field whose lookup failed.
    missingId: {
      missingId = "answerTimes";
      TextView answerTimes = rootView.findViewById(R.id.answer_times);
      if (answerTimes == null) {
        break missingId;
      }

      missingId = "repeatExam";
      ExtendTextView repeatExam = rootView.findViewById(R.id.repeat_exam);
      if (repeatExam == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvAllNum1";
      // tv_all_num1 and tv_all_num2 are separate IDs; a layout with only one of them fails on
      // whichever is absent.
      TextView tvAllNum1 = rootView.findViewById(R.id.tv_all_num1);
      if (tvAllNum1 == null) {
        break missingId;
      }

      missingId = "tvAllNum2";
      TextView tvAllNum2 = rootView.findViewById(R.id.tv_all_num2);
      if (tvAllNum2 == null) {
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

      missingId = "tvTimeLong";
      TextView tvTimeLong = rootView.findViewById(R.id.tv_time_long);
      if (tvTimeLong == null) {
        break missingId;
      }

      // Arguments are positional and six of them are TextViews, so reordering them would compile
      // yet wire fields to the wrong views.
      return new ActivityMyAnswerDetailsLayoutBinding((RelativeLayout) rootView, answerTimes, repeatExam, rv,
          titleContainer, tvAllNum1, tvAllNum2, tvCorrectNum, tvErrorNum, tvTimeLong);
    }
    // A layout lacking only tv_time_long gets through eight lookups and then fails with "Missing
    // required view with ID: tvTimeLong".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_answer_history layout, exposing two LinearLayout containers and six
 * AppCompatTextView fields. The inflate overloads inflate the layout and forward the root to bind,
 * which resolves the eight children in a fixed order. The private constructor is called only from
 * bind after every lookup has succeeded, so each field of an instance is non-null. getRoot returns
 * the RelativeLayout that bind received.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemAnswerHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAnswerDetail;

  @NonNull
  public final LinearLayout llAnswerTitle;

  @NonNull
  public final AppCompatTextView tvAnswerCorrectTimes;

  @NonNull
  public final AppCompatTextView tvAnswerStatus;

  @NonNull
  public final AppCompatTextView tvAnswerTimes;

  @NonNull
  public final AppCompatTextView tvAnswerTitle;

  @NonNull
  public final AppCompatTextView tvAnswerWrongTimes;

  @NonNull
  public final AppCompatTextView tvTimestamp;

  /**
   * Takes views already resolved by bind, in the same order as the fields, and does no checks of
   * its own; it relies on bind's null tests.
   */
  private ItemAnswerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAnswerDetail, @NonNull LinearLayout llAnswerTitle,
      @NonNull AppCompatTextView tvAnswerCorrectTimes, @NonNull AppCompatTextView tvAnswerStatus,
      @NonNull AppCompatTextView tvAnswerTimes, @NonNull AppCompatTextView tvAnswerTitle,
      @NonNull AppCompatTextView tvAnswerWrongTimes, @NonNull AppCompatTextView tvTimestamp) {
    this.rootView = rootView;
    this.llAnswerDetail = llAnswerDetail;
    this.llAnswerTitle = llAnswerTitle;
    this.tvAnswerCorrectTimes = tvAnswerCorrectTimes;
    this.tvAnswerStatus = tvAnswerStatus;
    this.tvAnswerTimes = tvAnswerTimes;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvAnswerWrongTimes = tvAnswerWrongTimes;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the view
    // is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachment happens in the
    // addView branch, so bind always receives the root view itself.
    View root = inflater.inflate(R.layout.item_answer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the name of the first one missing goes into the exception.
    String missingName;
    // Lookups run in field order, and the label holds the last name assigned. For example, if
    // ll_answer_detail exists but ll_answer_title does not, the exception names "llAnswerTitle"
    // and none of the six text views are searched.
    missingId: {
      missingName = "llAnswerDetail";
      LinearLayout llAnswerDetail = (LinearLayout) rootView.findViewById(R.id.ll_answer_detail);
      if (llAnswerDetail == null) {
        break missingId;
      }

      missingName = "llAnswerTitle";
      LinearLayout llAnswerTitle = (LinearLayout) rootView.findViewById(R.id.ll_answer_title);
      if (llAnswerTitle == null) {
        break missingId;
      }

      missingName = "tvAnswerCorrectTimes";
      // The cast is unchecked, so a view that is not an AppCompatTextView under this ID fails with
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView tvAnswerCorrectTimes =
          (AppCompatTextView) rootView.findViewById(R.id.tv_answer_correct_times);
      if (tvAnswerCorrectTimes == null) {
        break missingId;
      }

      missingName = "tvAnswerStatus";
      AppCompatTextView tvAnswerStatus =
          (AppCompatTextView) rootView.findViewById(R.id.tv_answer_status);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      missingName = "tvAnswerTimes";
      AppCompatTextView tvAnswerTimes =
          (AppCompatTextView) rootView.findViewById(R.id.tv_answer_times);
      if (tvAnswerTimes == null) {
        break missingId;
      }

      missingName = "tvAnswerTitle";
      AppCompatTextView tvAnswerTitle =
          (AppCompatTextView) rootView.findViewById(R.id.tv_answer_title);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      missingName = "tvAnswerWrongTimes";
      AppCompatTextView tvAnswerWrongTimes =
          (AppCompatTextView) rootView.findViewById(R.id.tv_answer_wrong_times);
      if (tvAnswerWrongTimes == null) {
        break missingId;
      }

      missingName = "tvTimestamp";
      AppCompatTextView tvTimestamp = (AppCompatTextView) rootView.findViewById(R.id.tv_timestamp);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // is of another type.
      return new ItemAnswerHistoryBinding((RelativeLayout) rootView, llAnswerDetail, llAnswerTitle,
          tvAnswerCorrectTimes, tvAnswerStatus, tvAnswerTimes, tvAnswerTitle, tvAnswerWrongTimes,
          tvTimestamp);
    }
    // The message carries the field name rather than the resource ID, for example "Missing
    // required view with ID: tvTimestamp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Wraps an inflated item_exam_list layout, holding its RelativeLayout root and four TextViews so
 * callers can reach them without repeated findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each child by ID in a fixed order and calls
 * the private constructor only after all are found. A missing child aborts with a
 * NullPointerException naming that field.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#item_exam_list}.
 */
@SuppressWarnings("unused")
public final class ItemExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private ItemExamListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvExamName,
      @NonNull TextView tvOrder, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvExamName = tvExamName;
    this.tvOrder = tvOrder;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so it returns the layout's own root rather than parent,
   * while parent still supplies layout parameters. Attaching happens afterwards through addView,
   * so bind always receives the row root.
   */
  @NonNull
  public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Each lookup sets missingId before searching, so a break carries the name of the view that
    // failed. For example, if tv_score is absent, the exception reads "Missing required view with
    // ID: tvScore".
    missingId: {
      missingId = "tvExamName";
      TextView tvExamName = rootView.findViewById(R.id.tv_exam_name);
      if (tvExamName == null) {
        break missingId;
      }

      missingId = "tvOrder";
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      missingId = "tvScore";
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, otherwise a
      // ClassCastException is thrown after all four lookups succeed.
      return new ItemExamListBinding((RelativeLayout) rootView, tvExamName, tvOrder, tvScore,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

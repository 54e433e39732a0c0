/*
 * Holds the views of the fragment_task_data layout for a caller that fills them in: inflate builds
 * the tree from the resource and hands its root to bind, and bind looks up twelve child views by
 * ID before the private constructor stores them with the root. The lookups run in a fixed order
 * and stop at the first miss, so no instance can exist with a missing view. Every field is final
 * and set once, so the object reflects one inflated tree; binding a fresh tree means calling bind
 * again.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

import support.background.extension.ExtendLinearLayout;

public final class FragmentTaskDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddPics;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final ExtendLinearLayout llExam;

  @NonNull
  public final RelativeLayout rlAddSign;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAddPics;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvTaskAnswer;

  @NonNull
  public final TextView tvTaskFinish;

  private FragmentTaskDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAddPics, @NonNull AppCompatImageView ivSign,
      @NonNull ExtendLinearLayout llExam, @NonNull RelativeLayout rlAddSign, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvAddPics, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvExamResult, @NonNull TextView tvRemark, @NonNull TextView tvStartEndTime,
      @NonNull TextView tvTaskAnswer, @NonNull TextView tvTaskFinish) {
    this.rootView = rootView;
    this.ivAddPics = ivAddPics;
    this.ivSign = ivSign;
    this.llExam = llExam;
    this.rlAddSign = rlAddSign;
    this.rv = rv;
    this.rvAddPics = rvAddPics;
    this.srl = srl;
    this.tvExamResult = tvExamResult;
    this.tvRemark = tvRemark;
    this.tvStartEndTime = tvStartEndTime;
    this.tvTaskAnswer = tvTaskAnswer;
    this.tvTaskFinish = tvTaskFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_ attributes, leaving the caller to
    // supply layout parameters when the view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent; the manual addView
    // gives the same attachment afterwards. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_task_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDataBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block replaces a chain of early returns: each step records the view's name in
    // missingId and breaks out when findViewById returns null, which skips every later lookup.
    missingId: {
      id = R.id.iv_add_pics;
      missingId = "ivAddPics";
      AppCompatImageView ivAddPics = rootView.findViewById(id);
      if (ivAddPics == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingId = "ivSign";
      AppCompatImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_exam;
      missingId = "llExam";
      ExtendLinearLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.rl_add_sign;
      missingId = "rlAddSign";
      RelativeLayout rlAddSign = rootView.findViewById(id);
      if (rlAddSign == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_add_pics;
      missingId = "rvAddPics";
      RecyclerView rvAddPics = rootView.findViewById(id);
      if (rvAddPics == null) {
        break missingId;
      }

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_exam_result;
      missingId = "tvExamResult";
      TextView tvExamResult = rootView.findViewById(id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      missingId = "tvStartEndTime";
      TextView tvStartEndTime = rootView.findViewById(id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_task_answer;
      missingId = "tvTaskAnswer";
      TextView tvTaskAnswer = rootView.findViewById(id);
      if (tvTaskAnswer == null) {
        break missingId;
      }

      id = R.id.tv_task_finish;
      missingId = "tvTaskFinish";
      TextView tvTaskFinish = rootView.findViewById(id);
      if (tvTaskFinish == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is handed a view whose root is
      // some other type.
      return new FragmentTaskDataBinding((RelativeLayout) rootView, ivAddPics, ivSign, llExam,
          rlAddSign, rv, rvAddPics, srl, tvExamResult, tvRemark, tvStartEndTime, tvTaskAnswer,
          tvTaskFinish);
    }
    // If both tvRemark and tvTaskFinish were absent, only tvRemark would be named, since the
    // lookups stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_my_answer_details_layout row to typed fields. inflate builds the row from the
 * resource and passes its root to bind, which finds six child views in a fixed order, stopping
 * with an exception at the first missing one, and the private constructor stores them alongside
 * the LinearLayout root. The root and lin share the LinearLayout type but are separate fields, the
 * root coming from the argument and lin from a lookup by ID.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

import support.background.extension.ExtendRelativeLayout;

public final class ItemMyAnswerDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivRightOption;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightOption;

  private ItemMyAnswerDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivRightOption, @NonNull LinearLayout lin,
      @NonNull ExtendRelativeLayout rlBean, @NonNull TextView tvRightDesc,
      @NonNull TextView tvRightOption) {
    this.rootView = rootView;
    this.content = content;
    this.ivRightOption = ivRightOption;
    this.lin = lin;
    this.rlBean = rlBean;
    this.tvRightDesc = tvRightDesc;
    this.tvRightOption = tvRightOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnswerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the row's layout_ attributes; the three-argument form with
    // a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnswerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the row root that bind expects; addView then attaches it
    // only when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.item_my_answer_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump past the return to the throw; e.g. if content
    // is present but ivRightOption is not, the last four lookups are skipped and the message names
    // ivRightOption.
    missingId: {
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_right_option;
      missingId = "ivRightOption";
      ImageView ivRightOption = rootView.findViewById(id);
      if (ivRightOption == null) {
        break missingId;
      }

      id = R.id.lin;
      missingId = "lin";
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingId = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      missingId = "tvRightDesc";
      TextView tvRightDesc = rootView.findViewById(id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_option;
      missingId = "tvRightOption";
      TextView tvRightOption = rootView.findViewById(id);
      if (tvRightOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemMyAnswerDetailsLayoutBinding((LinearLayout) rootView, content, ivRightOption,
          lin, rlBean, tvRightDesc, tvRightOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

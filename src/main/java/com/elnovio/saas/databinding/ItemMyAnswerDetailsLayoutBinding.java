/*
 * Binds the answer-details row, exposing two TextViews, an ImageView, a LinearLayout, an
 * ExtendRelativeLayout and another TextView as final fields under a LinearLayout root. The binding
 * is created either through inflate, which loads the layout and then calls bind, or by calling
 * bind on a view that is already inflated. On both paths the same six lookups run in the same
 * order. The first lookup that returns null leaves the labeled block, skipping the constructor,
 * and the exception carries that field's name.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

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

  /**
   * Typed as ExtendRelativeLayout, so the view with id rl_bean must be that class or a subclass;
   * otherwise the assignment from findViewById in bind throws ClassCastException.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnswerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_answer_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerDetailsLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // Lookup order decides the message: if both iv_right_option and tv_right_option are absent,
      // the exception names "ivRightOption" because it is checked first.
      missingId = "ivRightOption";
      ImageView ivRightOption = rootView.findViewById(R.id.iv_right_option);
      if (ivRightOption == null) {
        break missingId;
      }

      missingId = "lin";
      LinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(R.id.rl_bean);
      if (rlBean == null) {
        break missingId;
      }

      missingId = "tvRightDesc";
      TextView tvRightDesc = rootView.findViewById(R.id.tv_right_desc);
      if (tvRightDesc == null) {
        break missingId;
      }

      missingId = "tvRightOption";
      TextView tvRightOption = rootView.findViewById(R.id.tv_right_option);
      if (tvRightOption == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must also be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemMyAnswerDetailsLayoutBinding((LinearLayout) rootView, content, ivRightOption,
          lin, rlBean, tvRightDesc, tvRightOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

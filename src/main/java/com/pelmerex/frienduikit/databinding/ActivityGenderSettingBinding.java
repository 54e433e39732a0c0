/*
 * Binds the gender selection screen's layout to typed references. There are a back image, a female
 * and a male image, a clickable row for each, and a confirm Button. inflate builds the tree from
 * R.layout.activity_gender_setting and passes it to bind, which looks up all six views by ID. The
 * binding is created only if all six lookups succeed, so no field is ever null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityGenderSettingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers cannot swap the root after
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 女
   */
  @NonNull
  public final ImageView ivGenderFemale;

  /**
   * 男
   */
  @NonNull
  public final ImageView ivGenderMale;

  /**
   * 女生点击区域
   */
  @NonNull
  public final LinearLayout llGenderFemale;

  /**
   * 男生点击区域
   */
  @NonNull
  public final LinearLayout llGenderMale;

  /**
   * 确认
   */
  @NonNull
  public final Button tvConfirm;

  /**
   * Stores views that bind has already checked; private, so no binding can be built around a
   * missing view.
   */
  private ActivityGenderSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGenderFemale, @NonNull ImageView ivGenderMale,
      @NonNull LinearLayout llGenderFemale, @NonNull LinearLayout llGenderMale,
      @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.llGenderFemale = llGenderFemale;
    this.llGenderMale = llGenderMale;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityGenderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately, and only when the flag is true.
    View root = inflater.inflate(R.layout.activity_gender_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // Each name is written to missingId before its lookup, so the throw after the block always
    // names the view that was not found.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivGenderFemale";
      ImageView ivGenderFemale = rootView.findViewById(R.id.iv_gender_female);
      if (ivGenderFemale == null) {
        break missingId;
      }

      missingId = "ivGenderMale";
      ImageView ivGenderMale = rootView.findViewById(R.id.iv_gender_male);
      if (ivGenderMale == null) {
        break missingId;
      }

      missingId = "llGenderFemale";
      LinearLayout llGenderFemale = rootView.findViewById(R.id.ll_gender_female);
      if (llGenderFemale == null) {
        break missingId;
      }

      missingId = "llGenderMale";
      LinearLayout llGenderMale = rootView.findViewById(R.id.ll_gender_male);
      if (llGenderMale == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      // Typed as Button; a view of another class under R.id.tv_confirm would throw
      // ClassCastException at this assignment.
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityGenderSettingBinding((LinearLayout) rootView, ivBack, ivGenderFemale,
          ivGenderMale, llGenderFemale, llGenderMale, tvConfirm);
    }
    // For example, a layout lacking R.id.ll_gender_male fails with "Missing required view with ID:
    // llGenderMale".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

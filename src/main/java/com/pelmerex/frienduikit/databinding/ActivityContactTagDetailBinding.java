/*
 * Binds the activity_contact_tag_detail layout to non-null references for an EditText, an
 * ImageView, a RecyclerView and two Buttons, with a LinearLayout root. The inflate overloads both
 * end in bind, which resolves the five IDs in declaration order and calls the private constructor
 * only when all succeed, so no field of a binding is null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityContactTagDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLabelUser;

  /**
   * Both tvConfirm and tvDelTag are typed as Button despite their tv prefix.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final Button tvDelTag;

  private ActivityContactTagDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvLabelUser, @NonNull Button tvConfirm,
      @NonNull Button tvDelTag) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.ivBack = ivBack;
    this.rvLabelUser = rvLabelUser;
    this.tvConfirm = tvConfirm;
    this.tvDelTag = tvDelTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is not attached, so the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind, and a given parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_contact_tag_detail, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTagDetailBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "etTag";
      EditText etTag = rootView.findViewById(R.id.et_tag);
      if (etTag == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvLabelUser";
      RecyclerView rvLabelUser = rootView.findViewById(R.id.rv_label_user);
      if (rvLabelUser == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvDelTag";
      Button tvDelTag = rootView.findViewById(R.id.tv_del_tag);
      if (tvDelTag == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityContactTagDetailBinding((LinearLayout) rootView, etTag, ivBack,
          rvLabelUser, tvConfirm, tvDelTag);
    }
    // Reached only through a break. For example, with every view but tv_del_tag present, all four
    // earlier checks pass and the message ends with "tvDelTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

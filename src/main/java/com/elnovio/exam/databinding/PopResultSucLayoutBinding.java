/*
 * Holds typed references to the four required child views of the pop_result_suc_layout layout and
 * to its LinearLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or hand an already inflated tree to bind directly. bind looks up
 * each child by id and throws if one is absent, so every field of a built instance is set.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

import support.background.extension.ExtendButton;
import support.background.extension.ExtendLinearLayout;

public final class PopResultSucLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton btnStart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ExtendLinearLayout lin1;

  private PopResultSucLayoutBinding(@NonNull LinearLayout rootView, @NonNull ExtendButton btnStart,
      @NonNull ImageView iv1, @NonNull ImageView ivClose, @NonNull ExtendLinearLayout lin1) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopResultSucLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopResultSucLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // layout's own root rather than the parent. parent still supplies the layout params. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.pop_result_suc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopResultSucLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Each step records the name before its lookup, so breaking out leaves missingId naming the
    // first view not found. For example, it holds "ivClose" when btn_start and iv1 exist but
    // iv_close does not.
    missingId: {
      missingId = "btnStart";
      ExtendButton btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "lin1";
      ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin_1);
      if (lin1 == null) {
        break missingId;
      }

      return new PopResultSucLayoutBinding((LinearLayout) rootView, btnStart, iv1, ivClose, lin1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

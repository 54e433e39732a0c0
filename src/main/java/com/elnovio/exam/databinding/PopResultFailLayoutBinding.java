/*
 * Holds typed references into the pop_result_fail_layout layout: a LinearLayout root, an
 * ExtendButton, two ImageViews, an ExtendLinearLayout and a TextView. Inflation produces the view
 * tree detached and passes its root to bind. bind checks all five children before the private
 * constructor stores them as final fields. A missing child stops construction with a
 * NullPointerException that names the field.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

import support.background.extension.ExtendButton;
import support.background.extension.ExtendLinearLayout;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#pop_result_fail_layout}.
 */
@SuppressWarnings("unused")
public final class PopResultFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton btnStart;

  @NonNull
  public final ImageView iv1;

  /**
   * Declared as a plain ImageView, so any ImageView, including a subclass, under ID iv_close
   * satisfies the lookup in bind.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final TextView title;

  private PopResultFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendButton btnStart, @NonNull ImageView iv1, @NonNull ImageView ivClose,
      @NonNull ExtendLinearLayout lin1, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lin1 = lin1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopResultFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so the returned view is the layout root.
   * addView attaches it when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PopResultFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_result_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopResultFailLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // missingId is set before each of the five lookups. A missing title, checked last, yields
    // "Missing required view with ID: title" only after the other four succeeded.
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

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups succeed, and the cast requires it to be a
      // LinearLayout.
      return new PopResultFailLayoutBinding((LinearLayout) rootView, btnStart, iv1, ivClose, lin1,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

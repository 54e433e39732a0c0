/*
 * Gives typed access to the pop_daily_question_layout layout, with a LinearLayout root and the
 * same five fields, of the same types, as PopDailyCheckLayoutBinding. Inflation and binding follow
 * one path. inflate creates the tree detached and optionally adds it to parent, then bind resolves
 * every child by ID before the private constructor runs, so no field is left null.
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
import support.background.extension.ExtendImageView;
import support.background.extension.ExtendLinearLayout;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#pop_daily_question_layout}.
 */
@SuppressWarnings("unused")
public final class PopDailyQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton btnCancel;

  @NonNull
  public final ExtendButton btnStart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ExtendImageView ivClose;

  @NonNull
  public final ExtendLinearLayout lin1;

  private PopDailyQuestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendButton btnCancel, @NonNull ExtendButton btnStart, @NonNull ImageView iv1,
      @NonNull ExtendImageView ivClose, @NonNull ExtendLinearLayout lin1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static PopDailyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root, not parent, while
   * parent still provides layout parameters. addView is used only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static PopDailyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_daily_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDailyQuestionLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Each assignment to missingId comes before its lookup, so the break reports the view that was
    // not found rather than the last one that was.
    missingId: {
      missingId = "btnCancel";
      ExtendButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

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
      ExtendImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "lin1";
      // Here the ExtendLinearLayout is looked up under ID lin1, whereas PopDailyCheckLayoutBinding
      // uses lin_1, so this layout must declare the ID without the underscore.
      ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      return new PopDailyQuestionLayoutBinding((LinearLayout) rootView, btnCancel, btnStart, iv1,
          ivClose, lin1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_lmb_tip layout: a LinearLayout root with an ExtendButton, an ImageView and an
 * ExtendLinearLayout. Callers either inflate it, which creates the tree and calls bind, or call
 * bind on an existing root. In both cases bind finds the three children in order and throws a
 * NullPointerException naming the first one that is missing.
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

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#pop_lmb_tip}.
 */
@SuppressWarnings("unused")
public final class PopLmbTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton btnStart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ExtendLinearLayout lin1;

  private PopLmbTipBinding(@NonNull LinearLayout rootView, @NonNull ExtendButton btnStart,
      @NonNull ImageView iv1, @NonNull ExtendLinearLayout lin1) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.iv1 = iv1;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLmbTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always returns the detached layout root here, so addView is the only place the
   * view joins parent.
   */
  @NonNull
  public static PopLmbTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_lmb_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLmbTipBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // If btn_start and iv1 resolve but lin_1 does not, missingId is left as "lin1" and becomes the
    // end of the exception message.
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

      missingId = "lin1";
      ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin_1);
      if (lin1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new PopLmbTipBinding((LinearLayout) rootView, btnStart, iv1, lin1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

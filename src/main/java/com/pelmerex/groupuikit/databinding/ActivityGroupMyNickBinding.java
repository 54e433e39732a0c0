/*
 * Ties the activity_group_my_nick layout to typed references: a ClearEditText, a HeadView2, the
 * ImageView ivGroupMyNickBack and the Button tvBtn. inflate builds a detached tree, optionally
 * adds it to parent, and calls bind. bind searches the root for each id and either constructs the
 * binding or throws for the first view not found.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupMyNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported ClearEditText class; bind throws ClassCastException if
   * R.id.et_group_my_nick holds a view of another class.
   */
  @NonNull
  public final ClearEditText etGroupMyNick;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivGroupMyNickBack;

  @NonNull
  public final Button tvBtn;

  private ActivityGroupMyNickBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etGroupMyNick, @NonNull HeadView2 headView,
      @NonNull ImageView ivGroupMyNickBack, @NonNull Button tvBtn) {
    this.rootView = rootView;
    this.etGroupMyNick = etGroupMyNick;
    this.headView = headView;
    this.ivGroupMyNickBack = ivGroupMyNickBack;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_my_nick, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMyNickBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The order of checks decides which name is reported: with both et_group_my_nick and tv_btn
    // absent, the message names etGroupMyNick.
    missingId: {
      missingId = "etGroupMyNick";
      ClearEditText etGroupMyNick = rootView.findViewById(R.id.et_group_my_nick);
      if (etGroupMyNick == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivGroupMyNickBack";
      ImageView ivGroupMyNickBack = rootView.findViewById(R.id.iv_group_my_nick_back);
      if (ivGroupMyNickBack == null) {
        break missingId;
      }

      missingId = "tvBtn";
      Button tvBtn = rootView.findViewById(R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      // Every local is non-null here, and the root must be a LinearLayout for the cast to succeed.
      return new ActivityGroupMyNickBinding((LinearLayout) rootView, etGroupMyNick, headView,
          ivGroupMyNickBack, tvBtn);
    }
    // The message carries the field name, for example headView for a missing R.id.head_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

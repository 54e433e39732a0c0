/*
 * Binds the group remark screen's layout to typed fields. inflate builds the tree from
 * activity_group_remark and passes its root to bind. bind fetches a ClearEditText, a HeadView2, a
 * back ImageView, a Button and two TextViews by ID, then wraps them with the LinearLayout root.
 * Callers get either a binding holding all six views or a NullPointerException naming the first
 * field whose ID is absent.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the layout's et_group_remark view has to be that class or a
   * subclass of it.
   */
  @NonNull
  public final ClearEditText etGroupRemark;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivGroupRemarkBack;

  /**
   * Despite the tv prefix this field is a Button, so the view with ID tv_btn must be a Button or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Button tvBtn;

  @NonNull
  public final TextView tvEnterGroupName;

  @NonNull
  public final TextView tvGroupName;

  private ActivityGroupRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etGroupRemark, @NonNull HeadView2 headView,
      @NonNull ImageView ivGroupRemarkBack, @NonNull Button tvBtn,
      @NonNull TextView tvEnterGroupName, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.etGroupRemark = etGroupRemark;
    this.headView = headView;
    this.ivGroupRemarkBack = ivGroupRemarkBack;
    this.tvBtn = tvBtn;
    this.tvEnterGroupName = tvEnterGroupName;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root comes back
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_remark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupRemarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      // Lookup order is fixed, with et_group_remark first and tv_group_name last; this order
      // decides which name appears when several views are missing.
      id = R.id.et_group_remark;
      ClearEditText etGroupRemark = rootView.findViewById(id);
      if (etGroupRemark == null) {
        missingId = "etGroupRemark";
        break missingId;
      }

      id = R.id.head_view;
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        missingId = "headView";
        break missingId;
      }

      id = R.id.iv_group_remark_back;
      ImageView ivGroupRemarkBack = rootView.findViewById(id);
      if (ivGroupRemarkBack == null) {
        missingId = "ivGroupRemarkBack";
        break missingId;
      }

      id = R.id.tv_btn;
      Button tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        missingId = "tvBtn";
        break missingId;
      }

      id = R.id.tv_enter_group_name;
      TextView tvEnterGroupName = rootView.findViewById(id);
      if (tvEnterGroupName == null) {
        missingId = "tvEnterGroupName";
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        missingId = "tvGroupName";
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another class fails with
      // ClassCastException only once all six IDs have been found.
      return new ActivityGroupRemarkBinding((LinearLayout) rootView, etGroupRemark, headView,
          ivGroupRemarkBack, tvBtn, tvEnterGroupName, tvGroupName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

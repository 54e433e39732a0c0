/*
 * Ties the activity_group_name_modify layout to typed references for a ClearEditText, a HeadView2,
 * the ImageView ivGroupNameModifyBack and the Button tvBtn. Both inflate overloads produce a root
 * that the inflater has not attached and pass it to bind. bind finds all four views or throws, so
 * no binding is created with a view missing.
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

public final class ActivityGroupNameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etGroupName;

  /**
   * Found by R.id.head_view, the same id and field name as in ActivityGroupMyNickBinding; the
   * search is limited to the root given to bind.
   */
  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivGroupNameModifyBack;

  @NonNull
  public final Button tvBtn;

  private ActivityGroupNameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etGroupName, @NonNull HeadView2 headView,
      @NonNull ImageView ivGroupNameModifyBack, @NonNull Button tvBtn) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.headView = headView;
    this.ivGroupNameModifyBack = ivGroupNameModifyBack;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, because attaching through the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_group_name_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNameModifyBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records a name, searches, and breaks on null; the sequence is etGroupName,
    // headView, ivGroupNameModifyBack, then tvBtn.
    missingId: {
      missingId = "etGroupName";
      ClearEditText etGroupName = rootView.findViewById(R.id.et_group_name);
      if (etGroupName == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivGroupNameModifyBack";
      ImageView ivGroupNameModifyBack = rootView.findViewById(R.id.iv_group_name_modify_back);
      if (ivGroupNameModifyBack == null) {
        break missingId;
      }

      missingId = "tvBtn";
      Button tvBtn = rootView.findViewById(R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      // The root is passed on as a LinearLayout, so a different top view throws
      // ClassCastException.
      return new ActivityGroupNameModifyBinding((LinearLayout) rootView, etGroupName, headView,
          ivGroupNameModifyBack, tvBtn);
    }
    // Example: a root holding every view except R.id.tv_btn gives a message ending in tvBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

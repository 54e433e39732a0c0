/*
 * Binds the my-groups screen's layout to typed fields. inflate builds the tree from
 * activity_my_group, and bind looks up a back ImageView, a LinearLayout and the group-list
 * RecyclerView by ID before wrapping them with the LinearLayout root. Lookups stop at the first
 * absent ID, which bind reports by field name in a NullPointerException.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyGroupBack;

  /**
   * A LinearLayout found by the ID ll_root; findViewById also checks the view it starts from, so
   * if the root itself has that ID, this field and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvGroupList;

  private ActivityMyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyGroupBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvGroupList) {
    this.rootView = rootView;
    this.ivMyGroupBack = ivMyGroupBack;
    this.llRoot = llRoot;
    this.rvGroupList = rvGroupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching waits for the flag below, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_my_group_back;
      ImageView ivMyGroupBack = rootView.findViewById(id);
      if (ivMyGroupBack == null) {
        missingId = "ivMyGroupBack";
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        missingId = "rvGroupList";
        break missingId;
      }

      return new ActivityMyGroupBinding((LinearLayout) rootView, ivMyGroupBack, llRoot,
          rvGroupList);
    }
    // For example, with iv_my_group_back and ll_root found but rv_group_list absent, the
    // constructor call is skipped and the message names rvGroupList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

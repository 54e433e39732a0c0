/*
 * Gives typed access to the activity_addr_department_list layout: a search row, a RecyclerView and
 * a title container under a root LinearLayout. inflate builds the tree and hands it to bind. bind
 * checks the three children in order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityAddrDepartmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFriendSearch;

  @NonNull
  public final RecyclerView rvAddrDeptList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAddrDepartmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFriendSearch, @NonNull RecyclerView rvAddrDeptList,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.llFriendSearch = llFriendSearch;
    this.rvAddrDeptList = rvAddrDeptList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not set from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_addr_department_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrDepartmentListBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order llFriendSearch, rvAddrDeptList, titleContainer, and missingId
    // tracks the current one. With only rv_addr_dept_list missing, the search row is found first
    // and the message ends "rvAddrDeptList".
    missingId: {
      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = rootView.findViewById(R.id.ll_friend_search);
      if (llFriendSearch == null) {
        break missingId;
      }

      missingId = "rvAddrDeptList";
      RecyclerView rvAddrDeptList = rootView.findViewById(R.id.rv_addr_dept_list);
      if (rvAddrDeptList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAddrDepartmentListBinding((LinearLayout) rootView, llFriendSearch,
          rvAddrDeptList, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

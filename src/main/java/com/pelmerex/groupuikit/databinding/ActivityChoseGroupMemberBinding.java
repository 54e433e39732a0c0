/*
 * View binding for the activity_chose_group_member layout, holding its LinearLayout root and six
 * child views. The inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, then hand the result to bind. bind looks each view up by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.groupuikit.R;

public final class ActivityChoseGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivCreateGroupBack;

  @NonNull
  public final RecyclerView rvGroupMemberList;

  @NonNull
  public final RecyclerView rvSearchGroupMemberList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityChoseGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull ImageView ivCreateGroupBack,
      @NonNull RecyclerView rvGroupMemberList, @NonNull RecyclerView rvSearchGroupMemberList,
      @NonNull SideBar sideBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCreateGroupBack = ivCreateGroupBack;
    this.rvGroupMemberList = rvGroupMemberList;
    this.rvSearchGroupMemberList = rvSearchGroupMemberList;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; a true attachToParent
    // then requires a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.activity_chose_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseGroupMemberBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its field name in missingId before searching, so breaking out of this
    // block leaves the name of the first absent view for the exception.
    missingId: {
      missingId = "etSearch";
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "ivCreateGroupBack";
      ImageView ivCreateGroupBack = rootView.findViewById(R.id.iv_create_group_back);
      if (ivCreateGroupBack == null) {
        break missingId;
      }

      missingId = "rvGroupMemberList";
      RecyclerView rvGroupMemberList = rootView.findViewById(R.id.rv_group_member_list);
      if (rvGroupMemberList == null) {
        break missingId;
      }

      missingId = "rvSearchGroupMemberList";
      RecyclerView rvSearchGroupMemberList = rootView.findViewById(R.id.rv_search_group_member_list);
      if (rvSearchGroupMemberList == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityChoseGroupMemberBinding((LinearLayout) rootView, etSearch,
          ivCreateGroupBack, rvGroupMemberList, rvSearchGroupMemberList, sideBar, tvTitle);
    }
    // Reached only through a break; success returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group-owner-transfer screen's layout to typed fields. inflate builds the tree from
 * activity_group_owner_transfer and passes its root to bind. bind finds the back ImageView, the
 * member RecyclerView, the SideBar and the title TextView by ID, and keeps them beside the
 * LinearLayout root. Each view is looked up once, so callers read final fields instead of
 * searching the tree again. If any of the four IDs is absent, bind throws instead of returning a
 * partial binding.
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

import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupOwnerTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupOwnerTransferBack;

  @NonNull
  public final RecyclerView rvGroupMemberList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupOwnerTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupOwnerTransferBack, @NonNull RecyclerView rvGroupMemberList,
      @NonNull SideBar sideBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupOwnerTransferBack = ivGroupOwnerTransferBack;
    this.rvGroupMemberList = rvGroupMemberList;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOwnerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOwnerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params for that
    // container; attachToRoot stays false so that attaching happens below, under the caller's
    // flag.
    View root = inflater.inflate(R.layout.activity_group_owner_transfer, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOwnerTransferBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_group_owner_transfer_back;
      ImageView ivGroupOwnerTransferBack = rootView.findViewById(id);
      if (ivGroupOwnerTransferBack == null) {
        missingId = "ivGroupOwnerTransferBack";
        break missingId;
      }

      id = R.id.rv_group_member_list;
      RecyclerView rvGroupMemberList = rootView.findViewById(id);
      if (rvGroupMemberList == null) {
        missingId = "rvGroupMemberList";
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        missingId = "sideBar";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only when every lookup found a view; the root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityGroupOwnerTransferBinding((LinearLayout) rootView,
          ivGroupOwnerTransferBack, rvGroupMemberList, sideBar, tvTitle);
    }
    // Only the first absence in lookup order is reported: a layout lacking both side_bar and
    // tv_title yields "Missing required view with ID: sideBar", which is the field name rather
    // than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

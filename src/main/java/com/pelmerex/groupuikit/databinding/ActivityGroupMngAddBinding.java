/*
 * Ties the activity_group_mng_add layout to typed references: ivGroupMngAddBack, the RecyclerView
 * rvGroupMemberList, a SideBar, the tvConfirm Button and tvTitle. Callers get an instance only
 * from inflate or bind. inflate builds a detached tree, attaches it to parent on request, then
 * calls bind, which finds the five views in order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupMngAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMngAddBack;

  /**
   * Same field name and id as in ActivityGroupMemberListBinding. R.id constants are shared across
   * a module's layouts, so only the root that is searched decides which view is found.
   */
  @NonNull
  public final RecyclerView rvGroupMemberList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMngAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMngAddBack, @NonNull RecyclerView rvGroupMemberList,
      @NonNull SideBar sideBar, @NonNull Button tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupMngAddBack = ivGroupMngAddBack;
    this.rvGroupMemberList = rvGroupMemberList;
    this.sideBar = sideBar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMngAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMngAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent is used only for the root's
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_group_mng_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMngAddBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The five checks run in declaration order, and any null jumps past the return to the throw
    // with missingId naming that view.
    missingId: {
      missingId = "ivGroupMngAddBack";
      ImageView ivGroupMngAddBack = rootView.findViewById(R.id.iv_group_mng_add_back);
      if (ivGroupMngAddBack == null) {
        break missingId;
      }

      missingId = "rvGroupMemberList";
      RecyclerView rvGroupMemberList = rootView.findViewById(R.id.rv_group_member_list);
      if (rvGroupMemberList == null) {
        break missingId;
      }

      missingId = "sideBar";
      // A view of another class at R.id.side_bar makes this typed assignment throw
      // ClassCastException before the null check is reached.
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGroupMngAddBinding((LinearLayout) rootView, ivGroupMngAddBack,
          rvGroupMemberList, sideBar, tvConfirm, tvTitle);
    }
    // Example: a layout missing only R.id.tv_title passes four checks and throws with a message
    // ending in tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

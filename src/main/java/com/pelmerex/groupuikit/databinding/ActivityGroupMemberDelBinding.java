/*
 * Ties the activity_group_member_del layout to typed references for five views: ivGroupMemDelBack,
 * rvGroupMemberDel, a SideBar, the tvDelete Button and tvTitle. Both inflate overloads end in
 * bind. bind searches the given root for each id in that order, then either builds the binding
 * through the private constructor or throws for the first id it cannot find, so callers never
 * receive a partly filled binding.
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

public final class ActivityGroupMemberDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMemDelBack;

  @NonNull
  public final RecyclerView rvGroupMemberDel;

  /**
   * If the view with R.id.side_bar is of a class other than SideBar, the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMemberDelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMemDelBack, @NonNull RecyclerView rvGroupMemberDel,
      @NonNull SideBar sideBar, @NonNull Button tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupMemDelBack = ivGroupMemDelBack;
    this.rvGroupMemberDel = rvGroupMemberDel;
    this.sideBar = sideBar;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_member_del, parent, false);
    // Nothing checks parent first, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberDelBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labelled block lets each null check jump straight to the throw, and missingId always
    // holds the name of the lookup just tried.
    missingId: {
      missingId = "ivGroupMemDelBack";
      ImageView ivGroupMemDelBack = rootView.findViewById(R.id.iv_group_mem_del_back);
      if (ivGroupMemDelBack == null) {
        break missingId;
      }

      missingId = "rvGroupMemberDel";
      RecyclerView rvGroupMemberDel = rootView.findViewById(R.id.rv_group_member_del);
      if (rvGroupMemberDel == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "tvDelete";
      Button tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root itself must be a LinearLayout
      // or the cast throws ClassCastException.
      return new ActivityGroupMemberDelBinding((LinearLayout) rootView, ivGroupMemDelBack,
          rvGroupMemberDel, sideBar, tvDelete, tvTitle);
    }
    // Example: with R.id.side_bar absent but the first two views present, the message ends in
    // sideBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

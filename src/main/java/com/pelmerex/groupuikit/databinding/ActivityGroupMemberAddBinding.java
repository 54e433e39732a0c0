/*
 * Ties the activity_group_member_add layout to typed references. Both inflate methods build the
 * view tree and pass its root to bind. bind finds ivGroupMemAddBack, rvGroupMemberAdd, tvConfirm
 * and tvTitle by id and hands them, with the root, to the private constructor. Every path to an
 * instance runs through bind, so a binding exists only when all four views were found, and its
 * fields never change afterwards.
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

import com.pelmerex.groupuikit.R;

public final class ActivityGroupMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMemAddBack;

  @NonNull
  public final RecyclerView rvGroupMemberAdd;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMemAddBack, @NonNull RecyclerView rvGroupMemberAdd,
      @NonNull Button tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupMemAddBack = ivGroupMemAddBack;
    this.rvGroupMemberAdd = rvGroupMemberAdd;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout; this is the view a caller shows or adds to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params for the
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_group_member_add, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first and leaves the labelled block on the first null, so later
    // views are never searched.
    missingId: {
      missingId = "ivGroupMemAddBack";
      ImageView ivGroupMemAddBack = rootView.findViewById(R.id.iv_group_mem_add_back);
      if (ivGroupMemAddBack == null) {
        break missingId;
      }

      missingId = "rvGroupMemberAdd";
      RecyclerView rvGroupMemberAdd = rootView.findViewById(R.id.rv_group_member_add);
      if (rvGroupMemberAdd == null) {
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

      // The top view of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroupMemberAddBinding((LinearLayout) rootView, ivGroupMemAddBack,
          rvGroupMemberAdd, tvConfirm, tvTitle);
    }
    // Example: a tree without R.id.tv_confirm stops at the third check and throws a message ending
    // in tvConfirm, which is the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_contact_tag_user_chose layout to non-null references for ivBack, the
 * RecyclerView rvLabelUser, the Button tvConfirm and the TextView tvTitle, under a LinearLayout
 * root. Both inflate overloads pass the new tree to bind, which checks the four IDs in order and
 * builds the object only if none is missing.
 */
package com.pelmerex.frienduikit.databinding;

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

import com.pelmerex.frienduikit.R;

public final class ActivityContactTagUserChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLabelUser;

  /**
   * Typed as Button, unlike tvTitle, despite sharing the tv prefix.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityContactTagUserChoseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvLabelUser, @NonNull Button tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLabelUser = rvLabelUser;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTagUserChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTagUserChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. A given parent still
    // provides layout params, and attaching follows explicitly.
    View root = inflater.inflate(R.layout.activity_contact_tag_user_chose, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTagUserChoseBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvLabelUser";
      RecyclerView rvLabelUser = rootView.findViewById(R.id.rv_label_user);
      if (rvLabelUser == null) {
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

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new ActivityContactTagUserChoseBinding((LinearLayout) rootView, ivBack, rvLabelUser,
          tvConfirm, tvTitle);
    }
    // For example, a tree missing both rv_label_user and tv_title reports "rvLabelUser", since
    // that check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_tag_user_add layout and exposes its back image, RecyclerView and confirm
 * button as non-null typed fields. inflate builds the tree and hands it to bind, which resolves
 * the three IDs in order and either returns a complete binding or throws naming the first missing
 * view.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityTagUserAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagAddUserBack;

  @NonNull
  public final RecyclerView rvTagUserAdd;

  /**
   * The view under tv_confirm must be a Button or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  private ActivityTagUserAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTagAddUserBack, @NonNull RecyclerView rvTagUserAdd,
      @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.ivTagAddUserBack = ivTagAddUserBack;
    this.rvTagUserAdd = rvTagUserAdd;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent;
    // the addView below then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tag_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagUserAddBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Example: if iv_tag_add_user_back and rv_tag_user_add are found but tv_confirm is not, the
    // block exits with missingId "tvConfirm", and the exception below names it.
    missingId: {
      missingId = "ivTagAddUserBack";
      ImageView ivTagAddUserBack = rootView.findViewById(R.id.iv_tag_add_user_back);
      if (ivTagAddUserBack == null) {
        break missingId;
      }

      missingId = "rvTagUserAdd";
      RecyclerView rvTagUserAdd = rootView.findViewById(R.id.rv_tag_user_add);
      if (rvTagUserAdd == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityTagUserAddBinding((LinearLayout) rootView, ivTagAddUserBack, rvTagUserAdd,
          tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

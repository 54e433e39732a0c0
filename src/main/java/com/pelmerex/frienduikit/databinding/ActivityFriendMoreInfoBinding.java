/*
 * Binds the more-info layout, whose code needs only its LinearLayout root and a back ImageView.
 * The inflate overloads inflate the layout and then call bind, while bind alone can wrap a tree
 * inflated elsewhere. An instance exists only after ivBack has been found.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityFriendMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  private ActivityFriendMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams. It is added to only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_friend_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendMoreInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_back;
      missingName = "ivBack";
      // An ivBack id that is present but not on an ImageView throws ClassCastException here rather
      // than reaching the throw below.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException.
      return new ActivityFriendMoreInfoBinding((LinearLayout) rootView, ivBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the header_friend_search layout: inflate builds the tree and bind finds the one TextView
 * by id, wrapping it with the LinearLayout root, or throws a NullPointerException ending in tvType
 * when it is absent.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class HeaderFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private HeaderFriendSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, parent only supplies layout params; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFriendSearchBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    missingId: {
      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new HeaderFriendSearchBinding(rootView2, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

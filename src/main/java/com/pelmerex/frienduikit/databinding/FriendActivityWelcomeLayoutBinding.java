/*
 * Binds the two required views of the friend_activity_welcome_layout layout, whose root is a
 * RelativeLayout, to final fields. inflate builds the tree, and bind checks both ids, throwing
 * with the first missing field's name.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class FriendActivityWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final Button tvRegister;

  private FriendActivityWelcomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLogin, @NonNull Button tvRegister) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns this layout's root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.friend_activity_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // tv_login is looked up first, so if both views are absent the message names tvLogin.
    missingId: {
      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvRegister";
      // This view must be a Button; another class under this id throws ClassCastException.
      Button tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; other root types throw ClassCastException.
      return new FriendActivityWelcomeLayoutBinding((RelativeLayout) rootView, tvLogin, tvRegister);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

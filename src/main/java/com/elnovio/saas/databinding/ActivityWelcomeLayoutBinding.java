/*
 * Gives typed access to the activity_welcome_layout tree: a RelativeLayout root holding two
 * Buttons, tvLogin and tvRegister. Both inflate overloads end in bind, which finds the two buttons
 * in that order. It throws a NullPointerException naming the first one missing, or else returns a
 * binding holding both buttons.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityWelcomeLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout; another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final Button tvRegister;

  private ActivityWelcomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button tvLogin,
      @NonNull Button tvRegister) {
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
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_welcome_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "tvLogin";
      // The view with id tv_login must be a Button or a subclass; a plain TextView there makes
      // this assignment throw ClassCastException.
      Button tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvRegister";
      Button tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only if both buttons were found; if tv_register is absent the message instead ends
      // in "tvRegister".
      return new ActivityWelcomeLayoutBinding((RelativeLayout) rootView, tvLogin, tvRegister);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

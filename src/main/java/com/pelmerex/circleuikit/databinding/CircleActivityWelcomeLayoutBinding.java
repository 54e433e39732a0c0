/*
 * Binds the circle_activity_welcome_layout layout: inflate creates the tree, and bind checks for
 * the tv_login and tv_register views, returning an instance that holds them and a RelativeLayout
 * root.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class CircleActivityWelcomeLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and bind casts to that type, so the layout's root element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Despite its prefix, this field is typed as Button, so the view with ID tv_register in this
   * layout must be a Button or a subclass.
   */
  @NonNull
  public final Button tvRegister;

  private CircleActivityWelcomeLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CircleActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching is done by addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.circle_activity_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // If tv_login is missing, the message names tvLogin and tv_register is not looked up.
    missingId: {
      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvRegister";
      Button tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      return new CircleActivityWelcomeLayoutBinding((RelativeLayout) rootView, tvLogin, tvRegister);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

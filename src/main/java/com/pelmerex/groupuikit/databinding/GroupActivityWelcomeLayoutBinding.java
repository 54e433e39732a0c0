/*
 * Binds group_activity_welcome_layout, a RelativeLayout root holding a TextView and a Button, to
 * two final fields. inflate inflates and then calls bind, which looks up both ids and throws a
 * NullPointerException naming the first one that is not found. Only a root with both views yields
 * a binding.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class GroupActivityWelcomeLayoutBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final Button tvRegister;

  /**
   * Called from bind only, once both views are known to be present.
   */
  private GroupActivityWelcomeLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static GroupActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.group_activity_welcome_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // A break lands on the throw below; the return runs only when both lookups succeed.
    missingId: {
      id = R.id.tv_login;
      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      missingId = "tvRegister";
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new GroupActivityWelcomeLayoutBinding((RelativeLayout) rootView, tvLogin, tvRegister);
    }
    // Example: if tv_login is present but tv_register is not, the message ends with "tvRegister".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

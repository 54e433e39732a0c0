/*
 * Exposes the group_activity_pwd_login_wx layout as seven typed final fields: a CountdownView, a
 * ClearEditText, a Button and four TextViews, under a LinearLayout root. Callers get an instance
 * from inflate, which inflates and then calls bind, or from bind on an existing view. bind stops
 * at the first id it cannot find and throws a NullPointerException naming that field, so no
 * instance ever holds a null view. Apart from these references, no state is kept.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.CountdownView;
import com.pelmerex.groupuikit.R;

public final class GroupActivityPwdLoginWxBinding implements ViewBinding {
  /**
   * Root view stored privately; getRoot is the only accessor, returning it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

  @NonNull
  public final TextView tvChangeLoginType;

  /**
   * Despite its name this field is a Button, as the cast-free lookup in bind requires.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private GroupActivityPwdLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull TextView tvChangeLoginType, @NonNull Button tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvMore, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etPwdOrCode = etPwdOrCode;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvMore = tvMore;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-based LayoutParams while still returning
    // the layout's own root to bind.
    View root = inflater.inflate(R.layout.group_activity_pwd_login_wx, parent, false);
    // Needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityPwdLoginWxBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // A failed lookup leaves the block early; only a run in which all seven lookups succeed
    // reaches the constructor.
    missingId: {
      id = R.id.count_down_view;
      missingId = "countDownView";
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_pwd_or_code;
      missingId = "etPwdOrCode";
      ClearEditText etPwdOrCode = rootView.findViewById(id);
      if (etPwdOrCode == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      missingId = "tvChangeLoginType";
      TextView tvChangeLoginType = rootView.findViewById(id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      missingId = "tvLogin";
      Button tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // A missing tv_more is reported only if the five lookups before it succeeded, since the
      // checks run in this order.
      id = R.id.tv_more;
      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type fails this cast.
      return new GroupActivityPwdLoginWxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, tvChangeLoginType, tvLogin, tvLoginType, tvMore, tvPhone);
    }
    // Example: with tv_phone absent, all earlier lookups pass, and the message ends "ID: tvPhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds seven child views of the activity_pwd_login_wx layout, including a CountdownView, a
 * ClearEditText, a Button and four TextViews. The inflate overloads inflate the tree and hand its
 * root to bind. bind resolves each view by id in field order and builds the binding only if none
 * is missing; otherwise it throws NullPointerException naming the first absent field. All fields
 * are final and set once in the private constructor.
 */
package com.elnovio.saas.databinding;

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
import com.elnovio.saas.R;

public final class ActivityPwdLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CountdownView, so the view under count_down_view must be that class or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances exist only through bind, after all seven views were found.
   */
  private ActivityPwdLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull TextView tvChangeLoginType, @NonNull Button tvLogin,
      @NonNull TextView tvLoginType, @NonNull TextView tvMore, @NonNull TextView tvPhone) {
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
  public static ActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. attachToRoot stays false so the returned
    // View is the layout root bind expects.
    View root = inflater.inflate(R.layout.activity_pwd_login_wx, parent, false);
    if (attachToParent) {
      // addView is called on the parent, so attachToParent true needs it to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginWxBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Example: if tv_change_login_type is absent, countDownView and etPwdOrCode are found first
    // and name is tvChangeLoginType at the break. The remaining four lookups are skipped.
    missingId: {
      name = "countDownView";
      CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
      if (countDownView == null) {
        break missingId;
      }

      name = "etPwdOrCode";
      ClearEditText etPwdOrCode = rootView.findViewById(R.id.et_pwd_or_code);
      if (etPwdOrCode == null) {
        break missingId;
      }

      name = "tvChangeLoginType";
      TextView tvChangeLoginType = rootView.findViewById(R.id.tv_change_login_type);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      name = "tvLogin";
      // tv_login must hold a Button or subclass to match the declared field type.
      Button tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      name = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      name = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      name = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPwdLoginWxBinding((LinearLayout) rootView, countDownView, etPwdOrCode,
          tvChangeLoginType, tvLogin, tvLoginType, tvMore, tvPhone);
    }
    // Only a break reaches here, so name holds the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Binds six child views of the activity_pwd_login layout: two EditTexts, three TextViews and a
 * title container. Both inflate overloads end in bind, which can also be called on an already
 * inflated tree. bind looks each view up by id in field order and returns a binding only when all
 * are present, otherwise throwing NullPointerException with the first missing field's name. Fields
 * are final and never null once a binding exists.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLoginFuBtnLogin;

  @NonNull
  public final EditText activityLoginFuEtPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvSetProxy;

  /**
   * Private, so bind is the sole caller, and it passes only views that passed its null checks.
   */
  private ActivityPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginFuBtnLogin,
      @NonNull EditText activityLoginFuEtPhoneNumber, @NonNull EditText etPwd,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvRegist,
      @NonNull TextView tvSetProxy) {
    this.rootView = rootView;
    this.activityLoginFuBtnLogin = activityLoginFuBtnLogin;
    this.activityLoginFuEtPhoneNumber = activityLoginFuEtPhoneNumber;
    this.etPwd = etPwd;
    this.titleContainer = titleContainer;
    this.tvRegist = tvRegist;
    this.tvSetProxy = tvSetProxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Example: if only tv_set_proxy is absent, the first five checks pass and the exception reads
    // Missing required view with ID: tvSetProxy.
    missingId: {
      name = "activityLoginFuBtnLogin";
      // The field is typed TextView, so a Button under this id also satisfies the assignment,
      // since Button extends TextView.
      TextView activityLoginFuBtnLogin = rootView.findViewById(R.id.activity_login_fu_btn_login);
      if (activityLoginFuBtnLogin == null) {
        break missingId;
      }

      name = "activityLoginFuEtPhoneNumber";
      EditText activityLoginFuEtPhoneNumber =
          rootView.findViewById(R.id.activity_login_fu_et_phone_number);
      if (activityLoginFuEtPhoneNumber == null) {
        break missingId;
      }

      name = "etPwd";
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      name = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      name = "tvRegist";
      TextView tvRegist = rootView.findViewById(R.id.tv_regist);
      if (tvRegist == null) {
        break missingId;
      }

      name = "tvSetProxy";
      TextView tvSetProxy = rootView.findViewById(R.id.tv_set_proxy);
      if (tvSetProxy == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityPwdLoginBinding((LinearLayout) rootView, activityLoginFuBtnLogin,
          activityLoginFuEtPhoneNumber, etPwd, titleContainer, tvRegist, tvSetProxy);
    }
    // Reached only by a break, so name is the field of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

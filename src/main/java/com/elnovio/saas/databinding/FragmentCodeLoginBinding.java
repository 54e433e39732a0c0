/*
 * Binds the fragment_code_login layout so callers can reach seven of its views through typed
 * fields: four TextViews, an EditText, a ClearEditText from the shared base library, and an
 * ImageView. inflate produces the view tree and defers to bind, which does all seven ID lookups
 * and then either constructs the binding or throws. The only constructor is private, so every
 * instance has all fields resolved. The layout's IDs and view types must stay in step with the
 * types declared here.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class FragmentCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLoginFuBtnLogin;

  @NonNull
  public final EditText activityLoginFuEtIdentify;

  @NonNull
  public final ClearEditText activityLoginFuEtPhoneNumber;

  @NonNull
  public final TextView activityLoginFuTvGetIdentify;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final TextView tvFleetPrivacyPolicy;

  @NonNull
  public final TextView tvFleetUserProtocol;

  private FragmentCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginFuBtnLogin, @NonNull EditText activityLoginFuEtIdentify,
      @NonNull ClearEditText activityLoginFuEtPhoneNumber,
      @NonNull TextView activityLoginFuTvGetIdentify, @NonNull ImageView ivProtocol,
      @NonNull TextView tvFleetPrivacyPolicy, @NonNull TextView tvFleetUserProtocol) {
    this.rootView = rootView;
    this.activityLoginFuBtnLogin = activityLoginFuBtnLogin;
    this.activityLoginFuEtIdentify = activityLoginFuEtIdentify;
    this.activityLoginFuEtPhoneNumber = activityLoginFuEtPhoneNumber;
    this.activityLoginFuTvGetIdentify = activityLoginFuTvGetIdentify;
    this.ivProtocol = ivProtocol;
    this.tvFleetPrivacyPolicy = tvFleetPrivacyPolicy;
    this.tvFleetUserProtocol = tvFleetUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root with no layout parameters taken from a parent; the caller must add
   * it to a container.
   */
  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "activityLoginFuBtnLogin";
      TextView activityLoginFuBtnLogin = rootView.findViewById(R.id.activity_login_fu_btn_login);
      if (activityLoginFuBtnLogin == null) {
        break missingId;
      }

      missingId = "activityLoginFuEtIdentify";
      // findViewById's generic return is inferred as EditText. If the view at this ID has an
      // unrelated type, the assignment throws ClassCastException rather than the
      // NullPointerException below.
      EditText activityLoginFuEtIdentify = rootView.findViewById(R.id.activity_login_fu_et_identify);
      if (activityLoginFuEtIdentify == null) {
        break missingId;
      }

      missingId = "activityLoginFuEtPhoneNumber";
      // The field is typed as the library ClearEditText, so the layout must declare that class, or
      // a subclass of it, at this ID for the assignment to succeed.
      ClearEditText activityLoginFuEtPhoneNumber =
          rootView.findViewById(R.id.activity_login_fu_et_phone_number);
      if (activityLoginFuEtPhoneNumber == null) {
        break missingId;
      }

      missingId = "activityLoginFuTvGetIdentify";
      TextView activityLoginFuTvGetIdentify =
          rootView.findViewById(R.id.activity_login_fu_tv_get_identify);
      if (activityLoginFuTvGetIdentify == null) {
        break missingId;
      }

      missingId = "ivProtocol";
      ImageView ivProtocol = rootView.findViewById(R.id.iv_protocol);
      if (ivProtocol == null) {
        break missingId;
      }

      missingId = "tvFleetPrivacyPolicy";
      TextView tvFleetPrivacyPolicy = rootView.findViewById(R.id.tv_fleet_privacy_policy);
      if (tvFleetPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvFleetUserProtocol";
      TextView tvFleetUserProtocol = rootView.findViewById(R.id.tv_fleet_user_protocol);
      if (tvFleetUserProtocol == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // TextView type, so swapping two of them would still compile and bind the wrong views.
      return new FragmentCodeLoginBinding((LinearLayout) rootView, activityLoginFuBtnLogin,
          activityLoginFuEtIdentify, activityLoginFuEtPhoneNumber, activityLoginFuTvGetIdentify,
          ivProtocol, tvFleetPrivacyPolicy, tvFleetUserProtocol);
    }
    // For example, a layout without iv_protocol passes the first four lookups and then fails with
    // a message ending in ivProtocol.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

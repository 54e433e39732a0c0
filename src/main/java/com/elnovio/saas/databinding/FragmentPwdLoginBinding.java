/*
 * Binds the fragment_pwd_login layout to ten views under a LinearLayout root: five TextViews, a
 * ClearEditText, an EditText and three ImageViews. inflate loads the layout, attaches it to the
 * parent only on request, and hands the root to bind. bind resolves each ID in a fixed order and
 * constructs the binding only after all ten are found; the first missing one ends the search with
 * a NullPointerException naming its field.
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

public final class FragmentPwdLoginBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLoginFuBtnLogin;

  @NonNull
  public final TextView activityLoginFuBtnRegist;

  /**
   * Declared as ClearEditText, so methods of that class are callable directly; etPwd below is held
   * as a plain EditText.
   */
  @NonNull
  public final ClearEditText activityLoginFuEtPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivPwdDelete;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvFleetPrivacyPolicy;

  @NonNull
  public final TextView tvFleetUserProtocol;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Private; bind calls it only after every lookup succeeds, so no field is ever null.
   */
  private FragmentPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginFuBtnLogin, @NonNull TextView activityLoginFuBtnRegist,
      @NonNull ClearEditText activityLoginFuEtPhoneNumber, @NonNull EditText etPwd,
      @NonNull ImageView ivProtocol, @NonNull ImageView ivPwdDelete, @NonNull ImageView ivPwdShow,
      @NonNull TextView tvFleetPrivacyPolicy, @NonNull TextView tvFleetUserProtocol,
      @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.activityLoginFuBtnLogin = activityLoginFuBtnLogin;
    this.activityLoginFuBtnRegist = activityLoginFuBtnRegist;
    this.activityLoginFuEtPhoneNumber = activityLoginFuEtPhoneNumber;
    this.etPwd = etPwd;
    this.ivProtocol = ivProtocol;
    this.ivPwdDelete = ivPwdDelete;
    this.ivPwdShow = ivPwdShow;
    this.tvFleetPrivacyPolicy = tvFleetPrivacyPolicy;
    this.tvFleetUserProtocol = tvFleetUserProtocol;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachment happens through
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name, searches by ID and breaks on null, so missingId always
    // names the first absent view; if et_pwd is missing, the first three lookups succeed and the
    // message ends in etPwd.
    missingId: {
      missingId = "activityLoginFuBtnLogin";
      TextView activityLoginFuBtnLogin = rootView.findViewById(R.id.activity_login_fu_btn_login);
      if (activityLoginFuBtnLogin == null) {
        break missingId;
      }

      missingId = "activityLoginFuBtnRegist";
      TextView activityLoginFuBtnRegist = rootView.findViewById(R.id.activity_login_fu_btn_regist);
      if (activityLoginFuBtnRegist == null) {
        break missingId;
      }

      missingId = "activityLoginFuEtPhoneNumber";
      ClearEditText activityLoginFuEtPhoneNumber =
          rootView.findViewById(R.id.activity_login_fu_et_phone_number);
      if (activityLoginFuEtPhoneNumber == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "ivProtocol";
      ImageView ivProtocol = rootView.findViewById(R.id.iv_protocol);
      if (ivProtocol == null) {
        break missingId;
      }

      missingId = "ivPwdDelete";
      ImageView ivPwdDelete = rootView.findViewById(R.id.iv_pwd_delete);
      if (ivPwdDelete == null) {
        break missingId;
      }

      missingId = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(R.id.iv_pwd_show);
      if (ivPwdShow == null) {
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

      missingId = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(R.id.tv_forget_pwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // The ten views are passed in constructor order; several share the TextView or ImageView
      // type, so a reordering here would compile but bind the wrong widgets.
      return new FragmentPwdLoginBinding((LinearLayout) rootView, activityLoginFuBtnLogin,
          activityLoginFuBtnRegist, activityLoginFuEtPhoneNumber, etPwd, ivProtocol, ivPwdDelete,
          ivPwdShow, tvFleetPrivacyPolicy, tvFleetUserProtocol, tvForgetPwd);
    }
    // Thrown only via a break; the text joins the fixed prefix with the field name, for example
    // Missing required view with ID: tvForgetPwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

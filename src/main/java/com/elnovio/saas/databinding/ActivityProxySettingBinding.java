/*
 * Binds the activity_proxy_setting layout: four EditText inputs, a Spinner, a title container and
 * two Buttons. inflate builds the tree and delegates to bind. bind checks the eight child views in
 * order and either constructs the binding or throws NullPointerException naming the first absent
 * field. The fields are public and final, so callers read the inputs and attach listeners straight
 * from them, and the root comes from getRoot.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityProxySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProxyIp;

  @NonNull
  public final EditText etProxyPort;

  @NonNull
  public final EditText etProxyPwd;

  @NonNull
  public final EditText etProxyUser;

  /**
   * Typed Spinner, so the view under spinner_menu must be a Spinner or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Spinner spinnerMenu;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Both tvCancel and tvConfirm are declared Button, so the views under tv_cancel and tv_confirm
   * must be Buttons or subclasses.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  /**
   * Private, so instances come only from bind, after all eight views were found.
   */
  private ActivityProxySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etProxyIp,
      @NonNull EditText etProxyPort, @NonNull EditText etProxyPwd, @NonNull EditText etProxyUser,
      @NonNull Spinner spinnerMenu, @NonNull LinearLayout titleContainer, @NonNull Button tvCancel,
      @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etProxyIp = etProxyIp;
    this.etProxyPort = etProxyPort;
    this.etProxyPwd = etProxyPwd;
    this.etProxyUser = etProxyUser;
    this.spinnerMenu = spinnerMenu;
    this.titleContainer = titleContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the returned View is the
    // layout root passed on to bind.
    View root = inflater.inflate(R.layout.activity_proxy_setting, parent, false);
    if (attachToParent) {
      // addView on the parent means attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Example: with every view present except spinner_menu, the four EditText checks pass and name
    // is spinnerMenu at the break. The lookups of titleContainer, tvCancel and tvConfirm never
    // run.
    missingId: {
      name = "etProxyIp";
      EditText etProxyIp = rootView.findViewById(R.id.et_proxy_ip);
      if (etProxyIp == null) {
        break missingId;
      }

      name = "etProxyPort";
      EditText etProxyPort = rootView.findViewById(R.id.et_proxy_port);
      if (etProxyPort == null) {
        break missingId;
      }

      name = "etProxyPwd";
      EditText etProxyPwd = rootView.findViewById(R.id.et_proxy_pwd);
      if (etProxyPwd == null) {
        break missingId;
      }

      name = "etProxyUser";
      EditText etProxyUser = rootView.findViewById(R.id.et_proxy_user);
      if (etProxyUser == null) {
        break missingId;
      }

      name = "spinnerMenu";
      Spinner spinnerMenu = rootView.findViewById(R.id.spinner_menu);
      if (spinnerMenu == null) {
        break missingId;
      }

      name = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      name = "tvCancel";
      Button tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      name = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProxySettingBinding((LinearLayout) rootView, etProxyIp, etProxyPort,
          etProxyPwd, etProxyUser, spinnerMenu, titleContainer, tvCancel, tvConfirm);
    }
    // Only a break reaches this line, so the message names the field, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

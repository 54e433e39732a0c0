/*
 * Binds the activity_personal_settings layout: a root LinearLayout, eight SettingBar rows, a back
 * ImageView and a logout TextView, all held in final fields. inflate builds the tree and hands it
 * to bind, which looks up the ten children one by one in the order the fields are declared. The
 * first absent child aborts binding with a NullPointerException naming that field. A caller
 * therefore gets either a binding with every reference set or none at all.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SettingBar;
import com.pelmerex.frienduikit.R;

public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every settings row field, whatever its prefix, is typed SettingBar. If the layout holds
   * another view type at one of these IDs, bind fails at that assignment with ClassCastException.
   */
  @NonNull
  public final SettingBar aboutUs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SettingBar llAccountSafe;

  @NonNull
  public final SettingBar llChatSettings;

  @NonNull
  public final SettingBar llNewMsgNotify;

  @NonNull
  public final SettingBar llNoDisturbMode;

  @NonNull
  public final SettingBar llPrivacy;

  @NonNull
  public final SettingBar llSettingsCurrency;

  @NonNull
  public final SettingBar modifyPwd;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. Arguments
   * follow the field order.
   */
  private ActivityPersonalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar aboutUs, @NonNull ImageView ivBack, @NonNull SettingBar llAccountSafe,
      @NonNull SettingBar llChatSettings, @NonNull SettingBar llNewMsgNotify,
      @NonNull SettingBar llNoDisturbMode, @NonNull SettingBar llPrivacy,
      @NonNull SettingBar llSettingsCurrency, @NonNull SettingBar modifyPwd,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.ivBack = ivBack;
    this.llAccountSafe = llAccountSafe;
    this.llChatSettings = llChatSettings;
    this.llNewMsgNotify = llNewMsgNotify;
    this.llNoDisturbMode = llNoDisturbMode;
    this.llPrivacy = llPrivacy;
    this.llSettingsCurrency = llSettingsCurrency;
    this.modifyPwd = modifyPwd;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attachment is decided by
    // attachToParent alone. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    // Ten sequential lookups; any null breaks out to the throw and skips every later lookup.
    missingId: {
      missingId = "aboutUs";
      SettingBar aboutUs = rootView.findViewById(R.id.about_us);
      if (aboutUs == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llAccountSafe";
      SettingBar llAccountSafe = rootView.findViewById(R.id.ll_account_safe);
      if (llAccountSafe == null) {
        break missingId;
      }

      missingId = "llChatSettings";
      SettingBar llChatSettings = rootView.findViewById(R.id.ll_chat_settings);
      if (llChatSettings == null) {
        break missingId;
      }

      missingId = "llNewMsgNotify";
      SettingBar llNewMsgNotify = rootView.findViewById(R.id.ll_new_msg_notify);
      if (llNewMsgNotify == null) {
        break missingId;
      }

      missingId = "llNoDisturbMode";
      SettingBar llNoDisturbMode = rootView.findViewById(R.id.ll_no_disturb_mode);
      if (llNoDisturbMode == null) {
        break missingId;
      }

      missingId = "llPrivacy";
      SettingBar llPrivacy = rootView.findViewById(R.id.ll_privacy);
      if (llPrivacy == null) {
        break missingId;
      }

      missingId = "llSettingsCurrency";
      SettingBar llSettingsCurrency = rootView.findViewById(R.id.ll_settings_currency);
      if (llSettingsCurrency == null) {
        break missingId;
      }

      missingId = "modifyPwd";
      SettingBar modifyPwd = rootView.findViewById(R.id.modify_pwd);
      if (modifyPwd == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise a ClassCastException is
      // thrown after all ten views have resolved.
      return new ActivityPersonalSettingsBinding((LinearLayout) rootView, aboutUs, ivBack,
          llAccountSafe, llChatSettings, llNewMsgNotify, llNoDisturbMode, llPrivacy,
          llSettingsCurrency, modifyPwd, tvLogout);
    }
    // Example: if about_us and iv_back resolve but ll_account_safe does not, the message ends in
    // llAccountSafe. The remaining seven views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

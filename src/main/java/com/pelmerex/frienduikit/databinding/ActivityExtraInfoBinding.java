/*
 * Gives typed access to the activity_extra_info layout: an ImageView and three SettingBar views
 * under a LinearLayout root. Callers get an instance only through inflate or bind. inflate turns
 * R.layout.activity_extra_info into a view tree and passes its root to bind. bind looks up the
 * four children by ID and either builds the object or throws a NullPointerException naming the
 * first missing one. After construction every field is non-null and is never reassigned.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SettingBar;
import com.pelmerex.frienduikit.R;

public final class ActivityExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SettingBar llExtraAddressSetting;

  @NonNull
  public final SettingBar llExtraGenderSetting;

  @NonNull
  public final SettingBar llExtraSignatureSetting;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ActivityExtraInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SettingBar llExtraAddressSetting, @NonNull SettingBar llExtraGenderSetting,
      @NonNull SettingBar llExtraSignatureSetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llExtraAddressSetting = llExtraAddressSetting;
    this.llExtraGenderSetting = llExtraGenderSetting;
    this.llExtraSignatureSetting = llExtraSignatureSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The caller attaches the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_extra_info, parent, false);
    // Added after inflation so that bind still receives the layout root. attachToParent true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Lookups run in field order: ivBack, then the three SettingBar views. A failure at
    // llExtraGenderSetting breaks out before llExtraSignatureSetting is searched.
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_extra_address_setting;
      missingId = "llExtraAddressSetting";
      SettingBar llExtraAddressSetting = rootView.findViewById(id);
      if (llExtraAddressSetting == null) {
        break missingId;
      }

      id = R.id.ll_extra_gender_setting;
      missingId = "llExtraGenderSetting";
      SettingBar llExtraGenderSetting = rootView.findViewById(id);
      if (llExtraGenderSetting == null) {
        break missingId;
      }

      id = R.id.ll_extra_signature_setting;
      missingId = "llExtraSignatureSetting";
      SettingBar llExtraSignatureSetting = rootView.findViewById(id);
      if (llExtraSignatureSetting == null) {
        break missingId;
      }

      return new ActivityExtraInfoBinding((LinearLayout) rootView, ivBack, llExtraAddressSetting,
          llExtraGenderSetting, llExtraSignatureSetting);
    }
    // Runs only after a break, with missingId set just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

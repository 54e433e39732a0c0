/*
 * View binding for activity_chat_settings, exposing the back icon and the chat background setting
 * bar alongside the LinearLayout root. Both inflate overloads end in bind, which throws if either
 * view is absent.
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

/**
 * Holds the views of activity_chat_settings, looked up by id in field order; the first missing one is reported.
 */
public final class ActivityChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SettingBar sbChatBg;

  private ActivityChatSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SettingBar sbChatBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sbChatBg = sbChatBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params; the root is
    // added by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so a break leaves them naming the view
    // not found: with only the setting bar absent the message ends in "sbChatBg".
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sb_chat_bg;
      missingId = "sbChatBg";
      SettingBar sbChatBg = rootView.findViewById(id);
      if (sbChatBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityChatSettingsBinding((LinearLayout) rootView, ivBack, sbChatBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

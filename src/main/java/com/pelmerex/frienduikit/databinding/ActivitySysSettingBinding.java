/*
 * Binds the views of the activity_sys_setting layout into typed final fields, so the settings
 * screen can reach its rows, switches and labels without repeated lookups. Callers either use
 * inflate, which creates the view tree and then delegates to bind, or call bind directly on a tree
 * they already hold. bind resolves all fifteen IDs before it constructs anything, so a returned
 * instance has no null fields and an incomplete layout fails at bind time rather than at first
 * use.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zcw.togglebutton.ToggleButton;
import com.pelmerex.frienduikit.R;

/**
 * All fields are final and set once by the private constructor, and only bind calls that
 * constructor, so every field value comes from a successful lookup.
 */
public final class ActivitySysSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoLogin;

  @NonNull
  public final LinearLayout llFriendCheck;

  @NonNull
  public final LinearLayout llFriendCircleTime;

  @NonNull
  public final LinearLayout llRingtoneSetting;

  @NonNull
  public final LinearLayout llStrangersPermission;

  @NonNull
  public final LinearLayout llVibrationSetting;

  /**
   * Looked up under R.id.root_layout; findViewById also matches the view it is called on, so this
   * can be the same object as rootView if the root element carries that ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This and the other tb fields use com.zcw.togglebutton.ToggleButton, not the Android widget of
   * the same name; the layout must declare that class under each tb_ ID or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ToggleButton tbAutoLogin;

  @NonNull
  public final ToggleButton tbFriendCheck;

  @NonNull
  public final ToggleButton tbRingtoneSetting;

  @NonNull
  public final ToggleButton tbStrangersPermission;

  @NonNull
  public final ToggleButton tbVibrationSetting;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvFriendCircleTime;

  @NonNull
  public final TextView tvLogout;

  /**
   * Argument order must match the call in bind; many neighbouring parameters share a type, so
   * swapping two LinearLayout or ToggleButton arguments would still compile but bind the wrong
   * view to a field.
   */
  private ActivitySysSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoLogin, @NonNull LinearLayout llFriendCheck,
      @NonNull LinearLayout llFriendCircleTime, @NonNull LinearLayout llRingtoneSetting,
      @NonNull LinearLayout llStrangersPermission, @NonNull LinearLayout llVibrationSetting,
      @NonNull LinearLayout rootLayout, @NonNull ToggleButton tbAutoLogin,
      @NonNull ToggleButton tbFriendCheck, @NonNull ToggleButton tbRingtoneSetting,
      @NonNull ToggleButton tbStrangersPermission, @NonNull ToggleButton tbVibrationSetting,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvFriendCircleTime,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llAutoLogin = llAutoLogin;
    this.llFriendCheck = llFriendCheck;
    this.llFriendCircleTime = llFriendCircleTime;
    this.llRingtoneSetting = llRingtoneSetting;
    this.llStrangersPermission = llStrangersPermission;
    this.llVibrationSetting = llVibrationSetting;
    this.rootLayout = rootLayout;
    this.tbAutoLogin = tbAutoLogin;
    this.tbFriendCheck = tbFriendCheck;
    this.tbRingtoneSetting = tbRingtoneSetting;
    this.tbStrangersPermission = tbStrangersPermission;
    this.tbVibrationSetting = tbVibrationSetting;
    this.titleContainer = titleContainer;
    this.tvFriendCircleTime = tvFriendCircleTime;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no layout params for the root element and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false it returns the inflated root instead of the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_sys_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each step sets missingId before its lookup, and lookups run in field order, so only the
    // first absent view is reported. Example: if ll_auto_login through tb_auto_login are all found
    // but tb_friend_check is not, the block exits with missingId set to "tbFriendCheck".
    missingId: {
      missingId = "llAutoLogin";
      // findViewById searches rootView and its descendants; the result is cast to the variable's
      // type, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      LinearLayout llAutoLogin = rootView.findViewById(R.id.ll_auto_login);
      if (llAutoLogin == null) {
        break missingId;
      }

      missingId = "llFriendCheck";
      LinearLayout llFriendCheck = rootView.findViewById(R.id.ll_friend_check);
      if (llFriendCheck == null) {
        break missingId;
      }

      missingId = "llFriendCircleTime";
      LinearLayout llFriendCircleTime = rootView.findViewById(R.id.ll_friend_circle_time);
      if (llFriendCircleTime == null) {
        break missingId;
      }

      missingId = "llRingtoneSetting";
      LinearLayout llRingtoneSetting = rootView.findViewById(R.id.ll_ringtone_setting);
      if (llRingtoneSetting == null) {
        break missingId;
      }

      missingId = "llStrangersPermission";
      LinearLayout llStrangersPermission = rootView.findViewById(R.id.ll_strangers_permission);
      if (llStrangersPermission == null) {
        break missingId;
      }

      missingId = "llVibrationSetting";
      LinearLayout llVibrationSetting = rootView.findViewById(R.id.ll_vibration_setting);
      if (llVibrationSetting == null) {
        break missingId;
      }

      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "tbAutoLogin";
      ToggleButton tbAutoLogin = rootView.findViewById(R.id.tb_auto_login);
      if (tbAutoLogin == null) {
        break missingId;
      }

      missingId = "tbFriendCheck";
      ToggleButton tbFriendCheck = rootView.findViewById(R.id.tb_friend_check);
      if (tbFriendCheck == null) {
        break missingId;
      }

      missingId = "tbRingtoneSetting";
      ToggleButton tbRingtoneSetting = rootView.findViewById(R.id.tb_ringtone_setting);
      if (tbRingtoneSetting == null) {
        break missingId;
      }

      missingId = "tbStrangersPermission";
      ToggleButton tbStrangersPermission = rootView.findViewById(R.id.tb_strangers_permission);
      if (tbStrangersPermission == null) {
        break missingId;
      }

      missingId = "tbVibrationSetting";
      ToggleButton tbVibrationSetting = rootView.findViewById(R.id.tb_vibration_setting);
      if (tbVibrationSetting == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvFriendCircleTime";
      TextView tvFriendCircleTime = rootView.findViewById(R.id.tv_friend_circle_time);
      if (tvFriendCircleTime == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySysSettingBinding((LinearLayout) rootView, llAutoLogin, llFriendCheck,
          llFriendCircleTime, llRingtoneSetting, llStrangersPermission, llVibrationSetting,
          rootLayout, tbAutoLogin, tbFriendCheck, tbRingtoneSetting, tbStrangersPermission,
          tbVibrationSetting, titleContainer, tvFriendCircleTime, tvLogout);
    }
    // The message names the binding field, not the resource ID. For example, a missing
    // tb_friend_check gives "Missing required view with ID: tbFriendCheck".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

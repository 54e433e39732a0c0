/*
 * Binds the friend settings screen's layout to typed references for nine views: a back image, five
 * SettingBar rows, one SettingToggleBar, and two text views. inflate builds the tree from
 * R.layout.activity_friend_setting and hands it to bind. bind finds each view by ID under the root
 * and returns a binding only when every lookup succeeds. The private constructor runs once per
 * binding and fixes all fields as final, so callers read them directly instead of searching the
 * tree again.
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
import com.elnovio.baselib.widget.SettingToggleBar;
import com.pelmerex.frienduikit.R;

public final class ActivityFriendSettingBinding implements ViewBinding {
  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 添加桌面图标
   */
  @NonNull
  public final SettingBar llAddToDesktop;

  /**
   * 投诉
   */
  @NonNull
  public final SettingBar llComplaint;

  /**
   * 推荐给朋友
   */
  @NonNull
  public final SettingBar llRecommendToFriend;

  /**
   * 设置朋友权限
   */
  @NonNull
  public final SettingBar llSetFriendPermission;

  /**
   * 设置备注和标签
   */
  @NonNull
  public final SettingBar llSetRemarkLabel;

  /**
   * 设为星标朋友
   */
  @NonNull
  public final SettingToggleBar llSetStarFriend;

  /**
   * 删除朋友文本
   */
  @NonNull
  public final TextView tvDelFriend;

  /**
   * No comment in the layout describes this title view; it is bound from R.id.tv_title like the
   * others.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Called only from bind, with arguments in the same order as the field declarations; each one
   * was null-checked there.
   */
  private ActivityFriendSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SettingBar llAddToDesktop, @NonNull SettingBar llComplaint,
      @NonNull SettingBar llRecommendToFriend, @NonNull SettingBar llSetFriendPermission,
      @NonNull SettingBar llSetRemarkLabel, @NonNull SettingToggleBar llSetStarFriend,
      @NonNull TextView tvDelFriend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddToDesktop = llAddToDesktop;
    this.llComplaint = llComplaint;
    this.llRecommendToFriend = llRecommendToFriend;
    this.llSetFriendPermission = llSetFriendPermission;
    this.llSetRemarkLabel = llSetRemarkLabel;
    this.llSetStarFriend = llSetStarFriend;
    this.tvDelFriend = tvDelFriend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root's layout params come
    // only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, so a
    // true flag with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_friend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // The label turns each failed lookup into a jump to the throw, carrying the name recorded just
    // before that lookup.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llAddToDesktop";
      SettingBar llAddToDesktop = rootView.findViewById(R.id.ll_add_to_desktop);
      if (llAddToDesktop == null) {
        break missingId;
      }

      missingId = "llComplaint";
      SettingBar llComplaint = rootView.findViewById(R.id.ll_complaint);
      if (llComplaint == null) {
        break missingId;
      }

      missingId = "llRecommendToFriend";
      SettingBar llRecommendToFriend = rootView.findViewById(R.id.ll_recommend_to_friend);
      if (llRecommendToFriend == null) {
        break missingId;
      }

      missingId = "llSetFriendPermission";
      SettingBar llSetFriendPermission = rootView.findViewById(R.id.ll_set_friend_permission);
      if (llSetFriendPermission == null) {
        break missingId;
      }

      missingId = "llSetRemarkLabel";
      SettingBar llSetRemarkLabel = rootView.findViewById(R.id.ll_set_remark_label);
      if (llSetRemarkLabel == null) {
        break missingId;
      }

      missingId = "llSetStarFriend";
      // findViewById's result is cast to the declared type, so if the view under this ID is not a
      // SettingToggleBar the assignment throws ClassCastException rather than reaching the null
      // check.
      SettingToggleBar llSetStarFriend = rootView.findViewById(R.id.ll_set_star_friend);
      if (llSetStarFriend == null) {
        break missingId;
      }

      missingId = "tvDelFriend";
      TextView tvDelFriend = rootView.findViewById(R.id.tv_del_friend);
      if (tvDelFriend == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a root of any other type fails here even though
      // all nine child lookups passed.
      return new ActivityFriendSettingBinding((LinearLayout) rootView, ivBack, llAddToDesktop,
          llComplaint, llRecommendToFriend, llSetFriendPermission, llSetRemarkLabel,
          llSetStarFriend, tvDelFriend, tvTitle);
    }
    // If only R.id.tv_del_friend is missing, for instance, the message reads "Missing required
    // view with ID: tvDelFriend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

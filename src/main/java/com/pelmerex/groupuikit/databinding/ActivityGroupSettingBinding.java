/*
 * Binds the group settings screen's layout to typed fields; at nineteen views it is the largest
 * binding in this package. inflate builds the tree from activity_group_setting and passes the root
 * to bind. bind fetches every view by ID in field order and constructs the binding only once all
 * are present. The fields mix SettingBar rows, two SettingToggleBar rows, plain LinearLayout
 * containers, a member RecyclerView and TextViews. The declared class of each field must match
 * what the layout holds, because bind assigns each lookup straight to that type.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SettingBar;
import com.elnovio.baselib.widget.SettingToggleBar;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar complaint;

  @NonNull
  public final ImageView ivGroupSettingBack;

  /**
   * Although prefixed ll, this and the other ll fields typed SettingBar need SettingBar views in
   * the layout; only llGroupNotice, llGroupQrcode and llMemberList are plain LinearLayouts.
   */
  @NonNull
  public final SettingBar llCompany;

  @NonNull
  public final SettingBar llGroupManager;

  @NonNull
  public final LinearLayout llGroupNotice;

  @NonNull
  public final LinearLayout llGroupQrcode;

  @NonNull
  public final SettingBar llGroupRemarks;

  @NonNull
  public final LinearLayout llMemberList;

  @NonNull
  public final SettingBar llModifyGroup;

  @NonNull
  public final SettingBar llMsgClear;

  @NonNull
  public final SettingBar llMyNickInGroup;

  @NonNull
  public final SettingBar llSearchChatHistory;

  @NonNull
  public final RecyclerView rvGroupMemberList;

  /**
   * tbNobother and tbTop are SettingToggleBar, while tbSetChatBg below shares the tb prefix but is
   * typed SettingBar; the layout's classes must match these declarations, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SettingToggleBar tbNobother;

  @NonNull
  public final SettingBar tbSetChatBg;

  @NonNull
  public final SettingToggleBar tbTop;

  /**
   * Typed TextView here, whereas the remark screen's tv_btn field is a Button; any TextView
   * subclass satisfies this one, a Button included.
   */
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvGroupAnnouncement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus all nineteen views in declaration order; being private, it is reached only
   * from bind after every lookup has succeeded.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar complaint, @NonNull ImageView ivGroupSettingBack,
      @NonNull SettingBar llCompany, @NonNull SettingBar llGroupManager,
      @NonNull LinearLayout llGroupNotice, @NonNull LinearLayout llGroupQrcode,
      @NonNull SettingBar llGroupRemarks, @NonNull LinearLayout llMemberList,
      @NonNull SettingBar llModifyGroup, @NonNull SettingBar llMsgClear,
      @NonNull SettingBar llMyNickInGroup, @NonNull SettingBar llSearchChatHistory,
      @NonNull RecyclerView rvGroupMemberList, @NonNull SettingToggleBar tbNobother,
      @NonNull SettingBar tbSetChatBg, @NonNull SettingToggleBar tbTop, @NonNull TextView tvBtn,
      @NonNull TextView tvGroupAnnouncement, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.complaint = complaint;
    this.ivGroupSettingBack = ivGroupSettingBack;
    this.llCompany = llCompany;
    this.llGroupManager = llGroupManager;
    this.llGroupNotice = llGroupNotice;
    this.llGroupQrcode = llGroupQrcode;
    this.llGroupRemarks = llGroupRemarks;
    this.llMemberList = llMemberList;
    this.llModifyGroup = llModifyGroup;
    this.llMsgClear = llMsgClear;
    this.llMyNickInGroup = llMyNickInGroup;
    this.llSearchChatHistory = llSearchChatHistory;
    this.rvGroupMemberList = rvGroupMemberList;
    this.tbNobother = tbNobother;
    this.tbSetChatBg = tbSetChatBg;
    this.tbTop = tbTop;
    this.tvBtn = tvBtn;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachToRoot is false so the
    // explicit addView below is the single place where the root gets attached.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      // Nineteen lookups run in this fixed order and each can end the block; the order alone
      // decides which field is named when several IDs are absent.
      id = R.id.complaint;
      SettingBar complaint = rootView.findViewById(id);
      if (complaint == null) {
        missingId = "complaint";
        break missingId;
      }

      id = R.id.iv_group_setting_back;
      ImageView ivGroupSettingBack = rootView.findViewById(id);
      if (ivGroupSettingBack == null) {
        missingId = "ivGroupSettingBack";
        break missingId;
      }

      id = R.id.ll_company;
      SettingBar llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        missingId = "llCompany";
        break missingId;
      }

      id = R.id.ll_group_manager;
      SettingBar llGroupManager = rootView.findViewById(id);
      if (llGroupManager == null) {
        missingId = "llGroupManager";
        break missingId;
      }

      id = R.id.ll_group_notice;
      LinearLayout llGroupNotice = rootView.findViewById(id);
      if (llGroupNotice == null) {
        missingId = "llGroupNotice";
        break missingId;
      }

      id = R.id.ll_group_qrcode;
      LinearLayout llGroupQrcode = rootView.findViewById(id);
      if (llGroupQrcode == null) {
        missingId = "llGroupQrcode";
        break missingId;
      }

      id = R.id.ll_group_remarks;
      SettingBar llGroupRemarks = rootView.findViewById(id);
      if (llGroupRemarks == null) {
        missingId = "llGroupRemarks";
        break missingId;
      }

      id = R.id.ll_member_list;
      LinearLayout llMemberList = rootView.findViewById(id);
      if (llMemberList == null) {
        missingId = "llMemberList";
        break missingId;
      }

      id = R.id.ll_modify_group;
      SettingBar llModifyGroup = rootView.findViewById(id);
      if (llModifyGroup == null) {
        missingId = "llModifyGroup";
        break missingId;
      }

      id = R.id.ll_msg_clear;
      SettingBar llMsgClear = rootView.findViewById(id);
      if (llMsgClear == null) {
        missingId = "llMsgClear";
        break missingId;
      }

      id = R.id.ll_my_nick_in_group;
      SettingBar llMyNickInGroup = rootView.findViewById(id);
      if (llMyNickInGroup == null) {
        missingId = "llMyNickInGroup";
        break missingId;
      }

      id = R.id.ll_search_chat_history;
      SettingBar llSearchChatHistory = rootView.findViewById(id);
      if (llSearchChatHistory == null) {
        missingId = "llSearchChatHistory";
        break missingId;
      }

      // rv_group_member_list is also used by the owner-transfer screen; lookup is scoped to
      // rootView's tree, so the two layouts do not clash.
      id = R.id.rv_group_member_list;
      RecyclerView rvGroupMemberList = rootView.findViewById(id);
      if (rvGroupMemberList == null) {
        missingId = "rvGroupMemberList";
        break missingId;
      }

      id = R.id.tb_nobother;
      SettingToggleBar tbNobother = rootView.findViewById(id);
      if (tbNobother == null) {
        missingId = "tbNobother";
        break missingId;
      }

      // If tb_set_chat_bg is missing, the fourteen lookups before it have already passed and the
      // error names tbSetChatBg.
      id = R.id.tb_set_chat_bg;
      SettingBar tbSetChatBg = rootView.findViewById(id);
      if (tbSetChatBg == null) {
        missingId = "tbSetChatBg";
        break missingId;
      }

      id = R.id.tb_top;
      SettingToggleBar tbTop = rootView.findViewById(id);
      if (tbTop == null) {
        missingId = "tbTop";
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        missingId = "tvBtn";
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = rootView.findViewById(id);
      if (tvGroupAnnouncement == null) {
        missingId = "tvGroupAnnouncement";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type
      // (nine are SettingBar), so a swap would still compile but tie fields to the wrong views.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, complaint,
          ivGroupSettingBack, llCompany, llGroupManager, llGroupNotice, llGroupQrcode,
          llGroupRemarks, llMemberList, llModifyGroup, llMsgClear, llMyNickInGroup,
          llSearchChatHistory, rvGroupMemberList, tbNobother, tbSetChatBg, tbTop, tvBtn,
          tvGroupAnnouncement, tvTitle);
    }
    // For example, a layout with everything but tv_group_announcement throws "Missing required
    // view with ID: tvGroupAnnouncement" after eighteen successful lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

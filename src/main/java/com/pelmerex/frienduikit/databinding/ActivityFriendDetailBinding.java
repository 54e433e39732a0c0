/*
 * Gives callers typed references to the 33 views with ids that the friend detail layout must
 * contain, so they never look them up by hand. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated tree to bind. Both paths end in bind. It
 * looks up each view by id in a fixed order and then hands all results to the private constructor.
 * So bind either returns an object whose public fields are all non-null or throws. The layout's
 * root must be a LinearLayout, because bind casts it to one and getRoot returns it under that
 * type.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.IgnoreClickEventRecyclerView;
import com.elnovio.baselib.widget.LoadingLayout;
import com.elnovio.baselib.widget.SettingBar;
import com.pelmerex.frienduikit.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
public final class ActivityFriendDetailBinding implements ViewBinding {
  /**
   * Top of the bound view tree, exposed only through getRoot. It is the same view that every
   * lookup in bind searched, so each public field is a descendant of it or the view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout flFriendInvite;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llAgreeFriend;

  @NonNull
  public final LinearLayout llFriendChat;

  @NonNull
  public final LinearLayout llFriendCircle;

  /**
   * This field and the four that follow it, up to llLabels, are SettingBar views rather than
   * LinearLayouts despite their prefix, and llRemarks below is one too. Code that treats them as
   * LinearLayout needs a cast that would fail.
   */
  @NonNull
  public final SettingBar llFriendMore;

  @NonNull
  public final SettingBar llFriendPermission;

  @NonNull
  public final SettingBar llFriendSignature;

  @NonNull
  public final SettingBar llFriendSource;

  @NonNull
  public final SettingBar llLabels;

  @NonNull
  public final LinearLayout llMediaTalk;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRemarkPermissions;

  @NonNull
  public final SettingBar llRemarks;

  @NonNull
  public final LinearLayout llSendMsg;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * The field keeps the base library subclass type, so members that the subclass adds beyond
   * RecyclerView can be called on it without a cast.
   */
  @NonNull
  public final IgnoreClickEventRecyclerView rvFriendCircle;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDialNumber;

  @NonNull
  public final TextView tvFriendPermission2;

  @NonNull
  public final TextView tvDravivanAccount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  /**
   * Despite its prefix this is a LinearLayout, so TextView members such as setText cannot be
   * called on it.
   */
  @NonNull
  public final LinearLayout tvRemarkGender;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvSetRemarkLabel;

  /**
   * Does no checking of its own and only stores the 34 references. It is private so that an
   * instance can only come from bind, which has already confirmed that every argument was found.
   */
  private ActivityFriendDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull FrameLayout flFriendInvite, @NonNull HeadView2 headView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGender, @NonNull ImageView ivMore, @NonNull LinearLayout llAddFriend,
      @NonNull LinearLayout llAgreeFriend, @NonNull LinearLayout llFriendChat,
      @NonNull LinearLayout llFriendCircle, @NonNull SettingBar llFriendMore,
      @NonNull SettingBar llFriendPermission, @NonNull SettingBar llFriendSignature,
      @NonNull SettingBar llFriendSource, @NonNull SettingBar llLabels,
      @NonNull LinearLayout llMediaTalk, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llRemarkPermissions, @NonNull SettingBar llRemarks,
      @NonNull LinearLayout llSendMsg, @NonNull LoadingLayout loadingLayout,
      @NonNull IgnoreClickEventRecyclerView rvFriendCircle, @NonNull TextView tvAddFriend,
      @NonNull TextView tvAddress, @NonNull TextView tvDialNumber,
      @NonNull TextView tvFriendPermission2, @NonNull TextView tvDravivanAccount,
      @NonNull TextView tvNick, @NonNull TextView tvPhone, @NonNull TextView tvRemark,
      @NonNull LinearLayout tvRemarkGender, @NonNull TextView tvSendMsg,
      @NonNull TextView tvSetRemarkLabel) {
    this.rootView = rootView;
    this.content = content;
    this.flFriendInvite = flFriendInvite;
    this.headView = headView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivMore = ivMore;
    this.llAddFriend = llAddFriend;
    this.llAgreeFriend = llAgreeFriend;
    this.llFriendChat = llFriendChat;
    this.llFriendCircle = llFriendCircle;
    this.llFriendMore = llFriendMore;
    this.llFriendPermission = llFriendPermission;
    this.llFriendSignature = llFriendSignature;
    this.llFriendSource = llFriendSource;
    this.llLabels = llLabels;
    this.llMediaTalk = llMediaTalk;
    this.llPhone = llPhone;
    this.llRemarkPermissions = llRemarkPermissions;
    this.llRemarks = llRemarks;
    this.llSendMsg = llSendMsg;
    this.loadingLayout = loadingLayout;
    this.rvFriendCircle = rvFriendCircle;
    this.tvAddFriend = tvAddFriend;
    this.tvAddress = tvAddress;
    this.tvDialNumber = tvDialNumber;
    this.tvFriendPermission2 = tvFriendPermission2;
    this.tvDravivanAccount = tvDravivanAccount;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvRemarkGender = tvRemarkGender;
    this.tvSendMsg = tvSendMsg;
    this.tvSetRemarkLabel = tvSetRemarkLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type declared by the ViewBinding interface to LinearLayout, which is
    // valid because bind cast the root before construction.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build LayoutParams for the
   * root. Use the three-argument form when the root will sit inside a known ViewGroup.
   */
  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that match
    // the parent's type. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_friend_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if a view is then missing, bind throws
    // after the root has already joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and which holds every required id, whether it
   * was inflated here or elsewhere. findViewById searches the root and all its descendants, so the
   * views need not be direct children.
   */
  @NonNull
  public static ActivityFriendDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingName;
    // Each step sets id and missingName before it searches, so missingName still names the failed
    // view when the block is left. For example, if both ivBack and tvNick are absent, ivBack is
    // checked first and the message ends in "ivBack".
    missingId: {
      id = R.id.content;
      missingName = "content";
      // If a view with this id exists but is not a RelativeLayout, the implied cast throws
      // ClassCastException here instead of taking the missing-view path. The same holds for every
      // lookup below.
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_friend_invite;
      missingName = "flFriendInvite";
      FrameLayout flFriendInvite = rootView.findViewById(id);
      if (flFriendInvite == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingName = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      missingName = "ivGender";
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_more;
      missingName = "ivMore";
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_add_friend;
      missingName = "llAddFriend";
      LinearLayout llAddFriend = rootView.findViewById(id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_agree_friend;
      missingName = "llAgreeFriend";
      LinearLayout llAgreeFriend = rootView.findViewById(id);
      if (llAgreeFriend == null) {
        break missingId;
      }

      id = R.id.ll_friend_chat;
      missingName = "llFriendChat";
      LinearLayout llFriendChat = rootView.findViewById(id);
      if (llFriendChat == null) {
        break missingId;
      }

      id = R.id.ll_friend_circle;
      missingName = "llFriendCircle";
      LinearLayout llFriendCircle = rootView.findViewById(id);
      if (llFriendCircle == null) {
        break missingId;
      }

      // From here through ll_labels, and again at ll_remarks, the lookups expect SettingBar views.
      // The layout must declare these ids on that type.
      id = R.id.ll_friend_more;
      missingName = "llFriendMore";
      SettingBar llFriendMore = rootView.findViewById(id);
      if (llFriendMore == null) {
        break missingId;
      }

      id = R.id.ll_friend_permission;
      missingName = "llFriendPermission";
      SettingBar llFriendPermission = rootView.findViewById(id);
      if (llFriendPermission == null) {
        break missingId;
      }

      id = R.id.ll_friend_signature;
      missingName = "llFriendSignature";
      SettingBar llFriendSignature = rootView.findViewById(id);
      if (llFriendSignature == null) {
        break missingId;
      }

      id = R.id.ll_friend_source;
      missingName = "llFriendSource";
      SettingBar llFriendSource = rootView.findViewById(id);
      if (llFriendSource == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      missingName = "llLabels";
      SettingBar llLabels = rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_media_talk;
      missingName = "llMediaTalk";
      LinearLayout llMediaTalk = rootView.findViewById(id);
      if (llMediaTalk == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      missingName = "llPhone";
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_remark_permissions;
      missingName = "llRemarkPermissions";
      LinearLayout llRemarkPermissions = rootView.findViewById(id);
      if (llRemarkPermissions == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      missingName = "llRemarks";
      SettingBar llRemarks = rootView.findViewById(id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      missingName = "llSendMsg";
      LinearLayout llSendMsg = rootView.findViewById(id);
      if (llSendMsg == null) {
        break missingId;
      }

      // This lookup and the next one expect base library widget types. A plain FrameLayout or
      // RecyclerView under these ids would fail the cast.
      id = R.id.loading_layout;
      missingName = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_friend_circle;
      missingName = "rvFriendCircle";
      IgnoreClickEventRecyclerView rvFriendCircle = rootView.findViewById(id);
      if (rvFriendCircle == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      missingName = "tvAddFriend";
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      missingName = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dial_number;
      missingName = "tvDialNumber";
      TextView tvDialNumber = rootView.findViewById(id);
      if (tvDialNumber == null) {
        break missingId;
      }

      id = R.id.tv_friend_permission2;
      missingName = "tvFriendPermission2";
      TextView tvFriendPermission2 = rootView.findViewById(id);
      if (tvFriendPermission2 == null) {
        break missingId;
      }

      id = R.id.tv_dravivan_account;
      missingName = "tvDravivanAccount";
      TextView tvDravivanAccount = rootView.findViewById(id);
      if (tvDravivanAccount == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingName = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingName = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      missingName = "tvRemark";
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // This id is expected on a LinearLayout, not on a TextView, so the cast succeeds only if the
      // layout declares it on a LinearLayout.
      id = R.id.tv_remark_gender;
      missingName = "tvRemarkGender";
      LinearLayout tvRemarkGender = rootView.findViewById(id);
      if (tvRemarkGender == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      missingName = "tvSendMsg";
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_set_remark_label;
      missingName = "tvSetRemarkLabel";
      TextView tvSetRemarkLabel = rootView.findViewById(id);
      if (tvSetRemarkLabel == null) {
        break missingId;
      }

      // This line is reached only when all 33 lookups succeed. The cast throws ClassCastException
      // if the layout's root is some other type.
      return new ActivityFriendDetailBinding((LinearLayout) rootView, content, flFriendInvite,
          headView, ivBack, ivGender, ivMore, llAddFriend, llAgreeFriend, llFriendChat,
          llFriendCircle, llFriendMore, llFriendPermission, llFriendSignature, llFriendSource,
          llLabels, llMediaTalk, llPhone, llRemarkPermissions, llRemarks, llSendMsg, loadingLayout,
          rvFriendCircle, tvAddFriend, tvAddress, tvDialNumber, tvFriendPermission2, tvDravivanAccount,
          tvNick, tvPhone, tvRemark, tvRemarkGender, tvSendMsg, tvSetRemarkLabel);
    }
    // This line is reached only by breaking out of the block, so missingName is always assigned by
    // this point. The appended text is the field name, such as "tvNick", not the numeric resource
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

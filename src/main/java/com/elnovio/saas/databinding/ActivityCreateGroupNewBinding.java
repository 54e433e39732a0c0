/*
 * Gives typed access to the ten child views of the activity_create_group_new resource, including
 * an EditText, three RecyclerViews, a SideBar and several TextViews. The inflate overloads build
 * the tree and delegate to bind. bind resolves each ID in turn and stops at the first one not
 * found; otherwise it hands every view, plus the root cast to LinearLayout, to the private
 * constructor. Callers therefore get either a fully populated instance or a NullPointerException
 * naming one missing view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.elnovio.saas.R;

public final class ActivityCreateGroupNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final FrameLayout flSearchLayout;

  @NonNull
  public final TextView ivCreateGroupBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvChosedUser;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final RecyclerView rvSearchFriendList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityCreateGroupNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserName, @NonNull FrameLayout flSearchLayout,
      @NonNull TextView ivCreateGroupBack, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvChosedUser, @NonNull RecyclerView rvFriendList,
      @NonNull RecyclerView rvSearchFriendList, @NonNull SideBar sideBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.flSearchLayout = flSearchLayout;
    this.ivCreateGroupBack = ivCreateGroupBack;
    this.llContent = llContent;
    this.rvChosedUser = rvChosedUser;
    this.rvFriendList = rvFriendList;
    this.rvSearchFriendList = rvSearchFriendList;
    this.sideBar = sideBar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflating and adding to the parent are separate
    // steps; the parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // Lookups run in field order, so when several IDs are missing only the first is reported: with
    // both side_bar and tv_title absent, the message ends in "sideBar".
    missingId: {
      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "flSearchLayout";
      FrameLayout flSearchLayout = rootView.findViewById(R.id.fl_search_layout);
      if (flSearchLayout == null) {
        break missingId;
      }

      missingId = "ivCreateGroupBack";
      TextView ivCreateGroupBack = rootView.findViewById(R.id.iv_create_group_back);
      if (ivCreateGroupBack == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "rvChosedUser";
      // The reported name is the Java field name, not the resource name: a miss on
      // R.id.rv_chosed_user reports "rvChosedUser".
      RecyclerView rvChosedUser = rootView.findViewById(R.id.rv_chosed_user);
      if (rvChosedUser == null) {
        break missingId;
      }

      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "rvSearchFriendList";
      RecyclerView rvSearchFriendList = rootView.findViewById(R.id.rv_search_friend_list);
      if (rvSearchFriendList == null) {
        break missingId;
      }

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.side_bar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast fails with ClassCastException even
      // though every child was found.
      return new ActivityCreateGroupNewBinding((LinearLayout) rootView, etUserName, flSearchLayout,
          ivCreateGroupBack, llContent, rvChosedUser, rvFriendList, rvSearchFriendList, sideBar,
          tvConfirm, tvTitle);
    }
    // Only reached through a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

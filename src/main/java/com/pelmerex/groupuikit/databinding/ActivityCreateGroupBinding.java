/*
 * View binding for the activity_create_group layout: a LinearLayout root plus ten child views
 * covering the name field, search cover, back icon, confirm container and button, three lists,
 * side bar and title. Callers get it from inflate, which inflates the layout detached, adds it to
 * the parent on request and then calls bind, or call bind directly on an existing view. bind
 * resolves every id before construction, so a returned binding never holds a null field.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.groupuikit.R;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final FrameLayout flSearchCover;

  @NonNull
  public final ImageView ivCreateGroupBack;

  @NonNull
  public final LinearLayout llConfirmContainer;

  @NonNull
  public final RecyclerView rvChosedUser;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final RecyclerView rvSearchFriendList;

  @NonNull
  public final SideBar sideBar;

  /**
   * Although named like a text view, tvConfirm is declared as a Button, and bind looks up
   * tv_confirm with that type.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull FrameLayout flSearchCover, @NonNull ImageView ivCreateGroupBack,
      @NonNull LinearLayout llConfirmContainer, @NonNull RecyclerView rvChosedUser,
      @NonNull RecyclerView rvFriendList, @NonNull RecyclerView rvSearchFriendList,
      @NonNull SideBar sideBar, @NonNull Button tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.flSearchCover = flSearchCover;
    this.ivCreateGroupBack = ivCreateGroupBack;
    this.llConfirmContainer = llConfirmContainer;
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
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; the parent, when given, only shapes layout
    // params, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first failure; missingId is set just before each
    // search, so the throw below reports that view, e.g. "rvFriendList" when rv_friend_list is
    // absent.
    missingId: {
      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "flSearchCover";
      FrameLayout flSearchCover = rootView.findViewById(R.id.fl_search_cover);
      if (flSearchCover == null) {
        break missingId;
      }

      missingId = "ivCreateGroupBack";
      ImageView ivCreateGroupBack = rootView.findViewById(R.id.iv_create_group_back);
      if (ivCreateGroupBack == null) {
        break missingId;
      }

      missingId = "llConfirmContainer";
      LinearLayout llConfirmContainer = rootView.findViewById(R.id.ll_confirm_container);
      if (llConfirmContainer == null) {
        break missingId;
      }

      missingId = "rvChosedUser";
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
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, etUserName, flSearchCover,
          ivCreateGroupBack, llConfirmContainer, rvChosedUser, rvFriendList, rvSearchFriendList,
          sideBar, tvConfirm, tvTitle);
    }
    // Only reachable after a break, with missingId naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_addr_friend_list layout under a LinearLayout root and gives direct fields for a
 * RelativeLayout, a divider View, a HeadView2 and three TextViews. Callers get an instance from
 * inflate, which builds the tree and then binds it, or from bind on an existing tree. Either way,
 * six id lookups run in field order, and the private constructor is reached only when none of them
 * is null. The fields are final and are set once, so if a child is later replaced in the tree, its
 * field still points at the old view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class ItemAddrFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  /**
   * Declared as plain View, so any view type that carries the divider_view id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView friendListCellphone;

  @NonNull
  public final HeadView2 friendListHeadView;

  @NonNull
  public final TextView friendListName;

  @NonNull
  public final TextView friendListTxtLable;

  private ItemAddrFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull View dividerView,
      @NonNull TextView friendListCellphone, @NonNull HeadView2 friendListHeadView,
      @NonNull TextView friendListName, @NonNull TextView friendListTxtLable) {
    this.rootView = rootView;
    this.content = content;
    this.dividerView = dividerView;
    this.friendListCellphone = friendListCellphone;
    this.friendListHeadView = friendListHeadView;
    this.friendListName = friendListName;
    this.friendListTxtLable = friendListTxtLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddrFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddrFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own top view,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_addr_friend_list, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddrFriendListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "content";
      RelativeLayout content = (RelativeLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dividerView";
      // There is no cast here, so unlike the typed lookups around it, this lookup can fail only by
      // returning null.
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "friendListCellphone";
      TextView friendListCellphone = (TextView) rootView.findViewById(R.id.friend_list_cellphone);
      if (friendListCellphone == null) {
        break missingId;
      }

      missingId = "friendListHeadView";
      // HeadView2 comes from the project's base library; a different view class under this id
      // throws ClassCastException.
      HeadView2 friendListHeadView = (HeadView2) rootView.findViewById(R.id.friend_list_head_view);
      if (friendListHeadView == null) {
        break missingId;
      }

      missingId = "friendListName";
      TextView friendListName = (TextView) rootView.findViewById(R.id.friend_list_name);
      if (friendListName == null) {
        break missingId;
      }

      missingId = "friendListTxtLable";
      TextView friendListTxtLable = (TextView) rootView.findViewById(R.id.friend_list_txt_lable);
      if (friendListTxtLable == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemAddrFriendListBinding((LinearLayout) rootView, content, dividerView,
          friendListCellphone, friendListHeadView, friendListName, friendListTxtLable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_friend_list layout: a LinearLayout root whose descendants include a
 * RelativeLayout content area, a divider, a head view and two text views. Inflate builds the view
 * tree, optionally adds it to a parent, then delegates to bind. Bind resolves the five IDs in a
 * fixed order and passes them, with the cast root, to the private constructor. Any ID absent from
 * the tree stops the lookup and throws, so every public field of a returned binding is non-null.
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

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  /**
   * Declared as plain View, so any view type carrying the divider_view ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final HeadView2 friendListHeadView;

  @NonNull
  public final TextView friendListName;

  @NonNull
  public final TextView friendListTxtLable;

  private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull View dividerView, @NonNull HeadView2 friendListHeadView,
      @NonNull TextView friendListName, @NonNull TextView friendListTxtLable) {
    this.rootView = rootView;
    this.content = content;
    this.dividerView = dividerView;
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
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens only through the addView call below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups run in field order, so when several IDs are missing only the first one appears in
    // the message, for example "content".
    missingId: {
      missingId = "content";
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dividerView";
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "friendListHeadView";
      HeadView2 friendListHeadView = rootView.findViewById(R.id.friend_list_head_view);
      if (friendListHeadView == null) {
        break missingId;
      }

      missingId = "friendListName";
      TextView friendListName = rootView.findViewById(R.id.friend_list_name);
      if (friendListName == null) {
        break missingId;
      }

      missingId = "friendListTxtLable";
      TextView friendListTxtLable = rootView.findViewById(R.id.friend_list_txt_lable);
      if (friendListTxtLable == null) {
        break missingId;
      }

      // The unchecked cast assumes the bound view is a LinearLayout, the same type getRoot
      // returns.
      return new ItemFriendListBinding((LinearLayout) rootView, content, dividerView,
          friendListHeadView, friendListName, friendListTxtLable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

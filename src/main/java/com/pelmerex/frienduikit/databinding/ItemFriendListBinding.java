/*
 * Binds a row holding a RelativeLayout content area, a divider, a head view, a name and a label
 * text, all under a LinearLayout root. inflate loads item_friend_list and passes the tree to bind.
 * bind looks up the five children in that order; at the first null it leaves the labeled block and
 * throws, otherwise it builds the holder with every field set.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  /**
   * Declared as a plain View, so bind accepts any view type under the divider_view id.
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
    // Root layout params come from parent when it is given. The root is attached only by the
    // addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    // The lookups run in field order, so the reported name depends on which id is checked first,
    // not on where the view sits in the layout.
    missingId: {
      id = R.id.content;
      missingId = "content";
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_view;
      missingId = "dividerView";
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.friend_list_head_view;
      missingId = "friendListHeadView";
      HeadView2 friendListHeadView = rootView.findViewById(id);
      if (friendListHeadView == null) {
        break missingId;
      }

      id = R.id.friend_list_name;
      missingId = "friendListName";
      TextView friendListName = rootView.findViewById(id);
      if (friendListName == null) {
        break missingId;
      }

      id = R.id.friend_list_txt_lable;
      missingId = "friendListTxtLable";
      TextView friendListTxtLable = rootView.findViewById(id);
      if (friendListTxtLable == null) {
        break missingId;
      }

      return new ItemFriendListBinding((LinearLayout) rootView, content, dividerView,
          friendListHeadView, friendListName, friendListTxtLable);
    }
    // Example: a tree containing content and divider_view but not friend_list_head_view fails on
    // the third lookup, and the message ends with friendListHeadView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

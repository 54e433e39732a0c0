/*
 * Binds the item_group_member_add layout, a LinearLayout root holding two TextViews, a HeadView2,
 * an ImageView and a nested LinearLayout, into final public fields. Both inflate overloads finish
 * in bind. bind resolves the five children in a fixed order, stops at the first absent ID, and
 * otherwise passes them all to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendListTxtLable;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Found by the ID ll_container. It is separate from rootView unless the root itself carries that
   * ID, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView name;

  private ItemGroupMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendListTxtLable, @NonNull HeadView2 headView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.friendListTxtLable = friendListTxtLable;
    this.headView = headView;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes from the XML are not applied, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberAddBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      // Each missingId assignment comes before its lookup, so the break reports the first absent
      // field in the order friendListTxtLable, headView, ivSelect, llContainer, name.
      missingId = "friendListTxtLable";
      TextView friendListTxtLable = (TextView) rootView.findViewById(R.id.friend_list_txt_lable);
      if (friendListTxtLable == null) {
        break missingId;
      }

      missingId = "headView";
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "llContainer";
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemGroupMemberAddBinding((LinearLayout) rootView, friendListTxtLable, headView,
          ivSelect, llContainer, name);
    }
    // Example: with friend_list_txt_lable and head_view present but iv_select absent, the message
    // ends in ivSelect, and the later IDs are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

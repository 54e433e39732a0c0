/*
 * Wraps a row holding a label text, a head view, a select image, an inner LinearLayout and a name
 * below a LinearLayout root. Inflation reads item_create_contact_label and passes the tree to
 * bind. bind resolves the five children one after another and returns the holder only if none is
 * null; otherwise it throws before any instance exists.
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

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemCreateContactLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendListTxtLable;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Inner container resolved by the ll_label_create_item id. It is not the root, which stays
   * private behind getRoot.
   */
  @NonNull
  public final LinearLayout llLabelCreateItem;

  @NonNull
  public final TextView name;

  private ItemCreateContactLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendListTxtLable, @NonNull HeadView2 headView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llLabelCreateItem,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.friendListTxtLable = friendListTxtLable;
    this.headView = headView;
    this.ivSelect = ivSelect;
    this.llLabelCreateItem = llLabelCreateItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_contact_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateContactLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    // Each step records the field name before its lookup, so when a break fires, missingId always
    // names the view that just came back null.
    missingId: {
      id = R.id.friend_list_txt_lable;
      missingId = "friendListTxtLable";
      TextView friendListTxtLable = rootView.findViewById(id);
      if (friendListTxtLable == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_label_create_item;
      missingId = "llLabelCreateItem";
      LinearLayout llLabelCreateItem = rootView.findViewById(id);
      if (llLabelCreateItem == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemCreateContactLabelBinding((LinearLayout) rootView, friendListTxtLable,
          headView, ivSelect, llLabelCreateItem, name);
    }
    // For example, a tree holding every id except friend_list_txt_lable breaks at the first step
    // and throws with friendListTxtLable, without checking the others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

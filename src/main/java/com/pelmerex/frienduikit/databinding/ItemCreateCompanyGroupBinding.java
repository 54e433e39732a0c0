/*
 * Wraps a row layout holding a label text, a head view, a select image, an inner LinearLayout and
 * a name under a LinearLayout root. inflate builds the view tree from item_create_company_group
 * and hands it to bind, while bind alone can wrap a tree inflated elsewhere. Either way the five
 * children are checked in the order listed, and the constructor runs only after all are resolved.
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

public final class ItemCreateCompanyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendListTxtLable;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * An inner container found by id under the root; it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llGroupCreateItem;

  @NonNull
  public final TextView name;

  private ItemCreateCompanyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendListTxtLable, @NonNull HeadView2 headView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llGroupCreateItem,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.friendListTxtLable = friendListTxtLable;
    this.headView = headView;
    this.ivSelect = ivSelect;
    this.llGroupCreateItem = llGroupCreateItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCompanyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCompanyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_company_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that contains these five ids at any
   * depth, since findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ItemCreateCompanyGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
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

      id = R.id.ll_group_create_item;
      missingId = "llGroupCreateItem";
      LinearLayout llGroupCreateItem = rootView.findViewById(id);
      if (llGroupCreateItem == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Nothing above checks the root's type, so a root of another type throws ClassCastException
      // here even after all five lookups succeeded.
      return new ItemCreateCompanyGroupBinding((LinearLayout) rootView, friendListTxtLable,
          headView, ivSelect, llGroupCreateItem, name);
    }
    // Only the first absent id is reported. With both llGroupCreateItem and name missing, the
    // lookups stop at llGroupCreateItem, and that is the name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

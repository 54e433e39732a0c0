/*
 * Binds one inflated item_create_group_new row and exposes its six child views as public final
 * fields, so callers reach them without their own lookups. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind looks up every child by id and
 * constructs an instance only when all of them are found. bind can also be called directly on a
 * view that was inflated elsewhere. Once built, an instance never changes and holds no other
 * state.
 */
package com.elnovio.saas.databinding;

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
import com.elnovio.saas.R;

public final class ItemCreateGroupNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendListTxtLable;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llGroupCreateItem;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance can only come from bind or the inflate overloads, which pass in only
   * views that were actually found.
   */
  private ItemCreateGroupNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendListTxtLable, @NonNull HeadView2 headView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llGroupCreateItem,
      @NonNull TextView tvCellphone, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.friendListTxtLable = friendListTxtLable;
    this.headView = headView;
    this.ivSelect = ivSelect;
    this.llGroupCreateItem = llGroupCreateItem;
    this.tvCellphone = tvCellphone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the row stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root rather than the
    // parent, while a given parent still supplies layout parameters. Attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its id and field name, so a break leaves missingId naming the view
    // that was not found. For example, if tv_cellphone is absent, the first four lookups succeed,
    // the exception text ends with "tvCellphone", and tv_name is never looked up.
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

      id = R.id.tv_cellphone;
      missingId = "tvCellphone";
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is only cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new ItemCreateGroupNewBinding((LinearLayout) rootView, friendListTxtLable, headView,
          ivSelect, llGroupCreateItem, tvCellphone, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

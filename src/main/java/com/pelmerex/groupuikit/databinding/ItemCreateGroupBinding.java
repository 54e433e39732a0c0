/*
 * Binds the item_create_group layout, a LinearLayout root with three TextViews, a HeadView2, an
 * ImageView and a nested LinearLayout, into final public fields named after their IDs. inflate and
 * its one-argument overload both finish in bind. bind resolves all six children before calling the
 * private constructor, so an instance never holds a partly bound tree.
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

public final class ItemCreateGroupBinding implements ViewBinding {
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

  private ItemCreateGroupBinding(@NonNull LinearLayout rootView,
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
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are dropped and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      // missingId is updated before each lookup, so at a break it holds the field whose view was
      // just found absent. The checks run in the order friendListTxtLable, headView, ivSelect,
      // llGroupCreateItem, tvCellphone, tvName.
      missingId = "friendListTxtLable";
      TextView friendListTxtLable = (TextView) rootView.findViewById(R.id.friend_list_txt_lable);
      if (friendListTxtLable == null) {
        break missingId;
      }

      missingId = "headView";
      // The cast to HeadView2 throws ClassCastException if head_view is some other view type; the
      // ID exception covers only null results.
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "llGroupCreateItem";
      LinearLayout llGroupCreateItem =
          (LinearLayout) rootView.findViewById(R.id.ll_group_create_item);
      if (llGroupCreateItem == null) {
        break missingId;
      }

      missingId = "tvCellphone";
      TextView tvCellphone = (TextView) rootView.findViewById(R.id.tv_cellphone);
      if (tvCellphone == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a wrong root type
      // is reported only after the ID checks pass.
      return new ItemCreateGroupBinding((LinearLayout) rootView, friendListTxtLable, headView,
          ivSelect, llGroupCreateItem, tvCellphone, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_addressbook_list layout under a LinearLayout root, with three TextViews, a
 * HeadView2, a RelativeLayout and a plain View. Either inflate builds the tree and calls bind, or
 * bind is used directly on an existing tree. bind queries six ids in field order and stops at the
 * first null. The fields are final and set once, so the binding reflects the tree only as it was
 * when bind ran.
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

public final class ItemAddressbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressbookListCellphone;

  @NonNull
  public final HeadView2 addressbookListHeadView;

  @NonNull
  public final TextView addressbookListName;

  @NonNull
  public final TextView addressbookListTxtLable;

  @NonNull
  public final RelativeLayout content;

  /**
   * Typed as View, so bind accepts any view class under divider_view.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private; the parameters arrive in the same order in which bind checked them.
   */
  private ItemAddressbookListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressbookListCellphone, @NonNull HeadView2 addressbookListHeadView,
      @NonNull TextView addressbookListName, @NonNull TextView addressbookListTxtLable,
      @NonNull RelativeLayout content, @NonNull View dividerView) {
    this.rootView = rootView;
    this.addressbookListCellphone = addressbookListCellphone;
    this.addressbookListHeadView = addressbookListHeadView;
    this.addressbookListName = addressbookListName;
    this.addressbookListTxtLable = addressbookListTxtLable;
    this.content = content;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view rather than the parent, which the
    // inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_addressbook_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressbookListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Example: if addressbook_list_cellphone resolves but addressbook_list_head_view does not,
      // the block breaks at the second check and the exception message ends with
      // "addressbookListHeadView".
      missingId = "addressbookListCellphone";
      TextView addressbookListCellphone =
          (TextView) rootView.findViewById(R.id.addressbook_list_cellphone);
      if (addressbookListCellphone == null) {
        break missingId;
      }

      missingId = "addressbookListHeadView";
      // A view under this id that is not a HeadView2 throws ClassCastException, not the
      // missing-view error.
      HeadView2 addressbookListHeadView =
          (HeadView2) rootView.findViewById(R.id.addressbook_list_head_view);
      if (addressbookListHeadView == null) {
        break missingId;
      }

      missingId = "addressbookListName";
      TextView addressbookListName = (TextView) rootView.findViewById(R.id.addressbook_list_name);
      if (addressbookListName == null) {
        break missingId;
      }

      missingId = "addressbookListTxtLable";
      TextView addressbookListTxtLable =
          (TextView) rootView.findViewById(R.id.addressbook_list_txt_lable);
      if (addressbookListTxtLable == null) {
        break missingId;
      }

      missingId = "content";
      RelativeLayout content = (RelativeLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dividerView";
      // The only uncast lookup in this method; it fails only when the id is absent.
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      // All six lookups are non-null at this point; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemAddressbookListBinding((LinearLayout) rootView, addressbookListCellphone,
          addressbookListHeadView, addressbookListName, addressbookListTxtLable, content,
          dividerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

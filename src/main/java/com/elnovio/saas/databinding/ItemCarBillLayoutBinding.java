/*
 * Holds the views of the item_car_bill_layout, whose root is a SwipeMenuLayout. The children are
 * delete, icon, item, layout, price, rv, title and tvMenu1, with rv a RecyclerView and item an
 * ExtendLinearLayout. inflate creates the tree from the resource and calls bind. bind resolves all
 * eight IDs in order into an immutable instance and throws on the first one it cannot find.
 * Callers work with the swipe container through getRoot and the layout field, and fill the nested
 * list through rv.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.widgets.SwipeMenuLayout;

import support.background.extension.ExtendLinearLayout;

public final class ItemCarBillLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ExtendLinearLayout item;

  @NonNull
  public final SwipeMenuLayout layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvMenu1;

  /**
   * Private, so instances are made only in bind, after all eight lookups have returned non-null
   * views.
   */
  private ItemCarBillLayoutBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout delete,
      @NonNull ImageView icon, @NonNull ExtendLinearLayout item, @NonNull SwipeMenuLayout layout,
      @NonNull TextView price, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull ImageView tvMenu1) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.item = item;
    this.layout = layout;
    this.price = price;
    this.rv = rv;
    this.title = title;
    this.tvMenu1 = tvMenu1;
  }

  /**
   * The root type is SwipeMenuLayout rather than a platform layout, so callers get that widget's
   * API directly from getRoot.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It also supplies layout params for the
   * inflated root.
   */
  @NonNull
  public static ItemCarBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the attach, when requested, happens by an explicit addView
    // before binding.
    View root = inflater.inflate(R.layout.item_car_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeMenuLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ItemCarBillLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks to the throw, and missingId holds the name of that view. Later
    // lookups are skipped.
    missingId:
    {
      id = R.id.delete;
      missingId = "delete";
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      missingId = "item";
      ExtendLinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout;
      missingId = "layout";
      // findViewById matches the view it is called on as well as its descendants. If the root
      // itself carries this ID, layout and getRoot return the same view.
      SwipeMenuLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.price;
      missingId = "price";
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      // Only the RecyclerView is located here. A caller must still attach an adapter and a layout
      // manager.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      missingId = "tvMenu1";
      ImageView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      return new ItemCarBillLayoutBinding((SwipeMenuLayout) rootView, delete, icon, item, layout,
          price, rv, title, tvMenu1);
    }
    // Example: if tv_menu1 is the only missing ID, seven lookups pass and the message reads
    // "Missing required view with ID: tvMenu1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

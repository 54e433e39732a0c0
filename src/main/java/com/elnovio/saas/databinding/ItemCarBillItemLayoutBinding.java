/*
 * Maps the item_car_bill_item_layout views, an ImageView and a nested LinearLayout under a
 * LinearLayout root, to final fields. inflate creates the tree from the layout resource and hands
 * the root to bind. bind resolves image and then layout, and throws naming the first one that is
 * absent.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemCarBillItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  /**
   * Private, so every instance has both children resolved by bind.
   */
  private ItemCarBillItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_car_bill_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return. The IDs are searched through its
   * whole subtree.
   */
  @NonNull
  public static ItemCarBillItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      missingId = "layout";
      // findViewById also tests rootView itself, so a root that carries this ID would satisfy the
      // lookup.
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      return new ItemCarBillItemLayoutBinding((LinearLayout) rootView, image, layout);
    }
    // Example: a tree that has image but no layout throws "Missing required view with ID: layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_vecheck_new: a LinearLayout root with two ImageViews, an inner LinearLayout and a
 * TextView. Calls go inflate to bind to the private constructor, or straight to bind when the tree
 * already exists. bind stops at the first ID it cannot find, and a binding is only returned once
 * all four lookups succeed.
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

import com.elnovio.saas.R;

public final class ItemVecheckNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVecheckEventAdd;

  @NonNull
  public final ImageView ivVecheckEventCar;

  /**
   * A LinearLayout reference rather than a text or image view, so callers work with it as a
   * container.
   */
  @NonNull
  public final LinearLayout llCheckUpBefore;

  @NonNull
  public final TextView tvEventName;

  private ItemVecheckNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVecheckEventAdd, @NonNull ImageView ivVecheckEventCar,
      @NonNull LinearLayout llCheckUpBefore, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.ivVecheckEventAdd = ivVecheckEventAdd;
    this.ivVecheckEventCar = ivVecheckEventCar;
    this.llCheckUpBefore = llCheckUpBefore;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes are not applied until a parent adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be created. addView below does the actual
    // attaching, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.item_vecheck_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order is fixed: ivVecheckEventAdd, ivVecheckEventCar, llCheckUpBefore, tvEventName.
    // The exception text always uses the field name, never the ID resource name.
    missingId: {
      missingId = "ivVecheckEventAdd";
      ImageView ivVecheckEventAdd = rootView.findViewById(R.id.iv_vecheck_event_add);
      if (ivVecheckEventAdd == null) {
        break missingId;
      }

      missingId = "ivVecheckEventCar";
      ImageView ivVecheckEventCar = rootView.findViewById(R.id.iv_vecheck_event_car);
      if (ivVecheckEventCar == null) {
        break missingId;
      }

      missingId = "llCheckUpBefore";
      // findViewById also checks the root view itself. A root that carries ll_check_up_before
      // would match here as well as being the binding's root.
      LinearLayout llCheckUpBefore = rootView.findViewById(R.id.ll_check_up_before);
      if (llCheckUpBefore == null) {
        break missingId;
      }

      missingId = "tvEventName";
      TextView tvEventName = rootView.findViewById(R.id.tv_event_name);
      if (tvEventName == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new ItemVecheckNewBinding((LinearLayout) rootView, ivVecheckEventAdd, ivVecheckEventCar,
          llCheckUpBefore, tvEventName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

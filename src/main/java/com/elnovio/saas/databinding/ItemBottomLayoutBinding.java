/*
 * Binds the item_bottom_layout view tree, a RelativeLayout root containing lin1 and tv1, to final
 * fields. The inflate overloads create the views from the resource and call bind. bind finds both
 * children once and throws if either is missing.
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

import com.elnovio.saas.R;

public final class ItemBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ItemBottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lin1,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run lin1 first, then tv1. A break leaves this block with missingId naming the
    // view not found.
    missingId:
    {
      id = R.id.lin1;
      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ItemBottomLayoutBinding((RelativeLayout) rootView, lin1, tv1);
    }
    // Example: if lin1 is missing, the message reads "Missing required view with ID: lin1" and tv1
    // is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

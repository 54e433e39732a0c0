/*
 * Binds the item_group_video_chose layout: a LinearLayout root with a head view, a selection image
 * and a name text view. Inflate produces the view tree and calls bind, which finds the three
 * children by ID in a fixed order and returns a holder only when all are present. A missing ID
 * throws NullPointerException carrying the field name.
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

public final class ItemGroupVideoChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private ItemGroupVideoChoseBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull ImageView ivSelect, @NonNull TextView name) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivSelect = ivSelect;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVideoChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVideoChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_group_video_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVideoChoseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ItemGroupVideoChoseBinding((LinearLayout) rootView, headView, ivSelect, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

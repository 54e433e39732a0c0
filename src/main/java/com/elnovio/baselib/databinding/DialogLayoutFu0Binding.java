/*
 * Wraps the dialog_layout_fu0 layout, a LinearLayout root with two TextViews, item1 and
 * itemCancel, and an inner LinearLayout, lin1. The inflate overloads build that tree and pass its
 * root to bind, which looks the three views up by ID and stores them. If one is missing, binding
 * ends with a NullPointerException naming its field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogLayoutFu0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final LinearLayout lin1;

  private DialogLayoutFu0Binding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView itemCancel, @NonNull LinearLayout lin1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.itemCancel = itemCancel;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFu0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFu0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; keeping attachToRoot false makes the
    // call return the new root for bind instead of the parent.
    View root = inflater.inflate(R.layout.dialog_layout_fu0, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFu0Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "item1";
      TextView item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(R.id.item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null. The views are stored as
      // found, and the root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogLayoutFu0Binding((LinearLayout) rootView, item1, itemCancel, lin1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

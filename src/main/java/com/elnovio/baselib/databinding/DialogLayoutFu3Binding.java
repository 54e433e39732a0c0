/*
 * Wraps the dialog_layout_fu3 layout: a LinearLayout root holding five TextViews, item1 to item4
 * and itemCancel. The inflate overloads build the tree and call bind. bind looks the five views up
 * by ID in that order, stops at the first that is absent and throws, and otherwise keeps all of
 * them with the root in final fields.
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

public final class DialogLayoutFu3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView itemCancel;

  private DialogLayoutFu3Binding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFu3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot false keeps the returned view
    // as the dialog's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_layout_fu3, parent, false);
    // A null parent is allowed only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFu3Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "item1";
      TextView item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      TextView item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      TextView item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      TextView item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(R.id.item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise. All five
      // TextViews are known non-null by this point.
      return new DialogLayoutFu3Binding((LinearLayout) rootView, item1, item2, item3, item4,
          itemCancel);
    }
    // The message uses the field name, so a missing item_cancel ID is reported as itemCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

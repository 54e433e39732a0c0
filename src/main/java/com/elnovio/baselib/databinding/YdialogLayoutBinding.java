/*
 * Wraps a dialog layout inflated from R.layout.ydialog_layout whose root is a LinearLayout,
 * holding five divider views, six item buttons and a cancel button as final fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both routes end in bind, which looks each view up by id and only then calls the private
 * constructor, so a built instance never holds a missing view.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

/**
 * Every public field is set once in the constructor from a view that bind has already checked for
 * null, so callers can use the fields without null checks.
 */
public final class YdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final Button item1;

  @NonNull
  public final Button item2;

  @NonNull
  public final Button item3;

  @NonNull
  public final Button item4;

  @NonNull
  public final Button item5;

  @NonNull
  public final Button item6;

  @NonNull
  public final Button itemCancel;

  private YdialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull Button item1, @NonNull Button item2, @NonNull Button item3,
      @NonNull Button item4, @NonNull Button item5, @NonNull Button item6,
      @NonNull Button itemCancel) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards through
    // addView, so the method returns the inflated root rather than the parent; parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ydialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdialogLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each lookup first records its id name, and any null result breaks out to the throw below, so
    // the message names the first missing view in this order; for example, if item3 is absent,
    // divider1 to item2 are found and the exception reads "Missing required view with ID: item3".
    missingId: {
      missingId = "divider1";
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "divider3";
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "divider4";
      View divider4 = rootView.findViewById(R.id.divider4);
      if (divider4 == null) {
        break missingId;
      }

      missingId = "divider5";
      View divider5 = rootView.findViewById(R.id.divider5);
      if (divider5 == null) {
        break missingId;
      }

      missingId = "item1";
      Button item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      Button item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      Button item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      Button item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "item5";
      Button item5 = rootView.findViewById(R.id.item5);
      if (item5 == null) {
        break missingId;
      }

      missingId = "item6";
      Button item6 = rootView.findViewById(R.id.item6);
      if (item6 == null) {
        break missingId;
      }

      missingId = "itemCancel";
      // The field is itemCancel but the layout id is item_cancel; the reported name uses the field
      // spelling.
      Button itemCancel = rootView.findViewById(R.id.item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's root LinearLayout; any other view
      // type throws ClassCastException here.
      return new YdialogLayoutBinding((LinearLayout) rootView, divider1, divider2, divider3,
          divider4, divider5, item1, item2, item3, item4, item5, item6, itemCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_addressbook_dep_person layout under a LinearLayout root, binding a HeadView2, a
 * LabelsView from a third-party library, a plain View and two TextViews. inflate builds the tree
 * and passes it to bind. bind looks up five ids in field order and reaches the private constructor
 * only if every lookup is non-null; otherwise it throws with the name of the first missing field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.donkingliang.labels.LabelsView;

public final class ItemAddressbookDepPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  /**
   * bind casts to the LabelsView class from com.donkingliang.labels, so the layout must use that
   * class under this id.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemAddressbookDepPersonBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull LabelsView labels, @NonNull View line,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.headView = headView;
    this.labels = labels;
    this.line = line;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressbookDepPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressbookDepPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addressbook_dep_person, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressbookDepPersonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "labels";
      // Example: in a layout where head_view exists but labels is absent, bind stops here and the
      // thrown message ends with "labels"; the later ids are not looked up.
      LabelsView labels = (LabelsView) rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = (TextView) rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      // All five views exist at this point, but the root cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAddressbookDepPersonBinding((LinearLayout) rootView, headView, labels, line,
          name, phone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

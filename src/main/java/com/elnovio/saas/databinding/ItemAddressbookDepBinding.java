/*
 * Wraps the item_addressbook_dep layout under a LinearLayout root, holding a name TextView and a
 * plain View found by id. bind checks that both exist before building the instance, and inflate
 * produces the tree that bind works on.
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

import com.elnovio.saas.R;

public final class ItemAddressbookDepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressbookDepName;

  /**
   * Typed as View, so bind accepts any view class under the line id.
   */
  @NonNull
  public final View line;

  private ItemAddressbookDepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressbookDepName, @NonNull View line) {
    this.rootView = rootView;
    this.addressbookDepName = addressbookDepName;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressbookDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressbookDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_addressbook_dep, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressbookDepBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "addressbookDepName";
      TextView addressbookDepName = (TextView) rootView.findViewById(R.id.addressbook_dep_name);
      if (addressbookDepName == null) {
        break missingId;
      }

      missingId = "line";
      // This lookup is not cast, so only a missing id can end this step, and it ends with the
      // missing-view error.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException.
      return new ItemAddressbookDepBinding((LinearLayout) rootView, addressbookDepName, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

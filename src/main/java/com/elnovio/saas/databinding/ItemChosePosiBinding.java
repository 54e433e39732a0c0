/*
 * Binds the item_chose_posi layout to a holder with an ImageView and two text views under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each child
 * by ID and throws a NullPointerException with the field name of the first view it cannot find. A
 * holder therefore exists only when all three children are present.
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

public final class ItemChosePosiBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAddressDistance;

  @NonNull
  public final TextView tvName;

  private ItemChosePosiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvAddressDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAddressDistance = tvAddressDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChosePosiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChosePosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but does not receive the view unless attachToParent is
    // true. In that case a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chose_posi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChosePosiBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // Order is iv_select, tv_address_distance, tv_name. A layout lacking iv_select fails here
      // with ivSelect, before the text views are searched.
      id = R.id.iv_select;
      missingName = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_address_distance;
      missingName = "tvAddressDistance";
      TextView tvAddressDistance = rootView.findViewById(id);
      if (tvAddressDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Constructs the holder only after all three lookups succeed. A root of another class throws
      // ClassCastException at the cast.
      return new ItemChosePosiBinding((LinearLayout) rootView, ivSelect, tvAddressDistance, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

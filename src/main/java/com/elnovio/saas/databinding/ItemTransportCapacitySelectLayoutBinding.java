/*
 * Gives typed access to the three text views of item_transport_capacity_select_layout, whose root
 * is an ExtendLinearLayout. bind checks the children in a fixed order: carNum, guaNum, then name.
 * It either returns a fully filled binding or throws a NullPointerException naming the first view
 * it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemTransportCapacitySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ExtendLinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView guaNum;

  @NonNull
  public final TextView name;

  private ItemTransportCapacitySelectLayoutBinding(@NonNull ExtendLinearLayout rootView,
      @NonNull TextView carNum, @NonNull TextView guaNum, @NonNull TextView name) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.guaNum = guaNum;
    this.name = name;
  }

  @Override
  @NonNull
  public ExtendLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportCapacitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportCapacitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams at this point. The view is added to it
    // in a separate step, so the returned root is this layout's top view, not the parent.
    View root = inflater.inflate(R.layout.item_transport_capacity_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportCapacitySelectLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The return statement sits inside the labelled block. Because of that, the throw after the
    // block runs only when a break leaves the block early.
    missingId: {
      missingId = "carNum";
      TextView carNum = rootView.findViewById(R.id.car_num);
      if (carNum == null) {
        break missingId;
      }

      missingId = "guaNum";
      TextView guaNum = rootView.findViewById(R.id.gua_num);
      if (guaNum == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be an ExtendLinearLayout; any other root
      // throws ClassCastException.
      return new ItemTransportCapacitySelectLayoutBinding((ExtendLinearLayout) rootView, carNum,
          guaNum, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

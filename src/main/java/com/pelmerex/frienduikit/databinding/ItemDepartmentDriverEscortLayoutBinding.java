/*
 * Binds a row with a position text, a head view, a name and a phone text under a LinearLayout
 * root. inflate loads item_department_driver_escort_layout, and bind then resolves those four
 * children by id in that order. The holder is constructed only once each lookup returns a view; a
 * failed lookup ends in a NullPointerException naming the field.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemDepartmentDriverEscortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departmentPosition;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemDepartmentDriverEscortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departmentPosition, @NonNull HeadView2 headView, @NonNull TextView name,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.departmentPosition = departmentPosition;
    this.headView = headView;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentDriverEscortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentDriverEscortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches. When attachToParent is true
    // the root is added with addView instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_department_driver_escort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentDriverEscortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.department_position;
      missingId = "departmentPosition";
      TextView departmentPosition = rootView.findViewById(id);
      if (departmentPosition == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      missingId = "phone";
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // All four locals are non-null here because every earlier null branch left the labeled
      // block. The root cast requires the layout's top view to be a LinearLayout.
      return new ItemDepartmentDriverEscortLayoutBinding((LinearLayout) rootView, departmentPosition,
          headView, name, phone);
    }
    // A root lacking the phone id but holding the other three produces the message ending in
    // phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

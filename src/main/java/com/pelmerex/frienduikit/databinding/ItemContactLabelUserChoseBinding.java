/*
 * Holds the views of a row with a head view, a select image and a name, all children of a
 * LinearLayout root. Both inflate overloads lead into bind, which looks the three children up in a
 * fixed order. It builds the holder only when all three are found, so the public fields are never
 * null on a returned instance.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class ItemContactLabelUserChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private ItemContactLabelUserChoseBinding(@NonNull LinearLayout rootView,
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
  public static ItemContactLabelUserChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLabelUserChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_label_user_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLabelUserChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemContactLabelUserChoseBinding((LinearLayout) rootView, headView, ivSelect,
          name);
    }
    // Reached only through a break. If head_view is found but iv_select is not, missingId was last
    // set to ivSelect and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

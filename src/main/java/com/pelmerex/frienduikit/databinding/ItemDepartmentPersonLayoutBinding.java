/*
 * Binds a row holding a head view, a LabelsView, a name and a phone text inside a LinearLayout
 * root. Either inflate overload loads item_department_person_layout and delegates to bind. bind
 * checks the four children in that order and builds the holder only after all are present;
 * otherwise it throws a NullPointerException naming the first absent field.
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
import com.donkingliang.labels.LabelsView;
import com.pelmerex.frienduikit.R;

public final class ItemDepartmentPersonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  /**
   * Resolved by the labels id and typed as LabelsView, so the view with that id must be a
   * LabelsView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemDepartmentPersonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull LabelsView labels, @NonNull TextView name,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.headView = headView;
    this.labels = labels;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params matched to that
    // parent. addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_department_person_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentPersonLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.labels;
      missingId = "labels";
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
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

      return new ItemDepartmentPersonLayoutBinding((LinearLayout) rootView, headView, labels, name,
          phone);
    }
    // If labels is missing, headView was already found and missingId was last set to labels, so
    // the message ends with labels.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the member-row layout, a LinearLayout root holding an avatar view and two text views, in
 * non-null final fields. Both inflate overloads end in bind, which finds each child by id and
 * builds the instance only when all of them are present, so callers can use the fields without
 * null checks.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCreator;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView name, @NonNull TextView tvCreator) {
    this.rootView = rootView;
    this.headView = headView;
    this.name = name;
    this.tvCreator = tvCreator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params without attaching it.
    // Attachment is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first missing view and leave missingId set to that field. For example, a
    // layout with no name view throws "Missing required view with ID: name", and tvCreator is
    // never searched.
    missingId: {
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

      id = R.id.tv_creator;
      missingId = "tvCreator";
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      return new ItemGroupMemberBinding((LinearLayout) rootView, headView, name, tvCreator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

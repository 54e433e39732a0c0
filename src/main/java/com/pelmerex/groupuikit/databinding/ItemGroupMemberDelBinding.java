/*
 * Binds the member-row variant that adds a selection image, holding a LinearLayout root, an avatar
 * view, ivSelect and a name text view in non-null final fields. Each inflate overload inflates the
 * layout and hands the root to bind, the single place where children are resolved, so each field
 * is set once and never changes.
 */
package com.pelmerex.groupuikit.databinding;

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
import com.pelmerex.groupuikit.R;

public final class ItemGroupMemberDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private ItemGroupMemberDelBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivSelect, @NonNull TextView name) {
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
  public static ItemGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_del, parent, false);
    if (attachToParent) {
      // The view was inflated detached, so it is added here only on request. A null parent with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberDelBinding bind(@NonNull View rootView) {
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

      // This line is reached only after all three lookups succeed, in the order headView,
      // ivSelect, name. The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ItemGroupMemberDelBinding((LinearLayout) rootView, headView, ivSelect, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

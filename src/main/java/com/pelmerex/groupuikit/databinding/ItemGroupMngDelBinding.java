/*
 * Binds the item_group_mng_del layout, keeping its LinearLayout root, avatar view, selection
 * ImageView and name TextView in final non-null fields. Callers get an instance either through one
 * of the inflate overloads or by handing an existing root to bind. Both paths resolve every child
 * in bind before the private constructor runs.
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

public final class ItemGroupMngDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private ItemGroupMngDelBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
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
  public static ItemGroupMngDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMngDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attachment, and the addView call handles attaching,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.item_group_mng_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMngDelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so whichever lookup returns null leaves
    // both describing that view when the block is left. The thrown message uses only missingId.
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

      return new ItemGroupMngDelBinding((LinearLayout) rootView, headView, ivSelect, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

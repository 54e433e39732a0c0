/*
 * Binds item_group_owner_transfer, a LinearLayout root with an avatar view and a name TextView.
 * Whichever path a caller takes, inflate or bind on an existing view, the instance comes from bind
 * after both children are found. getRoot returns the same LinearLayout that was passed in.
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

public final class ItemGroupOwnerTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  private ItemGroupOwnerTransferBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull TextView name) {
    this.rootView = rootView;
    this.headView = headView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOwnerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOwnerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_owner_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOwnerTransferBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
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
      // With name absent, the block is left and the exception reads "Missing required view with
      // ID: name".
      if (name == null) {
        break missingId;
      }

      return new ItemGroupOwnerTransferBinding((LinearLayout) rootView, headView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

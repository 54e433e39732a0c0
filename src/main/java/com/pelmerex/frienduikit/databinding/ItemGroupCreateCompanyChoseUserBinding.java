/*
 * Wraps a layout holding a single head view under a LinearLayout root, produced by inflating
 * item_group_create_company_chose_user or by binding an existing tree. bind needs only the
 * head_view id; when it is absent, the call throws instead of returning a holder.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemGroupCreateCompanyChoseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  private ItemGroupCreateCompanyChoseUserBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView) {
    this.rootView = rootView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCreateCompanyChoseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCreateCompanyChoseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the inflater attaching. addView below attaches on request
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_group_create_company_chose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCreateCompanyChoseUserBinding bind(@NonNull View rootView) {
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

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemGroupCreateCompanyChoseUserBinding((LinearLayout) rootView, headView);
    }
    // With one lookup, headView is the only name this message can carry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

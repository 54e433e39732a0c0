/*
 * Holds the item_group_create_chose_user layout's LinearLayout root and its head_view child, a
 * HeadView2, in final fields. Both inflate overloads create the view detached, attach it only on
 * request, and pass it to bind, which requires head_view to be present.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupCreateChoseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  private ItemGroupCreateChoseUserBinding(@NonNull LinearLayout rootView,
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
  public static ItemGroupCreateChoseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form never attaches, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCreateChoseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_create_chose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCreateChoseUserBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "headView";
      // findViewById searches the root and its descendants and returns null when no view has
      // head_view, which leads to the break below.
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      return new ItemGroupCreateChoseUserBinding((LinearLayout) rootView, headView);
    }
    // Only one field is checked, so this message always ends in headView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

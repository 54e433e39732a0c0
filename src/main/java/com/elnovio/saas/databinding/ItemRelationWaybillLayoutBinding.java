/*
 * Binds item_relation_waybill_layout, whose root is an ExtendLinearLayout, to a binding that holds
 * the root and its one TextView, tvLine. The inflate overloads inflate the layout and hand it to
 * bind, which looks up R.id.tv_line and throws if it is absent.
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

public final class ItemRelationWaybillLayoutBinding implements ViewBinding {
  @NonNull
  private final ExtendLinearLayout rootView;

  @NonNull
  public final TextView tvLine;

  private ItemRelationWaybillLayoutBinding(@NonNull ExtendLinearLayout rootView,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public ExtendLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached in this call; the parent only supplies layout params for the
    // root. The addView below attaches it when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_relation_waybill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationWaybillLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    missingId: {
      missingId = "tvLine";
      // This is the only required child, so a failed bind here always reports tvLine.
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      // The root must itself be an ExtendLinearLayout, or this cast throws ClassCastException.
      return new ItemRelationWaybillLayoutBinding((ExtendLinearLayout) rootView, tvLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

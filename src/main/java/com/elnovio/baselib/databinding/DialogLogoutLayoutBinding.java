/*
 * Wraps the dialog_logout_layout layout, a RelativeLayout root holding two TextViews,
 * dialogSureBtn and itemCancel. The inflate overloads build the tree and call bind, which finds
 * both TextViews by ID and stores them. A missing view aborts binding with a NullPointerException
 * that names the field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView itemCancel;

  private DialogLogoutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSureBtn, @NonNull TextView itemCancel) {
    this.rootView = rootView;
    this.dialogSureBtn = dialogSureBtn;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root for bind; the
    // parent still determines the layout parameters.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "itemCancel";
      TextView itemCancel = rootView.findViewById(R.id.item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted dialogs, this root is cast to RelativeLayout; a tree with
      // any other root type throws ClassCastException here.
      return new DialogLogoutLayoutBinding((RelativeLayout) rootView, dialogSureBtn, itemCancel);
    }
    // Only the first absent view is named; if both are missing, the message says dialogSureBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

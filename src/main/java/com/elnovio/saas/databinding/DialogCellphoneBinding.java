/*
 * Gives typed access to the dialog_cellphone layout: a LinearLayout root whose TextView cancel and
 * RecyclerView rv are found by bind before the private constructor runs.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class DialogCellphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rv;

  private DialogCellphoneBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCellphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCellphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_cellphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCellphoneBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // cancel is checked before rv, so if both ids are missing the message names cancel. The views
    // may sit at any depth under the root, since findViewById searches descendants.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogCellphoneBinding((LinearLayout) rootView, cancel, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

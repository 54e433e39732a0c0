/*
 * Gives typed access to the activity_vecheck_project_list layout, which has a RelativeLayout root,
 * a RecyclerView and a title container. Both inflate overloads call bind, which looks up the two
 * child views in order. It throws a NullPointerException naming the first one not found, or else
 * builds the binding from them.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityVecheckProjectListBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityVecheckProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVecheckProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVecheckProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vecheck_project_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVecheckProjectListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Example: with rv present but title_container absent, missingId ends as "titleContainer" and
    // the exception names it.
    missingId: {
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityVecheckProjectListBinding((RelativeLayout) rootView, rv, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

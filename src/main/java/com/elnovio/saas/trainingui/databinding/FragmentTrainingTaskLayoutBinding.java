/*
 * Gives typed access to the fragment_training_task_layout tree. inflate creates the views from the
 * resource and calls bind on the root, and bind resolves a RecyclerView and a SwipeRefreshLayout,
 * checked in that order, before storing them with the RelativeLayout root in final fields.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class FragmentTrainingTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentTrainingTaskLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root keeps none of its layout_ attributes until the
    // caller attaches it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId always holds the name of the view being looked up, so breaking out reports exactly
    // that one; with rv missing, srl is never searched.
    missingId: {
      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentTrainingTaskLayoutBinding((RelativeLayout) rootView, rv, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

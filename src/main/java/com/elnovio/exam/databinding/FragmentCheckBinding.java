/*
 * Holds a typed reference to the question list of the fragment_check resource, whose root is
 * itself a RecyclerView. Inflation hands the root to bind, which requires the list view and throws
 * when it is absent.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

public final class FragmentCheckBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  private FragmentCheckBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent resolves layout parameters only. addView does the attach and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so if the root carries R.id.rv_question, both
    // fields refer to one view.
    RecyclerView rvQuestion = rootView.findViewById(R.id.rv_question);
    if (rvQuestion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvQuestion"));
    }

    // The root must be a RecyclerView for this cast to succeed.
    return new FragmentCheckBinding((RecyclerView) rootView, rvQuestion);
  }
}

/*
 * Holds a typed reference to the question list inside the fragment_question resource, whose root
 * is a FrameLayout. Inflation passes the root to bind, which requires the list and throws naming
 * rvQuestion when it is absent.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  private FragmentQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent resolves layout parameters only. addView attaches and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // With a single required view no label or tracking variable is needed, so the name is written
    // straight into the message.
    RecyclerView rvQuestion = rootView.findViewById(R.id.rv_question);
    if (rvQuestion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvQuestion"));
    }

    // The root must be a FrameLayout for this cast.
    return new FragmentQuestionBinding((FrameLayout) rootView, rvQuestion);
  }
}

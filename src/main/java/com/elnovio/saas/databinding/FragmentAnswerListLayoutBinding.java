/*
 * Wraps the fragment_answer_list_layout layout and exposes its root LinearLayout and one
 * RecyclerView as typed fields. Inflating and binding are separate steps, so a view inflated
 * elsewhere can be passed straight to bind.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FragmentAnswerListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnswerList;

  private FragmentAnswerListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnswerList) {
    this.rootView = rootView;
    this.rvAnswerList = rvAnswerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's LayoutParams be built for the
    // root without adding it. The explicit addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.fragment_answer_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerListLayoutBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "rvAnswerList";
      RecyclerView rvAnswerList = rootView.findViewById(R.id.rv_answer_list);
      if (rvAnswerList == null) {
        break missingId;
      }

      // This line is reached only after the single lookup succeeds; the labeled break above skips
      // it and falls through to the exception.
      return new FragmentAnswerListLayoutBinding((LinearLayout) rootView, rvAnswerList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

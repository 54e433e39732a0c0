/*
 * Binds the activity_complaint_layout layout to non-null references for three nested
 * LinearLayouts, lin1, lin2 and titleContainer, under a LinearLayout root. inflate builds the
 * tree, and bind resolves the IDs in that order, creating the object only if every one is found.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityComplaintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityComplaintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment, so the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which is what bind casts and
    // searches. parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_complaint_layout, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintLayoutBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin2";
      LinearLayout lin2 = rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityComplaintLayoutBinding((LinearLayout) rootView, lin1, lin2,
          titleContainer);
    }
    // Only a break reaches this. For example, a tree with lin1 but without lin2 reports "lin2",
    // and title_container is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

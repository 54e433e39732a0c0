/*
 * Binds activity_training_subjects_layout: bind finds a RecyclerView, a SwipeRefreshLayout and a
 * title container under the LinearLayout root, and both inflate overloads route through it. It
 * uses the same three IDs, rv, srl and title_container, as the task subjects binding, but has no
 * text views.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ActivityTrainingSubjectsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Reached only from bind, once rv, srl and titleContainer are all non-null.
   */
  private ActivityTrainingSubjectsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingSubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingSubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; addView attaches afterwards if
    // asked, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_subjects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSubjectsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // On the first null lookup, break leaves this block for the throw below; the block can't
    // otherwise fall through, because it ends in return.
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

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityTrainingSubjectsLayoutBinding((LinearLayout) rootView, rv, srl,
          titleContainer);
    }
    // Example: a root holding only rv throws with a message ending in srl, and titleContainer is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

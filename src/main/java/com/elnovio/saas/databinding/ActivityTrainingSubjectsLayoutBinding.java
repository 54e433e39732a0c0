/*
 * Gives typed access to the views of the activity_training_subjects_layout resource: a
 * RecyclerView, a SwipeRefreshLayout and a title container under a LinearLayout root. Both inflate
 * overloads end in bind, which finds each id under the given root in a fixed order. It builds the
 * binding through the private constructor only once all three are present and throws otherwise, so
 * a binding never holds a null view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityTrainingSubjectsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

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
    // Inflation never attaches, so both attach cases hand the same detached root to bind. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_training_subjects_layout, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSubjectsLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and is named in the exception.
    int id;
    String idName;
    // Example: if srl and titleContainer are both absent, the break at srl leaves idName as "srl",
    // so only that view is reported and titleContainer is never searched.
    missingId: {
      id = R.id.rv;
      idName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      idName = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all three lookups succeed.
      return new ActivityTrainingSubjectsLayoutBinding((LinearLayout) rootView, rv, srl,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}

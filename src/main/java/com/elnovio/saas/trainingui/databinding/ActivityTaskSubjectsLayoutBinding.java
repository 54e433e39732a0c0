/*
 * Binds the activity_task_subjects_layout resource to typed view references. inflate builds the
 * view tree and hands it to bind, which finds six child views by ID under the LinearLayout root
 * and stores them in final fields. getRoot returns that root. Both inflate overloads end in bind,
 * so a binding exists only once every child has been found, and callers that already hold an
 * inflated tree can call bind directly.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ActivityTaskSubjectsLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; it must be a LinearLayout, since bind casts to that type without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTaskFinish;

  @NonNull
  public final TextView tvTaskSelfie;

  @NonNull
  public final TextView tvTaskSign;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ActivityTaskSubjectsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvTaskFinish,
      @NonNull TextView tvTaskSelfie, @NonNull TextView tvTaskSign) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
    this.tvTaskFinish = tvTaskFinish;
    this.tvTaskSelfie = tvTaskSelfie;
    this.tvTaskSign = tvTaskSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSubjectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater still uses parent for layout
    // parameters but returns the new root rather than parent; addView then attaches it, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_subjects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSubjectsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // A break from this labelled block skips the return and lands on the throw, with missingId
    // still holding the name set just before the failed lookup.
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

      id = R.id.tv_task_finish;
      missingId = "tvTaskFinish";
      TextView tvTaskFinish = rootView.findViewById(id);
      if (tvTaskFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_selfie;
      missingId = "tvTaskSelfie";
      TextView tvTaskSelfie = rootView.findViewById(id);
      if (tvTaskSelfie == null) {
        break missingId;
      }

      id = R.id.tv_task_sign;
      missingId = "tvTaskSign";
      TextView tvTaskSign = rootView.findViewById(id);
      if (tvTaskSign == null) {
        break missingId;
      }

      return new ActivityTaskSubjectsLayoutBinding((LinearLayout) rootView, rv, srl, titleContainer,
          tvTaskFinish, tvTaskSelfie, tvTaskSign);
    }
    // Example: if rv is found but srl is not, the message ends in srl. The text uses field names,
    // so a missing R.id.title_container is reported as titleContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

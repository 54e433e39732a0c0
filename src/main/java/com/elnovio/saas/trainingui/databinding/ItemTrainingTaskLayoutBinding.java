/*
 * Provides typed fields for the status, task name and time text views of the
 * item_training_task_layout layout. The inflate overloads create the layout and hand its root to
 * bind. bind searches the tree for each view in order and builds the binding around the
 * LinearLayout root only when all three are found; otherwise it throws naming the first absent
 * view. Bindings keep no state beyond these final references.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemTrainingTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  private ItemTrainingTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatus, @NonNull TextView tvTaskName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-specific layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below is the only attachment, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_training_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingTaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      // tvStatus is checked first, so it is the name reported when several views are missing.
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }
      TextView tvTaskName = rootView.findViewById(R.id.tv_task_name);
      if (tvTaskName == null) {
        missingId = "tvTaskName";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ItemTrainingTaskLayoutBinding((LinearLayout) rootView, tvStatus, tvTaskName,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ll_module container and title text of the item_training_module_layout layout, with a
 * LinearLayout root. inflate builds the views and delegates to bind. bind finds both children by
 * ID and throws a NullPointerException naming the first missing one; otherwise it returns a new
 * binding holding them.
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

public final class ItemTrainingModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModule;

  @NonNull
  public final TextView title;

  private ItemTrainingModuleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModule, @NonNull TextView title) {
    this.rootView = rootView;
    this.llModule = llModule;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; actual attachment happens only in
    // the branch below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_training_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingModuleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      LinearLayout llModule = rootView.findViewById(R.id.ll_module);
      if (llModule == null) {
        missingId = "llModule";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      // llModule and the root are both LinearLayouts, but only the root is cast; llModule is typed
      // by the generic findViewById return.
      return new ItemTrainingModuleLayoutBinding((LinearLayout) rootView, llModule, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the emergency_report_type_item layout, a LinearLayout root holding one TextView exposed as
 * item; inflate creates the layout and bind resolves the child or throws.
 */
package com.elnovio.emergency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.emergency.R;

public final class EmergencyReportTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  private EmergencyReportTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. Attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.emergency_report_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyReportTypeItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // There is a single required view, so id is always item when the throw below is reached.
    missingId: {
      id = "item";
      TextView item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new EmergencyReportTypeItemBinding((LinearLayout) rootView, item);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

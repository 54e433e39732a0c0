/*
 * Wraps the dialog_layout_pick layout, a LinearLayout root holding one NumberPicker found by the
 * np_datetime_year ID. Inflating ends in bind, which looks the picker up, throws
 * NullPointerException if it is absent, and otherwise stores it with the root.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DialogLayoutPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeYear;

  private DialogLayoutPickBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_layout_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPickBinding bind(@NonNull View rootView) {
    // Holds the field name being looked up, so the throw after the block can say which view was
    // absent; with one lookup it can only be npDatetimeYear.
    String missingId;
    missingId: {
      missingId = "npDatetimeYear";
      NumberPicker npDatetimeYear = rootView.findViewById(R.id.np_datetime_year);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLayoutPickBinding((LinearLayout) rootView, npDatetimeYear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

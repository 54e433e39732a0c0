/*
 * Binds the qusition_option_layout views: an ImageView, two plain Views, two TextViews and a
 * LinearLayout root. Both inflate overloads delegate to bind, which resolves the five children in
 * field order. It returns a holder only if every one is present and throws otherwise.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class QusitionOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsSelected;

  /**
   * Typed only as View, so it can be shown, hidden or resized but offers no subclass methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView optionTag;

  private QusitionOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsSelected, @NonNull View line1, @NonNull View line4,
      @NonNull TextView option, @NonNull TextView optionTag) {
    this.rootView = rootView;
    this.ivIsSelected = ivIsSelected;
    this.line1 = line1;
    this.line4 = line4;
    this.option = option;
    this.optionTag = optionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QusitionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QusitionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.qusition_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QusitionOptionLayoutBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // The first failed lookup breaks out with missingId naming that field. For example, if line4
    // is absent, the message ends with line4 and option and option_tag are never searched.
    missingId: {
      missingId = "ivIsSelected";
      ImageView ivIsSelected = rootView.findViewById(R.id.iv_is_selected);
      if (ivIsSelected == null) {
        break missingId;
      }

      missingId = "line1";
      // Any view type satisfies this lookup, since the field is declared as View.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line4";
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      missingId = "option";
      TextView option = rootView.findViewById(R.id.option);
      if (option == null) {
        break missingId;
      }

      missingId = "optionTag";
      TextView optionTag = rootView.findViewById(R.id.option_tag);
      if (optionTag == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new QusitionOptionLayoutBinding((LinearLayout) rootView, ivIsSelected, line1, line4,
          option, optionTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

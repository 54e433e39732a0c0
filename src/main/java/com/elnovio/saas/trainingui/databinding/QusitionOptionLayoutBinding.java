/*
 * Wraps the views of the qusition_option_layout layout: a selection image, two plain views, and
 * the option and option tag texts, all under a LinearLayout root. inflate creates the tree and
 * routes it through bind. bind resolves five IDs in order and throws for the first one it cannot
 * find. A complete set is stored in final public fields on a new instance.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class QusitionOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsSelected;

  /**
   * line1 and line4 are declared as plain View, so callers get no subclass-specific methods on
   * them without a cast.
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
    // Giving parent lets the inflater build layout params for that container; the branch below
    // performs the attach, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.qusition_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QusitionOptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    String missingId;
    missingId: {
      // Checks run in field order; for a layout lacking both line4 and option_tag, the message
      // reads "Missing required view with ID: line4".
      ImageView ivIsSelected = rootView.findViewById(R.id.iv_is_selected);
      if (ivIsSelected == null) {
        missingId = "ivIsSelected";
        break missingId;
      }
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        missingId = "line4";
        break missingId;
      }
      TextView option = rootView.findViewById(R.id.option);
      if (option == null) {
        missingId = "option";
        break missingId;
      }
      TextView optionTag = rootView.findViewById(R.id.option_tag);
      if (optionTag == null) {
        missingId = "optionTag";
        break missingId;
      }
      // Casting here makes getRoot return a LinearLayout, and fails with ClassCastException for
      // any other root type.
      return new QusitionOptionLayoutBinding((LinearLayout) rootView, ivIsSelected, line1, line4,
          option, optionTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_new_answer_option row: inflate creates it from the resource and passes the root
 * to bind, which looks up an AppCompatImageView and two AppCompatTextViews by ID and stores them
 * with the LinearLayout root in final fields. bind throws on the first view it cannot find, so a
 * returned object always has all three set.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemNewAnswerOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOptionChecked;

  @NonNull
  public final AppCompatTextView tvOptionContent;

  @NonNull
  public final AppCompatTextView tvOptionTag;

  private ItemNewAnswerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOptionChecked, @NonNull AppCompatTextView tvOptionContent,
      @NonNull AppCompatTextView tvOptionTag) {
    this.rootView = rootView;
    this.ivOptionChecked = ivOptionChecked;
    this.tvOptionContent = tvOptionContent;
    this.tvOptionTag = tvOptionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: no parent is used for layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is the row root for bind, not parent; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_new_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnswerOptionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_option_checked;
      missingId = "ivOptionChecked";
      AppCompatImageView ivOptionChecked = rootView.findViewById(id);
      if (ivOptionChecked == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      missingId = "tvOptionContent";
      AppCompatTextView tvOptionContent = rootView.findViewById(id);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_option_tag;
      missingId = "tvOptionTag";
      AppCompatTextView tvOptionTag = rootView.findViewById(id);
      if (tvOptionTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ItemNewAnswerOptionBinding((LinearLayout) rootView, ivOptionChecked, tvOptionContent,
          tvOptionTag);
    }
    // missingId holds the name of the failed lookup, e.g. tvOptionTag when the first two views
    // exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one answer-option row whose three children are AppCompat widgets, under a LinearLayout
 * root. inflate loads the layout and delegates to bind. bind resolves the checked-mark image, the
 * content text and the tag text in that order, and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemNewAnswerOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field types require the views with these ids to be AppCompatImageView or
   * AppCompatTextView, or subclasses; a plain ImageView or TextView under the same id would make
   * the assignment in bind throw ClassCastException.
   */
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
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnswerOptionBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "ivOptionChecked";
      AppCompatImageView ivOptionChecked = rootView.findViewById(R.id.iv_option_checked);
      if (ivOptionChecked == null) {
        break missingId;
      }

      missingId = "tvOptionContent";
      AppCompatTextView tvOptionContent = rootView.findViewById(R.id.tv_option_content);
      if (tvOptionContent == null) {
        break missingId;
      }

      // Example: if iv_option_checked and tv_option_content are found but tv_option_tag is not,
      // missingId is "tvOptionTag" and the exception reads "Missing required view with ID:
      // tvOptionTag".
      missingId = "tvOptionTag";
      AppCompatTextView tvOptionTag = rootView.findViewById(R.id.tv_option_tag);
      if (tvOptionTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemNewAnswerOptionBinding((LinearLayout) rootView, ivOptionChecked,
          tvOptionContent, tvOptionTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

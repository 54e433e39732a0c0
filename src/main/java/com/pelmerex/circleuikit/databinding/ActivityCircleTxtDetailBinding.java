/*
 * Gives typed access to the views of the activity_circle_txt_detail layout: a title container and
 * a content TextView. inflate builds the tree and passes its root to bind, which looks up both
 * views by id in order and fails on the first that is missing. getRoot returns the LinearLayout at
 * the top.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class ActivityCircleTxtDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvContent;

  private ActivityCircleTxtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTxtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTxtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a given parent only supplies layout params, and attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_circle_txt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTxtDetailBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // Breaking out of this block skips the return and reaches the throw with missingId still
    // naming the failed lookup, e.g. tvContent when only tv_content is absent.
    missingId: {
      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityCircleTxtDetailBinding((LinearLayout) rootView, titleContainer, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

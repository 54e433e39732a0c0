/*
 * Binds the article list layout, whose only referenced child is the title container inside a
 * LinearLayout root. Both inflate overloads delegate to bind. Bind checks that single child and
 * throws if it is missing, so it needs no labelled block.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityArticleListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityArticleListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. When attachToParent is true the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityArticleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListLayoutBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants. A missing title_container throws at
    // once, with the message ending in "titleContainer".
    LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
    if (titleContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleContainer"));
    }

    // rootView must be a LinearLayout for this cast to succeed.
    return new ActivityArticleListLayoutBinding((LinearLayout) rootView, titleContainer);
  }
}

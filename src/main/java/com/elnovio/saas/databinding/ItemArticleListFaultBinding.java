/*
 * Wraps the inflated item_article_list_fault layout, whose only bound view is its LinearLayout
 * root; no children are looked up. The inflate overloads inflate the layout and hand the root to
 * bind, which checks it for null and casts it.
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

public final class ItemArticleListFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemArticleListFaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_list_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListFaultBinding bind(@NonNull View rootView) {
    // The explicit test yields a NullPointerException named "rootView" for a null root. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemArticleListFaultBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the article_detail_footer layout, holding its LinearLayout root, a RecyclerView and a
 * TextView as final fields. The inflate overloads expand the layout and pass its root to bind.
 * bind requires both children and throws naming the first missing one, or builds the instance
 * through the private constructor.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ArticleDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendArticles;

  @NonNull
  public final TextView tvReadedCount;

  /**
   * Called only from bind, once both child views have been found.
   */
  private ArticleDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendArticles, @NonNull TextView tvReadedCount) {
    this.rootView = rootView;
    this.rvRecommendArticles = rvRecommendArticles;
    this.tvReadedCount = tvReadedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailFooterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by field name.
    String missingId;
    // rv_recommend_articles is looked up first, so a tree missing both children reports
    // "rvRecommendArticles".
    missingId: {
      missingId = "rvRecommendArticles";
      RecyclerView rvRecommendArticles = rootView.findViewById(R.id.rv_recommend_articles);
      if (rvRecommendArticles == null) {
        break missingId;
      }

      missingId = "tvReadedCount";
      TextView tvReadedCount = rootView.findViewById(R.id.tv_readed_count);
      if (tvReadedCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ArticleDetailFooterBinding((LinearLayout) rootView, rvRecommendArticles,
          tvReadedCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

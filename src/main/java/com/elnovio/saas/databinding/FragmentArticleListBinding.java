/*
 * Gives typed access to the fragment_article_list layout: a RecyclerView, a SwipeRefreshLayout,
 * and the root LinearLayout returned by getRoot. inflate creates the view tree and delegates to
 * bind. bind resolves both views by ID and then either builds the binding or throws, naming the
 * first view it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final SwipeRefreshLayout srlArticleList;

  private FragmentArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArticleList, @NonNull SwipeRefreshLayout srlArticleList) {
    this.rootView = rootView;
    this.rvArticleList = rvArticleList;
    this.srlArticleList = srlArticleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The labeled block works as a structured jump: each failed lookup breaks out with missingId
    // naming that view, and only a full pass reaches the return.
    missingId: {
      missingId = "rvArticleList";
      RecyclerView rvArticleList = rootView.findViewById(R.id.rv_article_list);
      if (rvArticleList == null) {
        break missingId;
      }

      missingId = "srlArticleList";
      SwipeRefreshLayout srlArticleList = rootView.findViewById(R.id.srl_article_list);
      if (srlArticleList == null) {
        break missingId;
      }

      // Both views were checked above, so the constructor never receives null; the cast still
      // requires the root to be a LinearLayout.
      return new FragmentArticleListBinding((LinearLayout) rootView, rvArticleList, srlArticleList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

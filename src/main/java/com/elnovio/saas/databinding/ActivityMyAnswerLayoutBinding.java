/*
 * Binds the activity_my_answer_layout tree: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a title container, all required. The inflate overloads create the tree
 * and call bind, which returns a binding only once all three children are found.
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

public final class ActivityMyAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * srl is typed SwipeRefreshLayout, so the srl ID must name a view of that class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMyAnswerLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout; attachToParent only
    // controls the addView that follows.
    View root = inflater.inflate(R.layout.activity_my_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAnswerLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The three lookups run in the order rv, srl, titleContainer, and the first null stops the
    // rest.
    missingId: {
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityMyAnswerLayoutBinding((LinearLayout) rootView, rv, srl, titleContainer);
    }
    // For a layout without title_container, the message is "Missing required view with ID:
    // titleContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the circle detail layout, holding a comment list, its swipe refresh wrapper and
 * the title container. inflate always inflates without attaching, adds the root to parent only
 * when attachToParent is true, and passes it to bind. bind searches the three IDs in field order
 * and builds the binding only if all are present.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class ActivityCircleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircleDetailComment;

  @NonNull
  public final SwipeRefreshLayout srlCircleDetailComment;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCircleDetailComment,
      @NonNull SwipeRefreshLayout srlCircleDetailComment, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvCircleDetailComment = rvCircleDetailComment;
    this.srlCircleDetailComment = srlCircleDetailComment;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root takes no layout parameters from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "rvCircleDetailComment";
      RecyclerView rvCircleDetailComment = rootView.findViewById(R.id.rv_circle_detail_comment);
      if (rvCircleDetailComment == null) {
        break missingId;
      }

      missingId = "srlCircleDetailComment";
      SwipeRefreshLayout srlCircleDetailComment = rootView.findViewById(R.id.srl_circle_detail_comment);
      if (srlCircleDetailComment == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityCircleDetailBinding((LinearLayout) rootView, rvCircleDetailComment,
          srlCircleDetailComment, titleContainer);
    }
    // Reached only through a break. For example, if srl_circle_detail_comment is absent, the
    // message ends with srlCircleDetailComment and titleContainer is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

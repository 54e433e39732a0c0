/*
 * Binds the activity_circlelist_layout2 layout to typed fields for a RecyclerView, a
 * SwipeRefreshLayout and a title container. The inflate overloads build the view tree and delegate
 * to bind. bind resolves the three ids in a fixed order and either returns the holder or throws,
 * naming the first view it could not find. All fields are final, so a holder keeps pointing at the
 * views found at bind time.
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

public final class ActivityCirclelistLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPersonalShare;

  @NonNull
  public final SwipeRefreshLayout srlPersonalShare;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityCirclelistLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPersonalShare, @NonNull SwipeRefreshLayout srlPersonalShare,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvPersonalShare = rvPersonalShare;
    this.srlPersonalShare = srlPersonalShare;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirclelistLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclelistLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own LinearLayout. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circlelist_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclelistLayout2Binding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // The lookups run rv_personal_share, srl_personal_share, title_container; when several are
    // absent the message names the earliest, here rvPersonalShare.
    missingId: {
      id = R.id.rv_personal_share;
      missingId = "rvPersonalShare";
      RecyclerView rvPersonalShare = rootView.findViewById(id);
      if (rvPersonalShare == null) {
        break missingId;
      }

      id = R.id.srl_personal_share;
      missingId = "srlPersonalShare";
      SwipeRefreshLayout srlPersonalShare = rootView.findViewById(id);
      if (srlPersonalShare == null) {
        break missingId;
      }

      // findViewById searches all descendants of the root, so title_container may sit at any depth
      // in the tree.
      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityCirclelistLayout2Binding((LinearLayout) rootView, rvPersonalShare,
          srlPersonalShare, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

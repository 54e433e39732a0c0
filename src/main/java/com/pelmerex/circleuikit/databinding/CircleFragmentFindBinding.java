/*
 * Binds the circle_fragment_find layout to typed references. inflate builds the tree from that
 * resource and hands its root to bind, which looks up five descendants by ID in field order and
 * constructs the instance only when all are found. The result exposes those views as public final
 * fields and the LinearLayout root through getRoot.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;

public final class CircleFragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as HeadView2, so the element with ID mine_circle_red_head_view must be that class or a
   * subclass.
   */
  @NonNull
  public final HeadView2 mineCircleRedHeadView;

  /**
   * Kept as a plain View, so any view class with ID view_mine_circle_red_point satisfies the
   * lookup.
   */
  @NonNull
  public final View viewMineCircleRedPoint;

  private CircleFragmentFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llFriendCircle, @NonNull LinearLayout llRoot,
      @NonNull HeadView2 mineCircleRedHeadView, @NonNull View viewMineCircleRedPoint) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llFriendCircle = llFriendCircle;
    this.llRoot = llRoot;
    this.mineCircleRedHeadView = mineCircleRedHeadView;
    this.viewMineCircleRedPoint = viewMineCircleRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentFindBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // The first null lookup breaks out with missingId naming it. For example, for a tree with
    // every ID except ll_friend_circle, the message ends in llFriendCircle and the remaining three
    // IDs are not checked.
    missingId: {
      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llFriendCircle";
      LinearLayout llFriendCircle = rootView.findViewById(R.id.ll_friend_circle);
      if (llFriendCircle == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mineCircleRedHeadView";
      HeadView2 mineCircleRedHeadView = rootView.findViewById(R.id.mine_circle_red_head_view);
      if (mineCircleRedHeadView == null) {
        break missingId;
      }

      missingId = "viewMineCircleRedPoint";
      View viewMineCircleRedPoint = rootView.findViewById(R.id.view_mine_circle_red_point);
      if (viewMineCircleRedPoint == null) {
        break missingId;
      }

      // Argument order here must match the parameter order of the private constructor; every
      // argument is non-null at this point.
      return new CircleFragmentFindBinding((LinearLayout) rootView, ivSearch, llFriendCircle,
          llRoot, mineCircleRedHeadView, viewMineCircleRedPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

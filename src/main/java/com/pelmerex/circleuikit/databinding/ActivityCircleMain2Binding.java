/*
 * View binding for the second main circle layout. Its RelativeLayout root holds two pairs of
 * camera and close icons, a list inside a CustomSwipeRefreshLayout and two title containers.
 * inflate builds the tree without attaching, attaches it to parent on request and hands it to
 * bind. bind finds all eight views in declaration order, throwing NullPointerException with the
 * first missing field name, and returns a binding whose fields are all non-null.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.widgets.CustomSwipeRefreshLayout;

public final class ActivityCircleMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCamera2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final RecyclerView rvCircleMain;

  @NonNull
  public final CustomSwipeRefreshLayout srlCircleMain;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout titleContainerHead;

  private ActivityCircleMain2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCamera2, @NonNull ImageView ivClose, @NonNull ImageView ivClose2,
      @NonNull RecyclerView rvCircleMain, @NonNull CustomSwipeRefreshLayout srlCircleMain,
      @NonNull LinearLayout titleContainer, @NonNull LinearLayout titleContainerHead) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivCamera2 = ivCamera2;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.rvCircleMain = rvCircleMain;
    this.srlCircleMain = srlCircleMain;
    this.titleContainer = titleContainer;
    this.titleContainerHead = titleContainerHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout parameters without adding the
    // root; the addView below does that step.
    View root = inflater.inflate(R.layout.activity_circle_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMain2Binding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing from the layout
    String missingId;
    // missingId is overwritten before each lookup, so after a break it names exactly the view
    // whose lookup returned null.
    missingId: {
      missingId = "ivCamera";
      ImageView ivCamera = rootView.findViewById(R.id.iv_camera);
      if (ivCamera == null) {
        break missingId;
      }

      missingId = "ivCamera2";
      ImageView ivCamera2 = rootView.findViewById(R.id.iv_camera2);
      if (ivCamera2 == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivClose2";
      ImageView ivClose2 = rootView.findViewById(R.id.iv_close2);
      if (ivClose2 == null) {
        break missingId;
      }

      missingId = "rvCircleMain";
      RecyclerView rvCircleMain = rootView.findViewById(R.id.rv_circle_main);
      if (rvCircleMain == null) {
        break missingId;
      }

      missingId = "srlCircleMain";
      // findViewById infers CustomSwipeRefreshLayout as its type, so a view of another class under
      // this ID fails with ClassCastException rather than taking the null path.
      CustomSwipeRefreshLayout srlCircleMain = rootView.findViewById(R.id.srl_circle_main);
      if (srlCircleMain == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "titleContainerHead";
      LinearLayout titleContainerHead = rootView.findViewById(R.id.title_container_head);
      if (titleContainerHead == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityCircleMain2Binding((RelativeLayout) rootView, ivCamera, ivCamera2, ivClose,
          ivClose2, rvCircleMain, srlCircleMain, titleContainer, titleContainerHead);
    }
    // For example, with iv_camera and iv_camera2 present but iv_close absent, the message ends
    // with ivClose and the remaining five IDs are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

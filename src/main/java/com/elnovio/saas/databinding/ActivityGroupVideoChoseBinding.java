/*
 * Wraps the activity_group_video_chose layout and exposes a HeadView2, a RecyclerView and a title
 * container as public final fields. An instance can only be built through bind, reached directly
 * or through either inflate overload. bind checks the three ids in the order groupHeadView,
 * rvGroupVideoChose, titleContainer and reports the first one absent. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class ActivityGroupVideoChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 groupHeadView;

  @NonNull
  public final RecyclerView rvGroupVideoChose;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityGroupVideoChoseBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 groupHeadView, @NonNull RecyclerView rvGroupVideoChose,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.groupHeadView = groupHeadView;
    this.rvGroupVideoChose = rvGroupVideoChose;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupVideoChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root carries no parent layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupVideoChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_video_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupVideoChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      // missingId is set before each lookup so that a break reports exactly the view just
      // searched; if groupHeadView is missing, the later ids are never looked up.
      missingId = "groupHeadView";
      HeadView2 groupHeadView = rootView.findViewById(R.id.group_head_view);
      if (groupHeadView == null) {
        break missingId;
      }

      missingId = "rvGroupVideoChose";
      RecyclerView rvGroupVideoChose = rootView.findViewById(R.id.rv_group_video_chose);
      if (rvGroupVideoChose == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivityGroupVideoChoseBinding((LinearLayout) rootView, groupHeadView,
          rvGroupVideoChose, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

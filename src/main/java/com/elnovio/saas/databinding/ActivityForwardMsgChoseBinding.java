/*
 * Holds typed references to the views of the activity_forward_msg_chose layout, so callers do not
 * have to look them up again. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the RecyclerView and the title container by id, and only then calls the
 * private constructor, so every binding holds non-null views. The root view must itself be a
 * LinearLayout, because bind casts it.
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

import com.elnovio.saas.R;

public final class ActivityForwardMsgChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvForwardList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityForwardMsgChoseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvForwardList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvForwardList = rvForwardList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done
    // below instead; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forward_msg_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardMsgChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "rvForwardList";
      RecyclerView rvForwardList = rootView.findViewById(R.id.rv_forward_list);
      if (rvForwardList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityForwardMsgChoseBinding((LinearLayout) rootView, rvForwardList,
          titleContainer);
    }
    // For example, if the list is found but title_container is not, missingId is "titleContainer",
    // and the message names that field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

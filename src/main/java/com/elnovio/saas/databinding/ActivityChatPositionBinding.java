/*
 * Wraps the chat position layout in one object exposing a MapView, a RecyclerView for search
 * results and two buttons. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the four children by ID in a fixed order and returns a binding only when all of them
 * are found; otherwise it throws, naming the first one missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;

public final class ActivityChatPositionBinding implements ViewBinding {
  /**
   * The view passed to bind; it must be a LinearLayout, because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RecyclerView rvPosiSearch;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  /**
   * Private, so within this class only bind creates instances, after every lookup has returned a
   * view.
   */
  private ActivityChatPositionBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull RecyclerView rvPosiSearch, @NonNull Button tvCancel, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.rvPosiSearch = rvPosiSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the root is
   * not added to a container.
   */
  @NonNull
  public static ActivityChatPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the check
    // below attaches the root and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_chat_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPositionBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    // The map view is checked first, so when several views are missing it is the one reported.
    // Example: a layout lacking both bmapView and tv_cancel produces "Missing required view with
    // ID: bmapView".
    missingId: {
      missingId = "bmapView";
      MapView bmapView = rootView.findViewById(R.id.bmapView);
      if (bmapView == null) {
        break missingId;
      }

      missingId = "rvPosiSearch";
      RecyclerView rvPosiSearch = rootView.findViewById(R.id.rv_posi_search);
      if (rvPosiSearch == null) {
        break missingId;
      }

      missingId = "tvCancel";
      Button tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new ActivityChatPositionBinding((LinearLayout) rootView, bmapView, rvPosiSearch,
          tvCancel, tvConfirm);
    }
    // Reached only through a break, so missingId holds the field name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_work_message_layout tree: a LinearLayout root with a
 * RecyclerView, a SwipeRefreshLayout and a title container. Both inflate overloads inflate the
 * layout and pass the root to bind. bind searches for the three views in the order rv, srl,
 * titleContainer. It stops with a NullPointerException naming the first one absent, so a binding
 * is created only when all are present.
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

public final class ActivityWorkMessageLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout; any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private ActivityWorkMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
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
  public static ActivityWorkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because bind must receive the layout root, not the parent that an attached
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_work_message_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Example: with rv found and srl missing, missingId stays "srl" and title_container is not
    // searched.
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

      return new ActivityWorkMessageLayoutBinding((LinearLayout) rootView, rv, srl, titleContainer);
    }
    // Names the field, for example "Missing required view with ID: titleContainer" when
    // title_container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

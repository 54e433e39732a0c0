/*
 * Binds the date-picker layout used in chat-history search. inflate builds the
 * activity_search_chat_history_date tree, and bind pulls out the close image and the month list
 * and keeps them with the LinearLayout root. Both views are required, and bind returns only once
 * both are found.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivitySearchChatHistoryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDateMonthList;

  private ActivitySearchChatHistoryDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvDateMonthList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDateMonthList = rvDateMonthList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root. Had the
    // inflater attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search_chat_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryDateBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_date_month_list;
      missingId = "rvDateMonthList";
      RecyclerView rvDateMonthList = rootView.findViewById(id);
      if (rvDateMonthList == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's top-level LinearLayout.
      return new ActivitySearchChatHistoryDateBinding((LinearLayout) rootView, ivClose,
          rvDateMonthList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_addr_search_friend layout: a ClearEditText, a RecyclerView
 * and a TextView under a root LinearLayout. inflate creates the tree and hands it to bind. bind
 * finds the three children in order and returns a binding, or throws a NullPointerException naming
 * the first one it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class ActivityAddrSearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityAddrSearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rvFriendList,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvFriendList = rvFriendList;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false and done by hand below, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_addr_search_friend, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrSearchFriendBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so the break carries the failing name. If
    // tv_cancel_search alone is absent, the message ends "tvCancelSearch".
    missingId: {
      missingId = "etSearch";
      ClearEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(R.id.rv_friend_list);
      if (rvFriendList == null) {
        break missingId;
      }

      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAddrSearchFriendBinding((LinearLayout) rootView, etSearch, rvFriendList,
          tvCancelSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

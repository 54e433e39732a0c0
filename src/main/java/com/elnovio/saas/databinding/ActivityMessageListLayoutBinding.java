/*
 * Binds the activity_message_list_layout tree and caches five required children, found by ID under
 * its LinearLayout root. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child in a fixed order and either builds the binding or throws, naming the first child that
 * is absent, so every public field is non-null once construction succeeds.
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

import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityMessageListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final ExtendLinearLayout linSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityMessageListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etSearch, @NonNull ExtendLinearLayout linSearch,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.linSearch = linSearch;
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
  public static ActivityMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself; with true the returned view would be
    // the parent, and the LinearLayout cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_message_list_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, carrying whatever
    // name missingId held at that moment.
    missingId: {
      missingId = "etSearch";
      XEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "linSearch";
      ExtendLinearLayout linSearch = rootView.findViewById(R.id.lin_search);
      if (linSearch == null) {
        break missingId;
      }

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

      // Reached only when all five lookups found a view.
      return new ActivityMessageListLayoutBinding((LinearLayout) rootView, etSearch, linSearch, rv,
          srl, titleContainer);
    }
    // For example, a layout lacking the srl ID yields the message "Missing required view with ID:
    // srl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_notify_list layout: inflate builds the tree and bind finds two LinearLayout
 * children by id, storing them with the LinearLayout root in final fields, or throws a
 * NullPointerException naming the first one missing.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class HeaderNotifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadSearch;

  @NonNull
  public final LinearLayout llSearchPhonebook;

  private HeaderNotifyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadSearch, @NonNull LinearLayout llSearchPhonebook) {
    this.rootView = rootView;
    this.llHeadSearch = llHeadSearch;
    this.llSearchPhonebook = llSearchPhonebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_notify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNotifyListBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // Lookups run in field order and stop at the first miss, so with both ids absent the message
    // ends in llHeadSearch.
    missingId: {
      missingId = "llHeadSearch";
      LinearLayout llHeadSearch = rootView.findViewById(R.id.ll_head_search);
      if (llHeadSearch == null) {
        break missingId;
      }

      missingId = "llSearchPhonebook";
      LinearLayout llSearchPhonebook = rootView.findViewById(R.id.ll_search_phonebook);
      if (llSearchPhonebook == null) {
        break missingId;
      }

      // This cast throws ClassCastException for any root that is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new HeaderNotifyListBinding(rootView2, llHeadSearch, llSearchPhonebook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_search_group, a LinearLayout root that holds a RecyclerView, a LinearLayout and two
 * TextViews, to typed fields. inflate loads the layout and passes it on to bind. bind looks up the
 * four children in a fixed order and throws a NullPointerException naming the first missing one,
 * rather than returning a partial binding.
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

import com.elnovio.saas.R;

public final class ItemSearchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchMore;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSearchData;

  @NonNull
  public final TextView tvSearchMore;

  @NonNull
  public final TextView tvType;

  private ItemSearchGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchMore, @NonNull RecyclerView rvSearchData,
      @NonNull TextView tvSearchMore, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llSearchMore = llSearchMore;
    this.rvSearchData = rvSearchData;
    this.tvSearchMore = tvSearchMore;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, serves only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_search_group, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // missingId always holds the name of the view being searched, so a break reports it. If
    // ll_search_more is missing, the message names llSearchMore and no other ids are searched.
    missingId: {
      missingId = "llSearchMore";
      LinearLayout llSearchMore = rootView.findViewById(R.id.ll_search_more);
      if (llSearchMore == null) {
        break missingId;
      }

      missingId = "rvSearchData";
      RecyclerView rvSearchData = rootView.findViewById(R.id.rv_search_data);
      if (rvSearchData == null) {
        break missingId;
      }

      missingId = "tvSearchMore";
      TextView tvSearchMore = rootView.findViewById(R.id.tv_search_more);
      if (tvSearchMore == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchGroupBinding((LinearLayout) rootView, llSearchMore, rvSearchData,
          tvSearchMore, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

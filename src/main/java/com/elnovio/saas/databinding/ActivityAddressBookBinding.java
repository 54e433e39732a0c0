/*
 * Gives typed access to the activity_address_book layout: a RecyclerView, a title container and a
 * count TextView under a root LinearLayout. inflate builds the tree and passes it to bind. bind
 * checks each child in turn and returns a binding holding all three. When one is missing, it
 * throws a NullPointerException naming that field.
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

public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddressBook;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCount;

  private ActivityAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddressBook, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rvAddressBook = rvAddressBook;
    this.titleContainer = titleContainer;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attach means the root's layout params are not set from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind relies on.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress. If rv_address_book and title_container exist but
    // tv_count does not, the exception names "tvCount".
    missingId: {
      missingId = "rvAddressBook";
      RecyclerView rvAddressBook = rootView.findViewById(R.id.rv_address_book);
      if (rvAddressBook == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAddressBookBinding((LinearLayout) rootView, rvAddressBook, titleContainer,
          tvCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

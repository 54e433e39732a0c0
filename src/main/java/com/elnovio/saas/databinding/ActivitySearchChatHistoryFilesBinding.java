/*
 * Binds the file-message search layout. inflate builds the activity_search_chat_history_files tree
 * and passes its root to bind, which resolves the clearable search field, the file message list
 * and the cancel text by id. A binding exists only when all three are present; otherwise bind
 * throws and names the first absent field.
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

public final class ActivitySearchChatHistoryFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvFileMsgList;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivitySearchChatHistoryFilesBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rvFileMsgList,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvFileMsgList = rvFileMsgList;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_chat_history_files, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params built from parent while still letting
      // bind see the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryFilesBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_search;
      missingId = "etSearch";
      // Each lookup searches rootView and all its descendants, so an id shared by two views
      // returns whichever the search reaches first.
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_file_msg_list;
      missingId = "rvFileMsgList";
      RecyclerView rvFileMsgList = rootView.findViewById(id);
      if (rvFileMsgList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      missingId = "tvCancelSearch";
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      return new ActivitySearchChatHistoryFilesBinding((LinearLayout) rootView, etSearch,
          rvFileMsgList, tvCancelSearch);
    }
    // Example: with etSearch present but rvFileMsgList absent, the break at the second check
    // leaves missingId as "rvFileMsgList". The message is then "Missing required view with ID:
    // rvFileMsgList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

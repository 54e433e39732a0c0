/*
 * Binds the fragment_message_list layout to six views under a LinearLayout root: two ImageViews,
 * an inner LinearLayout, a LoadingLayout, a RecyclerView and a TextView. inflate loads the layout
 * and calls bind, which looks each view up by ID in a fixed order and builds the binding only when
 * all six are found, throwing otherwise.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.LoadingLayout;
import com.elnovio.saas.R;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so every instance comes from bind and has all six views non-null.
   */
  private FragmentMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAdd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llRoot,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvMessageList,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivChatAdd = ivChatAdd;
    this.ivSearch = ivSearch;
    this.llRoot = llRoot;
    this.loadingLayout = loadingLayout;
    this.rvMessageList = rvMessageList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it holding the first absent view's
    // field name; with rv_message_list missing, the message ends in rvMessageList and txt_title is
    // never checked.
    missingId: {
      missingId = "ivChatAdd";
      ImageView ivChatAdd = rootView.findViewById(R.id.iv_chat_add);
      if (ivChatAdd == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "rvMessageList";
      RecyclerView rvMessageList = rootView.findViewById(R.id.rv_message_list);
      if (rvMessageList == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((LinearLayout) rootView, ivChatAdd, ivSearch, llRoot,
          loadingLayout, rvMessageList, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

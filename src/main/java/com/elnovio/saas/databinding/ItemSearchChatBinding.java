/*
 * Gives typed access to item_search_chat's LinearLayout root, its HeadView2 headView, the
 * TextViews tvContent and tvTitle, and the View viewDivider. The child ids are the same four that
 * ItemSearchBinding reads; the difference is the layout that inflate loads. bind checks all four
 * in order and throws on the first one that is absent.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class ItemSearchChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemSearchChatBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches in this call; the parent only shapes the root's layout params, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_search_chat, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Setting missingId before each lookup means a break from this block names the first missing
    // view; for example, a tree without tv_content fails with tvContent.
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewDivider";
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has a different type.
      return new ItemSearchChatBinding((LinearLayout) rootView, headView, tvContent, tvTitle,
          viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

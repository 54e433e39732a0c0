/*
 * Builds a holder for the item_chat_search layout. inflate creates the views and delegates to
 * bind. bind looks up the HeadView2, two text views and a divider by ID, in that order. It wraps
 * them with the LinearLayout root only if none is null, and otherwise throws a
 * NullPointerException naming the first view it could not find.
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

public final class ItemChatSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout before storing it here.
   */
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

  private ItemChatSearchBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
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
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching, so the view is added to parent only when
    // attachToParent is true. That case requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.head_view;
      missingName = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view class carrying view_divider
      // satisfies this check.
      id = R.id.view_divider;
      missingName = "viewDivider";
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // All four views were found at this point. The root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemChatSearchBinding((LinearLayout) rootView, headView, tvContent, tvTitle,
          viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Holds final references to the item_chat_history_single_search views: a HeadView2, three
 * TextViews and a divider View under a LinearLayout root. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves the five IDs in a fixed order and either returns a
 * complete holder or throws, naming the first view it could not find. Callers fill the title,
 * content, time and head view from this instance.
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

public final class ItemChatHistorySingleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance has passed the lookups in bind and holds no null fields.
   */
  private ItemChatHistorySingleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the outer LinearLayout, the view to add to a container or hand to a list holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistorySingleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistorySingleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the optional addView below does the attaching. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_history_single_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. Each ID may sit at any depth below it.
   */
  @NonNull
  public static ItemChatHistorySingleSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this labelled block by a break reaches the throw, with missingId set to the name
    // assigned just before the failed lookup.
    missingId:
    {
      id = R.id.head_view;
      missingId = "headView";
      // The lookup only needs the view with this ID to be a HeadView2. Its setup is left to the
      // caller.
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      missingId = "viewDivider";
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ItemChatHistorySingleSearchBinding((LinearLayout) rootView, headView, tvContent,
          tvTime, tvTitle, viewDivider);
    }
    // Example: if view_divider is the one missing ID, the first four lookups pass and the message
    // reads "Missing required view with ID: viewDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_forward_chose layout: it inflates the layout, finds four child views by ID and
 * keeps them in final fields next to the LinearLayout root, so callers can reach the children
 * without looking them up again. Both inflate overloads end in bind. Bind is the only caller of
 * the private constructor, so an instance exists only when every view was found.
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

public final class ItemForwardChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDivider;

  private ItemForwardChoseBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull LinearLayout llContent, @NonNull TextView title, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.headView = headView;
    this.llContent = llContent;
    this.title = title;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no container from which to
    // derive the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attaching is always false here
    // and is done by addView below. If attachToParent is true, the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_forward_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChoseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvDivider";
      TextView tvDivider = rootView.findViewById(R.id.tv_divider);
      if (tvDivider == null) {
        break missingId;
      }

      return new ItemForwardChoseBinding((LinearLayout) rootView, headView, llContent, title,
          tvDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

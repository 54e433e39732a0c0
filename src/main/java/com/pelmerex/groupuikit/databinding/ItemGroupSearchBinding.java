/*
 * Binds item_group_search: a LinearLayout root with an avatar view, two TextViews (tvTitle and
 * tvContent) and a plain View held as viewDivider. Construction goes only through bind, reached
 * directly or from either inflate overload. bind requires all four children, so each field is
 * non-null for the life of the instance.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemGroupSearchBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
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
  public static ItemGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Four lookups run in field order and are checked one by one. For a root lacking both
    // tvContent and viewDivider, the exception names only tvContent, the first one reached.
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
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

      // All four views were found. The root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ItemGroupSearchBinding((LinearLayout) rootView, headView, tvContent, tvTitle,
          viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

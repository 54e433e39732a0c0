/*
 * Binds the item_group_create_search layout into a LinearLayout root and five children: a
 * HeadView2, an ImageView, two TextViews and a plain View. inflate creates the view without
 * attaching, adds it to the parent when asked, then routes through bind. bind looks up the
 * children in field order and builds the holder only once all five are found.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupCreateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so view_divider may be any kind of view.
   */
  @NonNull
  public final View viewDivider;

  private ItemGroupCreateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull ImageView ivSelect, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivSelect = ivSelect;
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
  public static ItemGroupCreateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCreateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout parameters here. The add below runs when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_create_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCreateSearchBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewDivider";
      // No cast is applied, so this lookup can fail only by returning null. The four casts above
      // can also throw ClassCastException on a type mismatch.
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemGroupCreateSearchBinding((LinearLayout) rootView, headView, ivSelect,
          tvContent, tvTitle, viewDivider);
    }
    // Example: if view_divider alone is absent, the first four checks pass, missingId ends as
    // viewDivider, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

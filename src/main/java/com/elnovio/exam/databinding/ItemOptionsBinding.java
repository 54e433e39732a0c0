/*
 * Gives typed access to the item_options layout: its RelativeLayout root, a LinearLayout, a nested
 * RelativeLayout, an ImageView and a TextView. Inflation goes through bind, which checks that
 * every child exists. If one is absent, bind throws a NullPointerException naming the first absent
 * child instead of returning a partly filled binding.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#item_options}.
 */
@SuppressWarnings("unused")
public final class ItemOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Typed as RelativeLayout, so the view with ID ll_root must be a RelativeLayout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ImageView optionRight;

  @NonNull
  public final TextView tvOption;

  private ItemOptionsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llOption,
      @NonNull RelativeLayout llRoot, @NonNull ImageView optionRight, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.llRoot = llRoot;
    this.optionRight = optionRight;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated without attaching, so the returned view is the layout's root and
   * not parent. attachToParent then decides whether addView is called.
   */
  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // missingId is reassigned before every lookup, so when a search such as option_right returns
    // null, the exception names "optionRight".
    missingId: {
      missingId = "llOption";
      LinearLayout llOption = rootView.findViewById(R.id.ll_option);
      if (llOption == null) {
        break missingId;
      }

      missingId = "llRoot";
      RelativeLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "optionRight";
      ImageView optionRight = rootView.findViewById(R.id.option_right);
      if (optionRight == null) {
        break missingId;
      }

      missingId = "tvOption";
      TextView tvOption = rootView.findViewById(R.id.tv_option);
      if (tvOption == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to hold.
      return new ItemOptionsBinding((RelativeLayout) rootView, llOption, llRoot, optionRight,
          tvOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

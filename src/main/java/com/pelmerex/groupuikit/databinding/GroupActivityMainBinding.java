/*
 * Binds the views of the group_activity_main layout to typed fields: a LinearLayout root with two
 * RelativeLayouts, two ImageViews, two TextViews, a LinearLayout and a NoScrollViewPager. Both
 * inflate overloads end in bind. bind looks up each required child by id under the root and builds
 * an instance only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first missing field. A built instance holds the same view references for its whole life and
 * keeps no other state.
 */
package com.pelmerex.groupuikit.databinding;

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

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.pelmerex.groupuikit.R;

/**
 * Holds only view references found at bind time, so views inflated later need a new binding.
 */
public final class GroupActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final ImageView iconGroup;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private GroupActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout groupLayout, @NonNull ImageView iconGroup, @NonNull ImageView iconMine,
      @NonNull LinearLayout llRoot, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull TextView tvGroup, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.iconGroup = iconGroup;
    this.iconMine = iconMine;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.tvGroup = tvGroup;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies LayoutParams for the root, and the returned
    // view stays the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.group_activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Labeled block: each failed lookup breaks to the throw below it and skips the constructor, so
    // the return is reached only when every lookup succeeds.
    missingId: {
      id = R.id.group_layout;
      missingId = "groupLayout";
      // findViewById searches rootView itself and its descendants, so a child can be found however
      // deeply it is nested.
      RelativeLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.icon_group;
      missingId = "iconGroup";
      ImageView iconGroup = rootView.findViewById(id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.icon_mine;
      missingId = "iconMine";
      ImageView iconMine = rootView.findViewById(id);
      if (iconMine == null) {
        break missingId;
      }

      // If the root itself carries ll_root, this lookup returns the root, because the search
      // includes the view it is called on.
      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.main_page;
      missingId = "mainPage";
      NoScrollViewPager mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      missingId = "mineLayout";
      RelativeLayout mineLayout = rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.tv_group;
      missingId = "tvGroup";
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups pass.
      return new GroupActivityMainBinding((LinearLayout) rootView, groupLayout, iconGroup,
          iconMine, llRoot, mainPage, mineLayout, tvGroup, tvMine);
    }
    // Example: when tv_group is absent, missingId holds "tvGroup" at the break, so the message
    // reads "Missing required view with ID: tvGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

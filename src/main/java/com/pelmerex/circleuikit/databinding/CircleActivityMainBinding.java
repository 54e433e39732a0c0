/*
 * Gives typed access to the views of the circle_activity_main layout. inflate builds the tree from
 * that layout resource and passes its root to bind, which finds eight descendants by ID and hands
 * them, with the root, to the private constructor. The resulting object holds only final
 * references, so callers read its public fields and getRoot and never repeat the lookups.
 */
package com.pelmerex.circleuikit.databinding;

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
import com.pelmerex.circleuikit.R;

public final class CircleActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the incoming view to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout findLayout;

  @NonNull
  public final ImageView iconFind;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so every instance comes from bind and every field is non-null once an object exists.
   */
  private CircleActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout findLayout, @NonNull ImageView iconFind, @NonNull ImageView iconMine,
      @NonNull LinearLayout llRoot, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull TextView tvFind, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.findLayout = findLayout;
    this.iconFind = iconFind;
    this.iconMine = iconMine;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.tvFind = tvFind;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach happens below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityMainBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Each step records the view's name before its lookup and breaks to the throw on null, so the
    // error names the first missing view in lookup order. For example, if find_layout and
    // icon_find resolve but icon_mine does not, the message ends in iconMine and the remaining IDs
    // are not looked up.
    missingId: {
      missingId = "findLayout";
      RelativeLayout findLayout = rootView.findViewById(R.id.find_layout);
      if (findLayout == null) {
        break missingId;
      }

      missingId = "iconFind";
      ImageView iconFind = rootView.findViewById(R.id.icon_find);
      if (iconFind == null) {
        break missingId;
      }

      missingId = "iconMine";
      ImageView iconMine = rootView.findViewById(R.id.icon_mine);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mainPage";
      NoScrollViewPager mainPage = rootView.findViewById(R.id.main_page);
      if (mainPage == null) {
        break missingId;
      }

      missingId = "mineLayout";
      RelativeLayout mineLayout = rootView.findViewById(R.id.mine_layout);
      if (mineLayout == null) {
        break missingId;
      }

      missingId = "tvFind";
      TextView tvFind = rootView.findViewById(R.id.tv_find);
      if (tvFind == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      return new CircleActivityMainBinding((LinearLayout) rootView, findLayout, iconFind, iconMine,
          llRoot, mainPage, mineLayout, tvFind, tvMine);
    }
    // missingId is assigned before every break, so it is never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

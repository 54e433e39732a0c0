/*
 * Binds the main screen layout: a LinearLayout root holding four RelativeLayout containers, four
 * image views, five text views, a nested LinearLayout and a NoScrollViewPager, fifteen children in
 * all. The inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * child in the order the fields are declared and hands them to the private constructor only if all
 * fifteen exist. Each field is final and set once, so the binding mirrors one inflated tree and
 * must be recreated for a new inflation.
 */
package com.elnovio.saas.databinding;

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
import com.elnovio.saas.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout findLayout;

  @NonNull
  public final RelativeLayout friendLayout;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconMsg;

  @NonNull
  public final ImageView iconTask;

  @NonNull
  public final ImageView iconWork;

  /**
   * llRoot comes from ll_root; if the root element itself has that id, findViewById returns the
   * root and llRoot is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvWork;

  /**
   * Fifteen view parameters follow the root, in the order bind supplies them; swapping two of the
   * same type, such as two RelativeLayouts, would compile yet misassign fields, so edits must keep
   * the field, parameter and argument lists aligned.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout findLayout, @NonNull RelativeLayout friendLayout,
      @NonNull ImageView iconMine, @NonNull ImageView iconMsg, @NonNull ImageView iconTask,
      @NonNull ImageView iconWork, @NonNull LinearLayout llRoot,
      @NonNull NoScrollViewPager mainPage, @NonNull RelativeLayout mineLayout,
      @NonNull RelativeLayout msgLayout, @NonNull TextView tvMine, @NonNull TextView tvMsg,
      @NonNull TextView tvTask, @NonNull TextView tvUnread, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.findLayout = findLayout;
    this.friendLayout = friendLayout;
    this.iconMine = iconMine;
    this.iconMsg = iconMsg;
    this.iconTask = iconTask;
    this.iconWork = iconWork;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.msgLayout = msgLayout;
    this.tvMine = tvMine;
    this.tvMsg = tvMsg;
    this.tvTask = tvTask;
    this.tvUnread = tvUnread;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build params from, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attaching, parent must not be null; addView places the root after any existing children
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Fifteen sequential subtree searches are all done once here, so later access through the
    // fields needs no lookup.
    missingId: {
      missingId = "findLayout";
      RelativeLayout findLayout = rootView.findViewById(R.id.find_layout);
      if (findLayout == null) {
        break missingId;
      }

      missingId = "friendLayout";
      RelativeLayout friendLayout = rootView.findViewById(R.id.friend_layout);
      if (friendLayout == null) {
        break missingId;
      }

      missingId = "iconMine";
      ImageView iconMine = rootView.findViewById(R.id.icon_mine);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "iconMsg";
      ImageView iconMsg = rootView.findViewById(R.id.icon_msg);
      if (iconMsg == null) {
        break missingId;
      }

      missingId = "iconTask";
      ImageView iconTask = rootView.findViewById(R.id.icon_task);
      if (iconTask == null) {
        break missingId;
      }

      missingId = "iconWork";
      ImageView iconWork = rootView.findViewById(R.id.icon_work);
      if (iconWork == null) {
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

      missingId = "msgLayout";
      RelativeLayout msgLayout = rootView.findViewById(R.id.msg_layout);
      if (msgLayout == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        break missingId;
      }

      // tvUnread is required like the rest; a layout without it fails here with the message naming
      // tvUnread even if every earlier view was found.
      missingId = "tvUnread";
      TextView tvUnread = rootView.findViewById(R.id.tv_unread);
      if (tvUnread == null) {
        break missingId;
      }

      missingId = "tvWork";
      TextView tvWork = rootView.findViewById(R.id.tv_work);
      if (tvWork == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that root type; any other root fails with
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, findLayout, friendLayout, iconMine,
          iconMsg, iconTask, iconWork, llRoot, mainPage, mineLayout, msgLayout, tvMine, tvMsg,
          tvTask, tvUnread, tvWork);
    }
    // missingId is overwritten before each lookup, so its value at the throw is the last name
    // assigned, which is always the failing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

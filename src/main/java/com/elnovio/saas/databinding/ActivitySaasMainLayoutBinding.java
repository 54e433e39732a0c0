/*
 * Inflates and binds the saas main-layout screen, exposing 15 required child views as final
 * fields. inflate builds the view tree, and bind resolves each child by id in declaration order.
 * bind then passes them positionally to the private constructor, so a binding exists only when
 * every view was found with the expected type. A missing view raises a NullPointerException naming
 * its field, and a mistyped view raises ClassCastException at its cast.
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

public final class ActivitySaasMainLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout, narrowing the View type that ViewBinding.getRoot
   * declares.
   */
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

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUnread;

  /**
   * There are 16 positional parameters. bind must pass them in this order, since same-typed ones,
   * such as the five TextViews, would compile swapped but bind the wrong views.
   */
  private ActivitySaasMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout findLayout, @NonNull RelativeLayout friendLayout,
      @NonNull ImageView iconMine, @NonNull ImageView iconMsg, @NonNull ImageView iconTask,
      @NonNull ImageView iconWork, @NonNull LinearLayout llRoot, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull RelativeLayout msgLayout,
      @NonNull TextView tvFind, @NonNull TextView tvMine, @NonNull TextView tvMsg,
      @NonNull TextView tvTask, @NonNull TextView tvUnread) {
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
    this.tvFind = tvFind;
    this.tvMine = tvMine;
    this.tvMsg = tvMsg;
    this.tvTask = tvTask;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaasMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attaching getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saas_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaasMainLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each field name is stored before its lookup, so a failed null check breaks to the throw with
    // that name. For example, a layout without tv_msg passes 12 checks and reports "tvMsg".
    missingId: {
      missingId = "findLayout";
      // A null from findViewById survives the cast and is caught below; a view of a different type
      // throws ClassCastException here instead.
      RelativeLayout findLayout = (RelativeLayout) rootView.findViewById(R.id.find_layout);
      if (findLayout == null) {
        break missingId;
      }

      missingId = "friendLayout";
      RelativeLayout friendLayout = (RelativeLayout) rootView.findViewById(R.id.friend_layout);
      if (friendLayout == null) {
        break missingId;
      }

      missingId = "iconMine";
      ImageView iconMine = (ImageView) rootView.findViewById(R.id.icon_mine);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "iconMsg";
      ImageView iconMsg = (ImageView) rootView.findViewById(R.id.icon_msg);
      if (iconMsg == null) {
        break missingId;
      }

      missingId = "iconTask";
      ImageView iconTask = (ImageView) rootView.findViewById(R.id.icon_task);
      if (iconTask == null) {
        break missingId;
      }

      missingId = "iconWork";
      ImageView iconWork = (ImageView) rootView.findViewById(R.id.icon_work);
      if (iconWork == null) {
        break missingId;
      }

      missingId = "llRoot";
      // findViewById checks the view itself first, so if the root has id ll_root, llRoot and
      // rootView are the same object.
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mainPage";
      // Throws ClassCastException unless the main_page view is a NoScrollViewPager or a subclass.
      NoScrollViewPager mainPage = (NoScrollViewPager) rootView.findViewById(R.id.main_page);
      if (mainPage == null) {
        break missingId;
      }

      missingId = "mineLayout";
      RelativeLayout mineLayout = (RelativeLayout) rootView.findViewById(R.id.mine_layout);
      if (mineLayout == null) {
        break missingId;
      }

      missingId = "msgLayout";
      RelativeLayout msgLayout = (RelativeLayout) rootView.findViewById(R.id.msg_layout);
      if (msgLayout == null) {
        break missingId;
      }

      missingId = "tvFind";
      TextView tvFind = (TextView) rootView.findViewById(R.id.tv_find);
      if (tvFind == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = (TextView) rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = (TextView) rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        break missingId;
      }

      missingId = "tvUnread";
      TextView tvUnread = (TextView) rootView.findViewById(R.id.tv_unread);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivitySaasMainLayoutBinding((LinearLayout) rootView, findLayout, friendLayout,
          iconMine, iconMsg, iconTask, iconWork, llRoot, mainPage, mineLayout, msgLayout, tvFind,
          tvMine, tvMsg, tvTask, tvUnread);
    }
    // Reached only through a break, so missingId always holds the name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

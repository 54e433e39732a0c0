/*
 * Inflates and binds the saas main layout, exposing 26 required child views as final fields for
 * the hosting code. inflate builds the tree, and bind resolves each view by id in a fixed order.
 * bind then passes them positionally to the private constructor. A missing view stops binding with
 * a NullPointerException naming the first absent field. A view of the wrong type throws
 * ClassCastException instead.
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

public final class ActivitySaasMainBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout driverWaybillLayout;

  @NonNull
  public final ImageView iconDriverWaybill;

  @NonNull
  public final ImageView iconMain;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconReport;

  @NonNull
  public final ImageView iconTest;

  @NonNull
  public final ImageView iconWaybill;

  @NonNull
  public final ImageView ivUnreadMyGoods;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final RelativeLayout safeLayout;

  @NonNull
  public final RelativeLayout testLayout;

  @NonNull
  public final TextView tvDriverWaybill;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvUnread1;

  /**
   * Typed as View: bind stores this lookup without a cast, so a view of any type under tv_unread2
   * binds, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View tvUnread2;

  @NonNull
  public final TextView tvUnreadMyGoods;

  @NonNull
  public final TextView tvWaybill;

  /**
   * Like viewCenter2 below, held as a plain View with no cast in bind, so the layout may place any
   * view type under this id.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * There are 27 parameters, and bind passes its arguments in exactly this order. Many share a
   * type, such as the eight TextViews or seven ImageViews. Swapping two same-typed arguments still
   * compiles but wires the wrong view to a field.
   */
  private ActivitySaasMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout driverWaybillLayout, @NonNull ImageView iconDriverWaybill,
      @NonNull ImageView iconMain, @NonNull ImageView iconMine, @NonNull ImageView iconReport,
      @NonNull ImageView iconTest, @NonNull ImageView iconWaybill,
      @NonNull ImageView ivUnreadMyGoods, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout mainLayout, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull RelativeLayout msgLayout,
      @NonNull RelativeLayout safeLayout, @NonNull RelativeLayout testLayout,
      @NonNull TextView tvDriverWaybill, @NonNull TextView tvMain, @NonNull TextView tvMine,
      @NonNull TextView tvReport, @NonNull TextView tvTest, @NonNull TextView tvUnread1,
      @NonNull View tvUnread2, @NonNull TextView tvUnreadMyGoods, @NonNull TextView tvWaybill,
      @NonNull View viewCenter, @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.driverWaybillLayout = driverWaybillLayout;
    this.iconDriverWaybill = iconDriverWaybill;
    this.iconMain = iconMain;
    this.iconMine = iconMine;
    this.iconReport = iconReport;
    this.iconTest = iconTest;
    this.iconWaybill = iconWaybill;
    this.ivUnreadMyGoods = ivUnreadMyGoods;
    this.llRoot = llRoot;
    this.mainLayout = mainLayout;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.msgLayout = msgLayout;
    this.safeLayout = safeLayout;
    this.testLayout = testLayout;
    this.tvDriverWaybill = tvDriverWaybill;
    this.tvMain = tvMain;
    this.tvMine = tvMine;
    this.tvReport = tvReport;
    this.tvTest = tvTest;
    this.tvUnread1 = tvUnread1;
    this.tvUnread2 = tvUnread2;
    this.tvUnreadMyGoods = tvUnreadMyGoods;
    this.tvWaybill = tvWaybill;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaasMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself, for example by setting it as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_saas_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaasMainBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step names its field before looking it up, so a break lands on the throw with the name
    // of the first missing view. Only when all 26 lookups succeed does the return exit the method.
    missingId: {
      missingId = "driverWaybillLayout";
      // Casting a null result succeeds, so an absent id reaches the null check. A present view of
      // another type throws ClassCastException at the cast.
      RelativeLayout driverWaybillLayout =
          (RelativeLayout) rootView.findViewById(R.id.driver_waybill_layout);
      if (driverWaybillLayout == null) {
        break missingId;
      }

      missingId = "iconDriverWaybill";
      ImageView iconDriverWaybill = (ImageView) rootView.findViewById(R.id.icon_driver_waybill);
      if (iconDriverWaybill == null) {
        break missingId;
      }

      missingId = "iconMain";
      ImageView iconMain = (ImageView) rootView.findViewById(R.id.icon_main);
      if (iconMain == null) {
        break missingId;
      }

      missingId = "iconMine";
      ImageView iconMine = (ImageView) rootView.findViewById(R.id.icon_mine);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "iconReport";
      ImageView iconReport = (ImageView) rootView.findViewById(R.id.icon_report);
      if (iconReport == null) {
        break missingId;
      }

      missingId = "iconTest";
      ImageView iconTest = (ImageView) rootView.findViewById(R.id.icon_test);
      if (iconTest == null) {
        break missingId;
      }

      missingId = "iconWaybill";
      ImageView iconWaybill = (ImageView) rootView.findViewById(R.id.icon_waybill);
      if (iconWaybill == null) {
        break missingId;
      }

      missingId = "ivUnreadMyGoods";
      ImageView ivUnreadMyGoods = (ImageView) rootView.findViewById(R.id.iv_unread_my_goods);
      if (ivUnreadMyGoods == null) {
        break missingId;
      }

      // findViewById matches the view itself before its children. If the root carries id ll_root,
      // llRoot is the same object as rootView.
      missingId = "llRoot";
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "mainPage";
      // Throws ClassCastException unless the view with id main_page is a NoScrollViewPager or a
      // subclass of it.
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

      missingId = "safeLayout";
      RelativeLayout safeLayout = (RelativeLayout) rootView.findViewById(R.id.safe_layout);
      if (safeLayout == null) {
        break missingId;
      }

      missingId = "testLayout";
      RelativeLayout testLayout = (RelativeLayout) rootView.findViewById(R.id.test_layout);
      if (testLayout == null) {
        break missingId;
      }

      missingId = "tvDriverWaybill";
      TextView tvDriverWaybill = (TextView) rootView.findViewById(R.id.tv_driver_waybill);
      if (tvDriverWaybill == null) {
        break missingId;
      }

      missingId = "tvMain";
      TextView tvMain = (TextView) rootView.findViewById(R.id.tv_main);
      if (tvMain == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = (TextView) rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvReport";
      TextView tvReport = (TextView) rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      missingId = "tvTest";
      TextView tvTest = (TextView) rootView.findViewById(R.id.tv_test);
      if (tvTest == null) {
        break missingId;
      }

      missingId = "tvUnread1";
      TextView tvUnread1 = (TextView) rootView.findViewById(R.id.tv_unread1);
      if (tvUnread1 == null) {
        break missingId;
      }

      missingId = "tvUnread2";
      // No cast on this lookup, so only an absent id can fail it; the same holds for viewCenter
      // and viewCenter2 below.
      View tvUnread2 = rootView.findViewById(R.id.tv_unread2);
      if (tvUnread2 == null) {
        break missingId;
      }

      missingId = "tvUnreadMyGoods";
      TextView tvUnreadMyGoods = (TextView) rootView.findViewById(R.id.tv_unread_my_goods);
      if (tvUnreadMyGoods == null) {
        break missingId;
      }

      missingId = "tvWaybill";
      TextView tvWaybill = (TextView) rootView.findViewById(R.id.tv_waybill);
      if (tvWaybill == null) {
        break missingId;
      }

      missingId = "viewCenter";
      View viewCenter = rootView.findViewById(R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      missingId = "viewCenter2";
      View viewCenter2 = rootView.findViewById(R.id.view_center2);
      if (viewCenter2 == null) {
        break missingId;
      }

      // Reached only after every check passed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySaasMainBinding((LinearLayout) rootView, driverWaybillLayout,
          iconDriverWaybill, iconMain, iconMine, iconReport, iconTest, iconWaybill, ivUnreadMyGoods,
          llRoot, mainLayout, mainPage, mineLayout, msgLayout, safeLayout, testLayout,
          tvDriverWaybill, tvMain, tvMine, tvReport, tvTest, tvUnread1, tvUnread2, tvUnreadMyGoods,
          tvWaybill, viewCenter, viewCenter2);
    }
    // For example, a layout lacking view_center2 passes 25 checks, then breaks with missingId set
    // to "viewCenter2", giving "Missing required view with ID: viewCenter2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

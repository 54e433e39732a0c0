/*
 * Holds typed references to the views of the activity_pound_info2 layout, so screen code reads
 * fields instead of repeating lookups. An instance comes from inflate, which builds the tree from
 * the layout resource, optionally attaches it and then binds it, or from bind, which takes a tree
 * that is already inflated. bind fetches forty-one child views by id in a fixed order. If every
 * lookup succeeds, it passes them all to the private constructor; otherwise it throws on the first
 * view it cannot find. Every field is final and set once, so an instance keeps referring to the
 * same view objects it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.willy.ratingbar.BaseRatingBar;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendRelativeLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The constructor is private, so every instance is created by bind after all of its
 * lookups have succeeded.
 */
public final class ActivityPoundInfo2Binding implements ViewBinding {
  /**
   * The exact tree that bind received, cast to RelativeLayout there. It is a different field from
   * rootLayout, which is looked up by id like the other children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsProductInfo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RelativeLayout lin2;

  @NonNull
  public final RelativeLayout lin3;

  @NonNull
  public final RelativeLayout lin4;

  @NonNull
  public final RelativeLayout lin5;

  @NonNull
  public final RelativeLayout lin6;

  @NonNull
  public final ExtendLinearLayout linEvaluate;

  @NonNull
  public final LinearLayout linJdxz;

  @NonNull
  public final LinearLayout linLoad;

  @NonNull
  public final LinearLayout linUnload;

  @NonNull
  public final LinearLayout linXianlu;

  @NonNull
  public final LinearLayout linYu;

  @NonNull
  public final RelativeLayout llt;

  @NonNull
  public final TextView loadTime;

  @NonNull
  public final TextView ratingSafeDesc;

  @NonNull
  public final TextView ratingTransDesc;

  @NonNull
  public final BaseRatingBar ratingbarSafe;

  @NonNull
  public final BaseRatingBar ratingbarTrans;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final ExtendRelativeLayout reTop;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView showJiedan;

  @NonNull
  public final ImageView showPound;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView txtAllocationNum;

  @NonNull
  public final TextView txtBillContent;

  @NonNull
  public final TextView txtCostDec;

  @NonNull
  public final TextView txtElcWaybillNo;

  @NonNull
  public final TextView txtEndLocation;

  @NonNull
  public final TextView txtEscort;

  @NonNull
  public final TextView txtStartLocation;

  @NonNull
  public final TextView txtTransportRemarks;

  @NonNull
  public final TextView unloadTime;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView yuLoadTime;

  private ActivityPoundInfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsProductInfo, @NonNull TextView goodsName,
      @NonNull ImageView image3, @NonNull LinearLayout lin1, @NonNull RelativeLayout lin2,
      @NonNull RelativeLayout lin3, @NonNull RelativeLayout lin4, @NonNull RelativeLayout lin5,
      @NonNull RelativeLayout lin6, @NonNull ExtendLinearLayout linEvaluate,
      @NonNull LinearLayout linJdxz, @NonNull LinearLayout linLoad, @NonNull LinearLayout linUnload,
      @NonNull LinearLayout linXianlu, @NonNull LinearLayout linYu, @NonNull RelativeLayout llt,
      @NonNull TextView loadTime, @NonNull TextView ratingSafeDesc,
      @NonNull TextView ratingTransDesc, @NonNull BaseRatingBar ratingbarSafe,
      @NonNull BaseRatingBar ratingbarTrans, @NonNull RelativeLayout reName,
      @NonNull ExtendRelativeLayout reTop, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull ImageView showJiedan, @NonNull ImageView showPound,
      @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvEvaluate, @NonNull TextView txtAllocationNum,
      @NonNull TextView txtBillContent, @NonNull TextView txtCostDec,
      @NonNull TextView txtElcWaybillNo, @NonNull TextView txtEndLocation,
      @NonNull TextView txtEscort, @NonNull TextView txtStartLocation,
      @NonNull TextView txtTransportRemarks, @NonNull TextView unloadTime,
      @NonNull LinearLayout view, @NonNull TextView yuLoadTime) {
    this.rootView = rootView;
    this.detailsProductInfo = detailsProductInfo;
    this.goodsName = goodsName;
    this.image3 = image3;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.linEvaluate = linEvaluate;
    this.linJdxz = linJdxz;
    this.linLoad = linLoad;
    this.linUnload = linUnload;
    this.linXianlu = linXianlu;
    this.linYu = linYu;
    this.llt = llt;
    this.loadTime = loadTime;
    this.ratingSafeDesc = ratingSafeDesc;
    this.ratingTransDesc = ratingTransDesc;
    this.ratingbarSafe = ratingbarSafe;
    this.ratingbarTrans = ratingbarTrans;
    this.reName = reName;
    this.reTop = reTop;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.showJiedan = showJiedan;
    this.showPound = showPound;
    this.srl = srl;
    this.titleContainer = titleContainer;
    this.tvEvaluate = tvEvaluate;
    this.txtAllocationNum = txtAllocationNum;
    this.txtBillContent = txtBillContent;
    this.txtCostDec = txtCostDec;
    this.txtElcWaybillNo = txtElcWaybillNo;
    this.txtEndLocation = txtEndLocation;
    this.txtEscort = txtEscort;
    this.txtStartLocation = txtStartLocation;
    this.txtTransportRemarks = txtTransportRemarks;
    this.unloadTime = unloadTime;
    this.view = view;
    this.yuLoadTime = yuLoadTime;
  }

  /**
   * Returns the same object that bind received, not a copy and not a new lookup. When the instance
   * came from inflate, that object is the outermost view of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build LayoutParams, and the
   * root's layout_ attributes are not applied. The result is detached, and the caller decides
   * where it goes.
   */
  @NonNull
  public static ActivityPoundInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoundInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only to build LayoutParams for root, and inflate then returns root itself rather than
    // the parent. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_pound_info2, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root stays attached to parent, because the addView above has already
    // run.
    return bind(root);
  }

  /**
   * Accepts any tree that carries the right ids, not only one produced by inflate. findViewById
   * searches rootView and all of its descendants. rootView must be a RelativeLayout, or the cast
   * before the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPoundInfo2Binding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    // Overwritten before every lookup, so when a break happens it still names the view that was
    // just found missing.
    String fieldName;
    // break missingId jumps past the return straight to the throw. The block's only normal exit is
    // that return, so reaching the throw always means some lookup returned null.
    missingId: {
      id = R.id.details_product_info;
      fieldName = "detailsProductInfo";
      // findViewById is generic, and the assignment casts its result to TextView. A view with this
      // id but of another class throws ClassCastException here instead of taking the null path.
      TextView detailsProductInfo = rootView.findViewById(id);
      if (detailsProductInfo == null) {
        break missingId;
      }

      // Example: if details_product_info exists but goods_name does not, the first check passes,
      // this lookup returns null, and the caller sees "Missing required view with ID: goodsName".
      // The ids after this one are never looked up.
      id = R.id.goods_name;
      fieldName = "goodsName";
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.image3;
      fieldName = "image3";
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.lin1;
      fieldName = "lin1";
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      fieldName = "lin2";
      RelativeLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      fieldName = "lin3";
      RelativeLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      fieldName = "lin4";
      RelativeLayout lin4 = rootView.findViewById(id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.lin5;
      fieldName = "lin5";
      RelativeLayout lin5 = rootView.findViewById(id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin6;
      fieldName = "lin6";
      RelativeLayout lin6 = rootView.findViewById(id);
      if (lin6 == null) {
        break missingId;
      }

      // The view in the layout must be an ExtendLinearLayout or a subclass of it; any other class
      // fails at this assignment with ClassCastException.
      id = R.id.lin_evaluate;
      fieldName = "linEvaluate";
      ExtendLinearLayout linEvaluate = rootView.findViewById(id);
      if (linEvaluate == null) {
        break missingId;
      }

      id = R.id.lin_jdxz;
      fieldName = "linJdxz";
      LinearLayout linJdxz = rootView.findViewById(id);
      if (linJdxz == null) {
        break missingId;
      }

      id = R.id.lin_load;
      fieldName = "linLoad";
      LinearLayout linLoad = rootView.findViewById(id);
      if (linLoad == null) {
        break missingId;
      }

      id = R.id.lin_unload;
      fieldName = "linUnload";
      LinearLayout linUnload = rootView.findViewById(id);
      if (linUnload == null) {
        break missingId;
      }

      id = R.id.lin_xianlu;
      fieldName = "linXianlu";
      LinearLayout linXianlu = rootView.findViewById(id);
      if (linXianlu == null) {
        break missingId;
      }

      id = R.id.lin_yu;
      fieldName = "linYu";
      LinearLayout linYu = rootView.findViewById(id);
      if (linYu == null) {
        break missingId;
      }

      id = R.id.llt;
      fieldName = "llt";
      RelativeLayout llt = rootView.findViewById(id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.load_time;
      fieldName = "loadTime";
      TextView loadTime = rootView.findViewById(id);
      if (loadTime == null) {
        break missingId;
      }

      id = R.id.rating_safe_desc;
      fieldName = "ratingSafeDesc";
      TextView ratingSafeDesc = rootView.findViewById(id);
      if (ratingSafeDesc == null) {
        break missingId;
      }

      id = R.id.rating_trans_desc;
      fieldName = "ratingTransDesc";
      TextView ratingTransDesc = rootView.findViewById(id);
      if (ratingTransDesc == null) {
        break missingId;
      }

      // Both rating bars must be BaseRatingBar instances or subclasses of it, for the same cast
      // reason as the other typed lookups.
      id = R.id.ratingbar_safe;
      fieldName = "ratingbarSafe";
      BaseRatingBar ratingbarSafe = rootView.findViewById(id);
      if (ratingbarSafe == null) {
        break missingId;
      }

      id = R.id.ratingbar_trans;
      fieldName = "ratingbarTrans";
      BaseRatingBar ratingbarTrans = rootView.findViewById(id);
      if (ratingbarTrans == null) {
        break missingId;
      }

      id = R.id.re_name;
      fieldName = "reName";
      RelativeLayout reName = rootView.findViewById(id);
      if (reName == null) {
        break missingId;
      }

      // Here reTop must be an ExtendRelativeLayout, while the other binding in this package types
      // its reTop as a plain RelativeLayout. Each layout fixes the class of its own view
      // independently.
      id = R.id.re_top;
      fieldName = "reTop";
      ExtendRelativeLayout reTop = rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      // findViewById also checks rootView's own id, so if the outer view carried this id,
      // rootLayout and rootView would refer to the same object.
      id = R.id.root_layout;
      fieldName = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The checks run in field-name order, and that order decides which name is reported when
      // several views are missing, because only the first one counts.
      id = R.id.rv;
      fieldName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.show_jiedan;
      fieldName = "showJiedan";
      ImageView showJiedan = rootView.findViewById(id);
      if (showJiedan == null) {
        break missingId;
      }

      id = R.id.show_pound;
      fieldName = "showPound";
      ImageView showPound = rootView.findViewById(id);
      if (showPound == null) {
        break missingId;
      }

      id = R.id.srl;
      fieldName = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_container;
      fieldName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      fieldName = "tvEvaluate";
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.txt_allocation_num;
      fieldName = "txtAllocationNum";
      TextView txtAllocationNum = rootView.findViewById(id);
      if (txtAllocationNum == null) {
        break missingId;
      }

      id = R.id.txt_bill_content;
      fieldName = "txtBillContent";
      TextView txtBillContent = rootView.findViewById(id);
      if (txtBillContent == null) {
        break missingId;
      }

      id = R.id.txt_cost_dec;
      fieldName = "txtCostDec";
      TextView txtCostDec = rootView.findViewById(id);
      if (txtCostDec == null) {
        break missingId;
      }

      id = R.id.txt_elc_waybill_no;
      fieldName = "txtElcWaybillNo";
      TextView txtElcWaybillNo = rootView.findViewById(id);
      if (txtElcWaybillNo == null) {
        break missingId;
      }

      // This id is written in camelCase while most ids here are snake_case. The exception text
      // still uses the field name, not the resource name.
      id = R.id.txtEndLocation;
      fieldName = "txtEndLocation";
      TextView txtEndLocation = rootView.findViewById(id);
      if (txtEndLocation == null) {
        break missingId;
      }

      id = R.id.txt_escort;
      fieldName = "txtEscort";
      TextView txtEscort = rootView.findViewById(id);
      if (txtEscort == null) {
        break missingId;
      }

      id = R.id.txtStartLocation;
      fieldName = "txtStartLocation";
      TextView txtStartLocation = rootView.findViewById(id);
      if (txtStartLocation == null) {
        break missingId;
      }

      id = R.id.txt_transport_remarks;
      fieldName = "txtTransportRemarks";
      TextView txtTransportRemarks = rootView.findViewById(id);
      if (txtTransportRemarks == null) {
        break missingId;
      }

      id = R.id.unload_time;
      fieldName = "unloadTime";
      TextView unloadTime = rootView.findViewById(id);
      if (unloadTime == null) {
        break missingId;
      }

      // The field named view is a LinearLayout. It is found and checked the same way as every
      // other child.
      id = R.id.view;
      fieldName = "view";
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yu_load_time;
      fieldName = "yuLoadTime";
      TextView yuLoadTime = rootView.findViewById(id);
      if (yuLoadTime == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups returned non-null. The root cast happens here,
      // after all the children were found, so a root of the wrong type shows up as
      // ClassCastException only at this point.
      return new ActivityPoundInfo2Binding((RelativeLayout) rootView, detailsProductInfo,
          goodsName, image3, lin1, lin2, lin3, lin4, lin5, lin6, linEvaluate, linJdxz, linLoad,
          linUnload, linXianlu, linYu, llt, loadTime, ratingSafeDesc, ratingTransDesc, ratingbarSafe,
          ratingbarTrans, reName, reTop, rootLayout, rv, showJiedan, showPound, srl, titleContainer,
          tvEvaluate, txtAllocationNum, txtBillContent, txtCostDec, txtElcWaybillNo, txtEndLocation,
          txtEscort, txtStartLocation, txtTransportRemarks, unloadTime, view, yuLoadTime);
    }
    // Reports the field name, not the numeric id. The exception is a NullPointerException even
    // though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
  }
}

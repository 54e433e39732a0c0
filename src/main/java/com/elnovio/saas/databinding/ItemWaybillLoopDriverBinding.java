/*
 * Wraps the item_waybill_loop_driver layout, rooted in a LinearLayout, in a holder for fifteen
 * typed child views, among them the accept and refuse text views and an ExtendRelativeLayout under
 * rl_bean. The inflate overloads build the tree and hand its root to bind, which looks up each
 * view by resource id and either returns a fully populated holder or throws on the first absent
 * one. No state is shared between calls: every bind returns a new holder for the tree it was
 * given.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;
import support.background.extension.ExtendTextView;

public final class ItemWaybillLoopDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ExtendTextView, unlike refuse, which is a plain TextView; the layout elements must
   * match these types for the lookups in bind to succeed.
   */
  @NonNull
  public final ExtendTextView accept;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linXie;

  @NonNull
  public final LinearLayout linZhuang;

  @NonNull
  public final TextView loadTime;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsNum;

  @NonNull
  public final TextView txtTransportTime;

  @NonNull
  public final TextView unloadTime;

  /**
   * Private and reached only from bind, so no argument here is null.
   */
  private ItemWaybillLoopDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendTextView accept, @NonNull ImageView ivAddressArrow,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout linXie, @NonNull LinearLayout linZhuang,
      @NonNull TextView loadTime, @NonNull TextView refuse, @NonNull ExtendRelativeLayout rlBean,
      @NonNull TextView tvDestination, @NonNull TextView tvOrigin, @NonNull TextView tvRemarks,
      @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsNum,
      @NonNull TextView txtTransportTime, @NonNull TextView unloadTime) {
    this.rootView = rootView;
    this.accept = accept;
    this.ivAddressArrow = ivAddressArrow;
    this.linHeader = linHeader;
    this.linXie = linXie;
    this.linZhuang = linZhuang;
    this.loadTime = loadTime;
    this.refuse = refuse;
    this.rlBean = rlBean;
    this.tvDestination = tvDestination;
    this.tvOrigin = tvOrigin;
    this.tvRemarks = tvRemarks;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsNum = txtGoodsNum;
    this.txtTransportTime = txtTransportTime;
    this.unloadTime = unloadTime;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout, the same type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ItemWaybillLoopDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillLoopDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, not the parent; the
    // parent, when present, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_waybill_loop_driver, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillLoopDriverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name then holds its field name.
    int id;
    String name;
    // Labeled block: each failed check breaks out to the throw below, and the return at the end of
    // the block is the only way out on success.
    missingId: {
      id = R.id.accept;
      name = "accept";
      ExtendTextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      name = "ivAddressArrow";
      ImageView ivAddressArrow = rootView.findViewById(id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.lin_header;
      name = "linHeader";
      LinearLayout linHeader = rootView.findViewById(id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_xie;
      name = "linXie";
      LinearLayout linXie = rootView.findViewById(id);
      if (linXie == null) {
        break missingId;
      }

      id = R.id.lin_zhuang;
      name = "linZhuang";
      LinearLayout linZhuang = rootView.findViewById(id);
      if (linZhuang == null) {
        break missingId;
      }

      id = R.id.load_time;
      name = "loadTime";
      TextView loadTime = rootView.findViewById(id);
      if (loadTime == null) {
        break missingId;
      }

      // refuse is resolved after loadTime and before rlBean; if both refuse and rl_bean are
      // absent, name ends up as "refuse".
      id = R.id.refuse;
      name = "refuse";
      // A view found under this id but not a TextView makes the assignment throw
      // ClassCastException rather than yielding null.
      TextView refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      name = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      name = "tvDestination";
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      name = "tvOrigin";
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      name = "tvRemarks";
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.txtGoodsName;
      name = "txtGoodsName";
      TextView txtGoodsName = rootView.findViewById(id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txt_goods_num;
      name = "txtGoodsNum";
      TextView txtGoodsNum = rootView.findViewById(id);
      if (txtGoodsNum == null) {
        break missingId;
      }

      id = R.id.txtTransportTime;
      name = "txtTransportTime";
      TextView txtTransportTime = rootView.findViewById(id);
      if (txtTransportTime == null) {
        break missingId;
      }

      id = R.id.unload_time;
      name = "unloadTime";
      TextView unloadTime = rootView.findViewById(id);
      if (unloadTime == null) {
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout; another root type fails here even though
      // all fifteen lookups passed.
      return new ItemWaybillLoopDriverBinding((LinearLayout) rootView, accept, ivAddressArrow,
          linHeader, linXie, linZhuang, loadTime, refuse, rlBean, tvDestination, tvOrigin, tvRemarks,
          txtGoodsName, txtGoodsNum, txtTransportTime, unloadTime);
    }
    // The message names the field, such as "unloadTime", rather than the resource name
    // unload_time.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

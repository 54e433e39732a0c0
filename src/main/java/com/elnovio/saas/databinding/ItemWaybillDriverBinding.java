/*
 * Wraps the item_waybill_driver layout, rooted in a RelativeLayout, in a holder for nineteen typed
 * child views, two of them of the extension types ExtendTextView and ExtendRelativeLayout. Both
 * inflate overloads build the tree and end in bind; bind resolves every view by its resource id in
 * field-name order and returns a holder only when all were found. Otherwise it throws a
 * NullPointerException naming the first absent field, so a returned holder has no null fields.
 * Fields are final and public, while the root stays private behind getRoot.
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

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;
import support.background.extension.ExtendTextView;

public final class ItemWaybillDriverBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as ExtendTextView, so the layout element with id accept must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ExtendTextView accept;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final LinearLayout linLoad;

  @NonNull
  public final LinearLayout linUnload;

  @NonNull
  public final LinearLayout linYu;

  @NonNull
  public final TextView loadTime;

  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPlan;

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

  @NonNull
  public final TextView xieDun;

  @NonNull
  public final TextView yuLoadTime;

  @NonNull
  public final TextView zhixing;

  @NonNull
  public final TextView zhuangDun;

  /**
   * Only bind calls this, so the nineteen views passed in have each been checked for null.
   */
  private ItemWaybillDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendTextView accept, @NonNull ImageView ivAddressArrow,
      @NonNull LinearLayout linLoad, @NonNull LinearLayout linUnload, @NonNull LinearLayout linYu,
      @NonNull TextView loadTime, @NonNull ExtendRelativeLayout rlBean,
      @NonNull TextView tvDestination, @NonNull TextView tvOrigin, @NonNull TextView tvPlan,
      @NonNull TextView tvRemarks, @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsNum,
      @NonNull TextView txtTransportTime, @NonNull TextView unloadTime, @NonNull TextView xieDun,
      @NonNull TextView yuLoadTime, @NonNull TextView zhixing, @NonNull TextView zhuangDun) {
    this.rootView = rootView;
    this.accept = accept;
    this.ivAddressArrow = ivAddressArrow;
    this.linLoad = linLoad;
    this.linUnload = linUnload;
    this.linYu = linYu;
    this.loadTime = loadTime;
    this.rlBean = rlBean;
    this.tvDestination = tvDestination;
    this.tvOrigin = tvOrigin;
    this.tvPlan = tvPlan;
    this.tvRemarks = tvRemarks;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsNum = txtGoodsNum;
    this.txtTransportTime = txtTransportTime;
    this.unloadTime = unloadTime;
    this.xieDun = xieDun;
    this.yuLoadTime = yuLoadTime;
    this.zhixing = zhixing;
    this.zhuangDun = zhuangDun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; without a parent the root's layout params are not
   * built from a container.
   */
  @NonNull
  public static ItemWaybillDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing false keeps the returned view the
    // layout root, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.item_waybill_driver, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is the layout's RelativeLayout
   * root.
   */
  @NonNull
  public static ItemWaybillDriverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name then holds its field name.
    int id;
    String name;
    // Lookups go alphabetically by field; with tv_plan and zhixing both absent, tvPlan comes
    // first, so the break leaves name at "tvPlan" and zhixing is never tried.
    missingId: {
      id = R.id.accept;
      name = "accept";
      // findViewById checks rootView itself and all its descendants and yields null for an absent
      // id; that null is what sends control to the break.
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

      id = R.id.lin_load;
      name = "linLoad";
      LinearLayout linLoad = rootView.findViewById(id);
      if (linLoad == null) {
        break missingId;
      }

      id = R.id.lin_unload;
      name = "linUnload";
      LinearLayout linUnload = rootView.findViewById(id);
      if (linUnload == null) {
        break missingId;
      }

      id = R.id.lin_yu;
      name = "linYu";
      LinearLayout linYu = rootView.findViewById(id);
      if (linYu == null) {
        break missingId;
      }

      id = R.id.load_time;
      name = "loadTime";
      TextView loadTime = rootView.findViewById(id);
      if (loadTime == null) {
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

      id = R.id.tv_plan;
      name = "tvPlan";
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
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

      id = R.id.xie_dun;
      name = "xieDun";
      TextView xieDun = rootView.findViewById(id);
      if (xieDun == null) {
        break missingId;
      }

      id = R.id.yu_load_time;
      name = "yuLoadTime";
      TextView yuLoadTime = rootView.findViewById(id);
      if (yuLoadTime == null) {
        break missingId;
      }

      id = R.id.zhixing;
      name = "zhixing";
      TextView zhixing = rootView.findViewById(id);
      if (zhixing == null) {
        break missingId;
      }

      id = R.id.zhuang_dun;
      name = "zhuangDun";
      TextView zhuangDun = rootView.findViewById(id);
      if (zhuangDun == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout root is another
      // type, even after all nineteen lookups passed.
      return new ItemWaybillDriverBinding((RelativeLayout) rootView, accept, ivAddressArrow,
          linLoad, linUnload, linYu, loadTime, rlBean, tvDestination, tvOrigin, tvPlan, tvRemarks,
          txtGoodsName, txtGoodsNum, txtTransportTime, unloadTime, xieDun, yuLoadTime, zhixing,
          zhuangDun);
    }
    // Reached only via break, since success returns inside the block; the text carries the field
    // name, such as "zhuangDun", not the id name zhuang_dun.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

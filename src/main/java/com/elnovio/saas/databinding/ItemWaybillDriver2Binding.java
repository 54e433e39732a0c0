/*
 * Wraps the item_waybill_driver2 layout, whose root is a LinearLayout, in a holder for fifteen
 * typed child views. Both inflate overloads create the tree without attaching it through the
 * inflater and then call bind, which can also be used on a tree inflated elsewhere. bind resolves
 * the views one at a time through findViewById and builds the holder only when none came back
 * null; otherwise it throws, naming the first missing field. The public fields are final and set
 * once in the constructor, so a holder always refers to the same views.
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

public final class ItemWaybillDriver2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final LinearLayout linXie;

  @NonNull
  public final LinearLayout linYu;

  @NonNull
  public final LinearLayout linZhuang;

  @NonNull
  public final TextView loadTime;

  /**
   * Typed as ExtendRelativeLayout, so the element with id rl_bean in the layout has to be that
   * class or a subclass of it for the lookup's cast to succeed.
   */
  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsNum;

  @NonNull
  public final TextView unloadTime;

  @NonNull
  public final TextView yuLoadTime;

  private ItemWaybillDriver2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddressArrow, @NonNull LinearLayout linXie, @NonNull LinearLayout linYu,
      @NonNull LinearLayout linZhuang, @NonNull TextView loadTime,
      @NonNull ExtendRelativeLayout rlBean, @NonNull TextView tvDay,
      @NonNull TextView tvDestination, @NonNull TextView tvMonth, @NonNull TextView tvOrigin,
      @NonNull TextView tvRemarks, @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsNum,
      @NonNull TextView unloadTime, @NonNull TextView yuLoadTime) {
    this.rootView = rootView;
    this.ivAddressArrow = ivAddressArrow;
    this.linXie = linXie;
    this.linYu = linYu;
    this.linZhuang = linZhuang;
    this.loadTime = loadTime;
    this.rlBean = rlBean;
    this.tvDay = tvDay;
    this.tvDestination = tvDestination;
    this.tvMonth = tvMonth;
    this.tvOrigin = tvOrigin;
    this.tvRemarks = tvRemarks;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsNum = txtGoodsNum;
    this.unloadTime = unloadTime;
    this.yuLoadTime = yuLoadTime;
  }

  /**
   * Returns the root as LinearLayout instead of the plain View that ViewBinding declares, matching
   * the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout params from a container; the
   * caller adds it wherever needed.
   */
  @NonNull
  public static ItemWaybillDriver2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillDriver2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is wanted, so it returns the layout root that
    // bind expects; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_waybill_driver2, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillDriver2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; name then holds its field name.
    int id;
    String name;
    missingId: {
      id = R.id.iv_address_arrow;
      name = "ivAddressArrow";
      // findViewById searches rootView and its descendants and returns null when the id is absent;
      // a view found under the id but of another class throws ClassCastException at this
      // assignment instead.
      ImageView ivAddressArrow = rootView.findViewById(id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.lin_xie;
      name = "linXie";
      LinearLayout linXie = rootView.findViewById(id);
      if (linXie == null) {
        break missingId;
      }

      id = R.id.lin_yu;
      name = "linYu";
      LinearLayout linYu = rootView.findViewById(id);
      if (linYu == null) {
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

      id = R.id.rl_bean;
      name = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_day;
      name = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      name = "tvDestination";
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_month;
      name = "tvMonth";
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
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

      id = R.id.unload_time;
      name = "unloadTime";
      TextView unloadTime = rootView.findViewById(id);
      if (unloadTime == null) {
        break missingId;
      }

      id = R.id.yu_load_time;
      name = "yuLoadTime";
      TextView yuLoadTime = rootView.findViewById(id);
      if (yuLoadTime == null) {
        break missingId;
      }

      // All fifteen views were found by this point; the root cast still fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemWaybillDriver2Binding((LinearLayout) rootView, ivAddressArrow, linXie, linYu,
          linZhuang, loadTime, rlBean, tvDay, tvDestination, tvMonth, tvOrigin, tvRemarks,
          txtGoodsName, txtGoodsNum, unloadTime, yuLoadTime);
    }
    // Only a break reaches here; the message ends in the Java field name, such as "yuLoadTime",
    // and not the resource name yu_load_time.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

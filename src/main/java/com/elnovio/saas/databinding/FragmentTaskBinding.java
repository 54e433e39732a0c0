/*
 * Gives typed access to the FrameLayout root of fragment_task and to twenty-seven descendant
 * views: an AppBarLayout, two RecyclerViews, a SwipeRefreshLayout, and several TextViews,
 * ImageViews and layout containers. inflate creates the tree without attaching it, attaches it to
 * the parent only when asked, and passes the root to bind. bind checks each ID in field order and
 * builds the instance only when all of them are found, so a live instance never holds a null view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.appbar.AppBarLayout;

import support.background.extension.ExtendRelativeLayout;
import support.background.extension.ExtendTextView;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final TextView loadAddr;

  @NonNull
  public final TextView loadTime;

  @NonNull
  public final TextView productName;

  /**
   * Declared as LinearLayout, so the element with this ID must be a LinearLayout; the implicit
   * cast in bind enforces this.
   */
  @NonNull
  public final LinearLayout re1;

  @NonNull
  public final RelativeLayout re2;

  /**
   * Also a LinearLayout, unlike re2, which is a RelativeLayout; bind assigns each lookup to these
   * exact types.
   */
  @NonNull
  public final LinearLayout re3;

  @NonNull
  public final RelativeLayout reLeft;

  @NonNull
  public final RelativeLayout reRight;

  @NonNull
  public final ExtendRelativeLayout reWaybill;

  @NonNull
  public final ImageView read1;

  @NonNull
  public final ImageView read2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ExtendTextView tv1;

  @NonNull
  public final ExtendTextView tv2;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView unloadAddr;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type, so a swapped argument in the bind call would still compile; the order
   * there must match this list.
   */
  private FragmentTaskBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView city, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin3, @NonNull TextView loadAddr,
      @NonNull TextView loadTime, @NonNull TextView productName, @NonNull LinearLayout re1,
      @NonNull RelativeLayout re2, @NonNull LinearLayout re3, @NonNull RelativeLayout reLeft,
      @NonNull RelativeLayout reRight, @NonNull ExtendRelativeLayout reWaybill,
      @NonNull ImageView read1, @NonNull ImageView read2, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMsg, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView temperature, @NonNull TextView tv, @NonNull ExtendTextView tv1,
      @NonNull ExtendTextView tv2, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView unloadAddr) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.city = city;
    this.iv = iv;
    this.iv1 = iv1;
    this.lin1 = lin1;
    this.lin3 = lin3;
    this.loadAddr = loadAddr;
    this.loadTime = loadTime;
    this.productName = productName;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.reLeft = reLeft;
    this.reRight = reRight;
    this.reWaybill = reWaybill;
    this.read1 = read1;
    this.read2 = read2;
    this.rv = rv;
    this.rvMsg = rvMsg;
    this.srl = srl;
    this.temperature = temperature;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.unloadAddr = unloadAddr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast and passed in; the covariant return type spares
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching; if it were true, inflate would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    // Declared outside the labeled block so it stays in scope at the throw. The label may share
    // its name because Java keeps labels and variables in separate namespaces.
    String missingId;
    missingId: {
      id = R.id.appbar;
      missingId = "appbar";
      // findViewById searches rootView and all its descendants, so each view may sit at any depth;
      // if an ID repeats, only one of the matching views is bound.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.city;
      missingId = "city";
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.iv;
      missingId = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.lin1;
      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin3;
      missingId = "lin3";
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.load_addr;
      missingId = "loadAddr";
      TextView loadAddr = rootView.findViewById(id);
      if (loadAddr == null) {
        break missingId;
      }

      id = R.id.load_time;
      missingId = "loadTime";
      TextView loadTime = rootView.findViewById(id);
      if (loadTime == null) {
        break missingId;
      }

      id = R.id.product_name;
      missingId = "productName";
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // Assigning the generic findViewById result to a LinearLayout inserts a cast. If the element
      // with this ID is another View subclass, ClassCastException is thrown instead of the
      // missing-view exception.
      id = R.id.re1;
      missingId = "re1";
      LinearLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re2;
      missingId = "re2";
      RelativeLayout re2 = rootView.findViewById(id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re3;
      missingId = "re3";
      LinearLayout re3 = rootView.findViewById(id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.re_left;
      missingId = "reLeft";
      RelativeLayout reLeft = rootView.findViewById(id);
      if (reLeft == null) {
        break missingId;
      }

      id = R.id.re_right;
      missingId = "reRight";
      RelativeLayout reRight = rootView.findViewById(id);
      if (reRight == null) {
        break missingId;
      }

      id = R.id.re_waybill;
      missingId = "reWaybill";
      ExtendRelativeLayout reWaybill = rootView.findViewById(id);
      if (reWaybill == null) {
        break missingId;
      }

      id = R.id.read1;
      missingId = "read1";
      ImageView read1 = rootView.findViewById(id);
      if (read1 == null) {
        break missingId;
      }

      id = R.id.read2;
      missingId = "read2";
      ImageView read2 = rootView.findViewById(id);
      if (read2 == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      missingId = "rvMsg";
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.srl;
      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.temperature;
      missingId = "temperature";
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingId = "tv1";
      ExtendTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      missingId = "tv2";
      ExtendTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv8;
      missingId = "tv8";
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      missingId = "tv9";
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.unload_addr;
      missingId = "unloadAddr";
      TextView unloadAddr = rootView.findViewById(id);
      if (unloadAddr == null) {
        break missingId;
      }

      // All twenty-seven lookups have succeeded by this point; the FrameLayout cast is the only
      // check on the type of the root itself.
      return new FragmentTaskBinding((FrameLayout) rootView, appbar, city, iv, iv1, lin1, lin3,
          loadAddr, loadTime, productName, re1, re2, re3, reLeft, reRight, reWaybill, read1, read2,
          rv, rvMsg, srl, temperature, tv, tv1, tv2, tv8, tv9, unloadAddr);
    }
    // Reached only through a break, so missingId holds the name set just before the failing
    // lookup; for example, a layout lacking rv_msg yields a message ending in "rvMsg", after the
    // eighteen earlier views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

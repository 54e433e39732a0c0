/*
 * Gives typed access to the six ID-bearing views of the driver_waybill_main layout, among them a
 * SlidingTabLayout and a ViewPager, through final public fields. Both inflate overloads lead into
 * bind. bind finds each child by ID in a fixed order and builds the binding only if every lookup
 * succeeds, so no returned binding holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class DriverWaybillMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is distinct from rootView: bind finds it by the root_layout ID, while rootView is the
   * view passed to bind. The two are the same object only if the layout's top view carries that
   * ID, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tl1;

  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvReportAccident;

  @NonNull
  public final ViewPager vp;

  private DriverWaybillMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout rootLayout, @NonNull SlidingTabLayout tl1, @NonNull ImageView tvMore,
      @NonNull TextView tvReportAccident, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rootLayout = rootLayout;
    this.tl1 = tl1;
    this.tvMore = tvMore;
    this.tvReportAccident = tvReportAccident;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverWaybillMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverWaybillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root rather than the parent.
    // Attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_waybill_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverWaybillMainBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup runs only if the one before it succeeded. A missing view sets missingId to its
    // field name and jumps to the throw, so only the first absent view is reported, for example
    // tl1 when tl_1 is absent.
    missingId: {
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        missingId = "rootLayout";
        break missingId;
      }

      SlidingTabLayout tl1 = rootView.findViewById(R.id.tl_1);
      if (tl1 == null) {
        missingId = "tl1";
        break missingId;
      }

      ImageView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }

      TextView tvReportAccident = rootView.findViewById(R.id.tv_report_accident);
      if (tvReportAccident == null) {
        missingId = "tvReportAccident";
        break missingId;
      }

      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        missingId = "vp";
        break missingId;
      }

      return new DriverWaybillMainBinding((LinearLayout) rootView, ivHead, rootLayout, tl1, tvMore,
          tvReportAccident, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

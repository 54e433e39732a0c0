/*
 * Exposes the eleven child views of the activity_line_details_layout layout, whose root is a
 * FrameLayout. These include a MapView from com.baidu.mapapi.map, a NestedScrollView and a
 * RecyclerView, plus text views, an ImageView and an ExtendTextView. inflate creates the tree and
 * calls bind, which looks up each id in field order and builds the binding only when every lookup
 * returns a view. A missing view ends bind with NullPointerException naming the first absent
 * field, so a partly matched layout never yields a binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class ActivityLineDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView etc;

  @NonNull
  public final TextView gongli;

  @NonNull
  public final ExtendTextView iKnow;

  @NonNull
  public final TextView lineName;

  /**
   * The binding forwards no calls to this view; it only holds the reference found by bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nameTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView xianlu;

  /**
   * Private, so the only way to get an instance is bind, which ensures all eleven arguments are
   * non-null.
   */
  private ActivityLineDetailsLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView etc, @NonNull TextView gongli, @NonNull ExtendTextView iKnow,
      @NonNull TextView lineName, @NonNull MapView mapView, @NonNull TextView nameTime,
      @NonNull RecyclerView rv, @NonNull NestedScrollView scrollview, @NonNull TextView time,
      @NonNull TextView xianlu) {
    this.rootView = rootView;
    this.back = back;
    this.etc = etc;
    this.gongli = gongli;
    this.iKnow = iKnow;
    this.lineName = lineName;
    this.mapView = mapView;
    this.nameTime = nameTime;
    this.rv = rv;
    this.scrollview = scrollview;
    this.time = time;
    this.xianlu = xianlu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller attaches getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_line_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "etc";
      TextView etc = rootView.findViewById(R.id.etc);
      if (etc == null) {
        break missingId;
      }

      missingId = "gongli";
      TextView gongli = rootView.findViewById(R.id.gongli);
      if (gongli == null) {
        break missingId;
      }

      missingId = "iKnow";
      ExtendTextView iKnow = rootView.findViewById(R.id.i_know);
      if (iKnow == null) {
        break missingId;
      }

      missingId = "lineName";
      TextView lineName = rootView.findViewById(R.id.line_name);
      if (lineName == null) {
        break missingId;
      }

      missingId = "mapView";
      // If map_view is absent, the five earlier lookups have already succeeded and the message
      // ends with "mapView"; nameTime through xianlu are not searched.
      MapView mapView = rootView.findViewById(R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      missingId = "nameTime";
      TextView nameTime = rootView.findViewById(R.id.name_time);
      if (nameTime == null) {
        break missingId;
      }

      missingId = "rv";
      // Uses the same R.id.rv as the licence layout's list; findViewById searches only this root's
      // subtree, so the shared id does not pick up the other layout's view.
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "scrollview";
      NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "xianlu";
      TextView xianlu = rootView.findViewById(R.id.xianlu);
      if (xianlu == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all child lookups; a different root type throws
      // ClassCastException here.
      return new ActivityLineDetailsLayoutBinding((FrameLayout) rootView, back, etc, gongli, iKnow,
          lineName, mapView, nameTime, rv, scrollview, time, xianlu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

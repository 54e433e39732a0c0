/*
 * Binds the sign-in location map screen. inflate builds activity_sign_location_map, and bind
 * resolves ten views by id: the map view, the current-location image, the sign container, a nested
 * RelativeLayout, a list, a title container and four text views. All ten are required. bind checks
 * them in the order the constructor takes them and throws at the first absent one. The binding
 * keeps rootView apart from rootLayout, which is found by id inside the tree.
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
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivitySignLocationMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView ivLocationNow;

  @NonNull
  public final ExtendLinearLayout linSign;

  /**
   * Found by the root_layout id under rootView, so it is a separate view from the one getRoot()
   * returns, unless the top-level view itself carries that id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView signAddr;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSign;

  private ActivitySignLocationMapBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull ImageView ivLocationNow,
      @NonNull ExtendLinearLayout linSign, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull TextView signAddr, @NonNull TextView signTime,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.ivLocationNow = ivLocationNow;
    this.linSign = linSign;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.signAddr = signAddr;
    this.signTime = signTime;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing here calls methods on the map view beyond finding it; the caller drives it after
    // binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignLocationMapBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      id = R.id.bmapView;
      missingId = "bmapView";
      // The view at bmapView must be this MapView type or a subclass; any other class fails the
      // assignment with a ClassCastException.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.iv_location_now;
      missingId = "ivLocationNow";
      ImageView ivLocationNow = rootView.findViewById(id);
      if (ivLocationNow == null) {
        break missingId;
      }

      id = R.id.lin_sign;
      missingId = "linSign";
      // ExtendLinearLayout is looked up like any other view; the view at lin_sign must be of that
      // type.
      ExtendLinearLayout linSign = rootView.findViewById(id);
      if (linSign == null) {
        break missingId;
      }

      id = R.id.root_layout;
      missingId = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sign_addr;
      missingId = "signAddr";
      TextView signAddr = rootView.findViewById(id);
      if (signAddr == null) {
        break missingId;
      }

      id = R.id.sign_time;
      missingId = "signTime";
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // signAddr and signTime, would still compile but bind the wrong views.
      return new ActivitySignLocationMapBinding((RelativeLayout) rootView, bmapView, ivLocationNow,
          linSign, rootLayout, rv, signAddr, signTime, titleContainer, tv1, tvSign);
    }
    // If the map view is absent no later lookup runs, and the message names "bmapView" even when
    // other views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

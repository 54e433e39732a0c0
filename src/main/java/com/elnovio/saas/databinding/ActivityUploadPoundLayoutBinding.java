/*
 * Holds typed references to the views of activity_upload_pound_layout, whose root is a
 * RelativeLayout, including a MapView, an XEditText, a RecyclerView and several TextViews. inflate
 * creates the hierarchy, and bind walks eleven ids in field order, returning a binding only when
 * every lookup succeeds. The first id that finds nothing stops the walk and is reported in a
 * NullPointerException, so no instance is ever created with a null field.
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
import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityUploadPoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final XEditText etPoundSize;

  @NonNull
  public final ImageView ivLocationNow;

  @NonNull
  public final ExtendLinearLayout linSign;

  /**
   * rootLayout is found by id like the other views and is a separate field from rootView. Because
   * findViewById also checks the view it is called on, the two refer to the same object when the
   * root itself carries root_layout.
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

  private ActivityUploadPoundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull XEditText etPoundSize, @NonNull ImageView ivLocationNow,
      @NonNull ExtendLinearLayout linSign, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull TextView signAddr, @NonNull TextView signTime,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.etPoundSize = etPoundSize;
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
  public static ActivityUploadPoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With a parent it receives that parent's layout params, and
    // the branch below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_upload_pound_layout, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPoundLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and is named in the exception.
    int id;
    String idName;
    missingId: {
      id = R.id.bmapView;
      idName = "bmapView";
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.et_pound_size;
      idName = "etPoundSize";
      // The assignment casts to XEditText, so any view under et_pound_size that is not an
      // XEditText throws ClassCastException here rather than breaking out.
      XEditText etPoundSize = rootView.findViewById(id);
      if (etPoundSize == null) {
        break missingId;
      }

      id = R.id.iv_location_now;
      idName = "ivLocationNow";
      ImageView ivLocationNow = rootView.findViewById(id);
      if (ivLocationNow == null) {
        break missingId;
      }

      id = R.id.lin_sign;
      idName = "linSign";
      ExtendLinearLayout linSign = rootView.findViewById(id);
      if (linSign == null) {
        break missingId;
      }

      // Example: if rootLayout is absent but every later view exists, idName is "rootLayout", and
      // rv through tvSign are never searched.
      id = R.id.root_layout;
      idName = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      idName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sign_addr;
      idName = "signAddr";
      TextView signAddr = rootView.findViewById(id);
      if (signAddr == null) {
        break missingId;
      }

      id = R.id.sign_time;
      idName = "signTime";
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv1;
      idName = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      idName = "tvSign";
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Reaching this line means all eleven views were found. The cast still requires the root to
      // be a RelativeLayout.
      return new ActivityUploadPoundLayoutBinding((RelativeLayout) rootView, bmapView, etPoundSize,
          ivLocationNow, linSign, rootLayout, rv, signAddr, signTime, titleContainer, tv1, tvSign);
    }
    // The exception type is NullPointerException even though the cause is an absent view id, so
    // callers handling layout problems must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}

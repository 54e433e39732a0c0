/*
 * Binds the activity_out_car_layout layout, whose root must be a RelativeLayout, to typed fields
 * for a map view, an XEditText, an ExtendLinearLayout, a RecyclerView, several text views and an
 * image view. inflate creates the tree and passes its top view to bind. bind looks up each child
 * by id in order and either returns a fully filled binding or throws, naming the first view it
 * could not find.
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

public final class ActivityOutCarLayoutBinding implements ViewBinding {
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
   * Looked up by id separately from rootView. findViewById also checks the view it is called on,
   * so if the root itself carries this id, both fields refer to the same view.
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
  public final TextView tv2;

  @NonNull
  public final TextView tvSign;

  private ActivityOutCarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull XEditText etPoundSize, @NonNull ImageView ivLocationNow,
      @NonNull ExtendLinearLayout linSign, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull TextView signAddr, @NonNull TextView signTime,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvSign) {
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
    this.tv2 = tv2;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller decides where getRoot() is
   * placed.
   */
  @NonNull
  public static ActivityOutCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a non-null parent only shapes the root's layout
    // parameters, and attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.activity_out_car_layout, parent, false);
    // attachToParent set to true with a null parent would throw at addView, so the two arguments
    // must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutCarLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup for the error message.
    String missingId;
    // Each lookup records its field name first and breaks out on null; the constructor call at the
    // end runs only when all twelve children are found. For example, a layout lacking sign_time
    // yields the message "Missing required view with ID: signTime".
    missingId: {
      missingId = "bmapView";
      MapView bmapView = rootView.findViewById(R.id.bmapView);
      if (bmapView == null) {
        break missingId;
      }

      missingId = "etPoundSize";
      // The assignment casts the found view to XEditText, so a view with this id of a different
      // class throws ClassCastException before the null check.
      XEditText etPoundSize = rootView.findViewById(R.id.et_pound_size);
      if (etPoundSize == null) {
        break missingId;
      }

      missingId = "ivLocationNow";
      ImageView ivLocationNow = rootView.findViewById(R.id.iv_location_now);
      if (ivLocationNow == null) {
        break missingId;
      }

      missingId = "linSign";
      ExtendLinearLayout linSign = rootView.findViewById(R.id.lin_sign);
      if (linSign == null) {
        break missingId;
      }

      missingId = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "signAddr";
      TextView signAddr = rootView.findViewById(R.id.sign_addr);
      if (signAddr == null) {
        break missingId;
      }

      missingId = "signTime";
      TextView signTime = rootView.findViewById(R.id.sign_time);
      if (signTime == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(R.id.tv_sign);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise bind fails here even though
      // every child was found.
      return new ActivityOutCarLayoutBinding((RelativeLayout) rootView, bmapView, etPoundSize,
          ivLocationNow, linSign, rootLayout, rv, signAddr, signTime, titleContainer, tv1, tv2,
          tvSign);
    }
    // missingId here always holds the field name set just before the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

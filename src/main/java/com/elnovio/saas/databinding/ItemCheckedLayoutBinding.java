/*
 * Holds the views of the item_checked_layout layout: a RoundedImageView, a RelativeLayout, an
 * ExtendLinearLayout and four text views. inflate builds the tree and delegates to bind. bind
 * looks up each child by ID in declaration order and creates the holder only once every lookup is
 * non-null. A missing view ends binding with a NullPointerException naming that field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemCheckedLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout reRemark;

  @NonNull
  public final TextView remark;

  /**
   * Typed as ExtendLinearLayout here, while the two history bindings type the same rl_bean ID as
   * ExtendRelativeLayout.
   */
  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStatus;

  private ItemCheckedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout reRemark,
      @NonNull TextView remark, @NonNull ExtendLinearLayout rlBean, @NonNull TextView title,
      @NonNull TextView tv1, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.reRemark = reRemark;
    this.remark = remark;
    this.rlBean = rlBean;
    this.title = title;
    this.tv1 = tv1;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens below, only when asked. That branch requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_checked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // Seven lookups from image to tv_status. If only tv_status is absent, the six earlier views
      // are resolved before the block exits with tvStatus.
      id = R.id.image;
      missingName = "image";
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.re_remark;
      missingName = "reRemark";
      RelativeLayout reRemark = rootView.findViewById(id);
      if (reRemark == null) {
        break missingId;
      }

      id = R.id.remark;
      missingName = "remark";
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingName = "rlBean";
      ExtendLinearLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The field name tv1 is used as it stands, both for the ID and for the error message.
      id = R.id.tv1;
      missingName = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingName = "tvStatus";
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root itself must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemCheckedLayoutBinding((LinearLayout) rootView, image, reRemark, remark, rlBean,
          title, tv1, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

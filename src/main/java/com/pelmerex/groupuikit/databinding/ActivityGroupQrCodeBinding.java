/*
 * Binds the group QR code screen's layout to typed fields. inflate turns activity_group_qr_code
 * into a view tree and hands the root to bind. bind finds six views by ID (a HeadView2, two
 * ImageViews, a MyImageView, an inner LinearLayout and the group-name TextView) and stores them
 * with the LinearLayout root. Lookups run in field order and stop at the first absent ID, which
 * bind reports in a NullPointerException.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.MyImageView;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivGroupQrCodeBack;

  /**
   * Typed as MyImageView, so the view under iv_qrcode must be that class or a subclass; any other
   * class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final MyImageView ivQrcode;

  /**
   * A LinearLayout found inside the tree; it is a different object from getRoot() unless the root
   * itself carries ll_group_qrcode, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout llGroupQrcode;

  @NonNull
  public final TextView tvGroupName;

  private ActivityGroupQrCodeBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView imgRight, @NonNull ImageView ivGroupQrCodeBack,
      @NonNull MyImageView ivQrcode, @NonNull LinearLayout llGroupQrcode,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.headView = headView;
    this.imgRight = imgRight;
    this.ivGroupQrCodeBack = ivGroupQrCodeBack;
    this.ivQrcode = ivQrcode;
    this.llGroupQrcode = llGroupQrcode;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that it
    // follows attachToParent.
    View root = inflater.inflate(R.layout.activity_group_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      // The head_view ID also appears in the remark screen's binding; this does not interfere,
      // because findViewById searches only the tree under rootView.
      id = R.id.head_view;
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        missingId = "headView";
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        missingId = "imgRight";
        break missingId;
      }

      id = R.id.iv_group_qr_code_back;
      ImageView ivGroupQrCodeBack = rootView.findViewById(id);
      if (ivGroupQrCodeBack == null) {
        missingId = "ivGroupQrCodeBack";
        break missingId;
      }

      id = R.id.iv_qrcode;
      MyImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        missingId = "ivQrcode";
        break missingId;
      }

      id = R.id.ll_group_qrcode;
      LinearLayout llGroupQrcode = rootView.findViewById(id);
      if (llGroupQrcode == null) {
        missingId = "llGroupQrcode";
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        missingId = "tvGroupName";
        break missingId;
      }

      return new ActivityGroupQrCodeBinding((LinearLayout) rootView, headView, imgRight,
          ivGroupQrCodeBack, ivQrcode, llGroupQrcode, tvGroupName);
    }
    // With no iv_qrcode in the layout, the three earlier lookups pass and this throws "Missing
    // required view with ID: ivQrcode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

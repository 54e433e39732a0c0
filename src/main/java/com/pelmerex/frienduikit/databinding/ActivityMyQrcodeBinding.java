/*
 * Binds the QR code screen's layout to typed references for six views: a HeadView2, a back and a
 * gender image, a MyImageView, and two text views. inflate builds the tree from
 * R.layout.activity_my_qrcode and hands it to bind. bind finds each view by ID and builds the
 * binding only when all six exist, so every field is non-null for as long as the binding lives.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class ActivityMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final HeadView2 headView;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 性别
   */
  @NonNull
  public final ImageView ivGender;

  /**
   * 二维码图片
   */
  @NonNull
  public final MyImageView ivQrcode;

  /**
   * 地址
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * 昵称
   */
  @NonNull
  public final TextView tvNick;

  /**
   * Private and reached only through bind, after each argument has passed its null check.
   */
  private ActivityMyQrcodeBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ivBack, @NonNull ImageView ivGender, @NonNull MyImageView ivQrcode,
      @NonNull TextView tvAddress, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivQrcode = ivQrcode;
    this.tvAddress = tvAddress;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // Each field name is recorded before its lookup, so a break here leaves missingId naming the
    // view that was not found.
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivGender";
      ImageView ivGender = rootView.findViewById(R.id.iv_gender);
      if (ivGender == null) {
        break missingId;
      }

      missingId = "ivQrcode";
      // Typed as MyImageView; a view of another class under R.id.iv_qrcode would throw
      // ClassCastException at this assignment instead of failing the null check.
      MyImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ActivityMyQrcodeBinding((LinearLayout) rootView, headView, ivBack, ivGender,
          ivQrcode, tvAddress, tvNick);
    }
    // For instance, a layout missing R.id.tv_address fails with "Missing required view with ID:
    // tvAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scanner layout, a RelativeLayout root, to typed fields for the close and
 * flash icons, a weak-light group with its tip text, a ScannerView and a text view. The inflate
 * overloads inflate the layout detached, attach it to the parent when asked, and pass the root to
 * bind. bind looks up the six views in field order and throws naming the first absent one. A
 * returned binding therefore always has every field set.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.zxing.ScannerView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlashLamp;

  @NonNull
  public final LinearLayout llWeakLight;

  /**
   * The ScannerView comes from com.zxing and is found by the sv_scan id like the platform views.
   */
  @NonNull
  public final ScannerView svScan;

  @NonNull
  public final TextView tvMyQr;

  @NonNull
  public final TextView tvWeakLightTips;

  private ActivityScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlashLamp, @NonNull LinearLayout llWeakLight,
      @NonNull ScannerView svScan, @NonNull TextView tvMyQr, @NonNull TextView tvWeakLightTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlashLamp = ivFlashLamp;
    this.llWeakLight = llWeakLight;
    this.svScan = svScan;
    this.tvMyQr = tvMyQr;
    this.tvWeakLightTips = tvWeakLightTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned view is always the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Example: if ll_weak_light is absent, missingId is "llWeakLight", the last three lookups are
    // skipped, and the exception reads "Missing required view with ID: llWeakLight".
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      ImageView ivFlashLamp = rootView.findViewById(R.id.iv_flash_lamp);
      if (ivFlashLamp == null) {
        missingId = "ivFlashLamp";
        break missingId;
      }

      LinearLayout llWeakLight = rootView.findViewById(R.id.ll_weak_light);
      if (llWeakLight == null) {
        missingId = "llWeakLight";
        break missingId;
      }

      ScannerView svScan = rootView.findViewById(R.id.sv_scan);
      if (svScan == null) {
        missingId = "svScan";
        break missingId;
      }

      TextView tvMyQr = rootView.findViewById(R.id.tv_my_qr);
      if (tvMyQr == null) {
        missingId = "tvMyQr";
        break missingId;
      }

      TextView tvWeakLightTips = rootView.findViewById(R.id.tv_weak_light_tips);
      if (tvWeakLightTips == null) {
        missingId = "tvWeakLightTips";
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityScannerBinding((RelativeLayout) rootView, ivClose, ivFlashLamp,
          llWeakLight, svScan, tvMyQr, tvWeakLightTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

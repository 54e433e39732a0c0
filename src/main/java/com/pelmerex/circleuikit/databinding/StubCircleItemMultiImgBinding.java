/*
 * Binds the stub_circle_item_multi_img layout, whose root is a LinearLayout holding one
 * CircleMultiImageViewLayout, to typed fields. Both inflate overloads end in bind, which looks the
 * child up by ID and throws a NullPointerException naming the missing field rather than return a
 * half-filled binding.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.widgets.CircleMultiImageViewLayout;

/**
 * 多图片控件
 */
public final class StubCircleItemMultiImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleMultiImageViewLayout miv;

  private StubCircleItemMultiImgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleMultiImageViewLayout miv) {
    this.rootView = rootView;
    this.miv = miv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCircleItemMultiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCircleItemMultiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so inflate returns the new view
    // rather than the parent; the parent only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.stub_circle_item_multi_img, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCircleItemMultiImgBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: a failed lookup breaks out to the throw with missingId already naming the
    // field being looked up.
    missingView: {
      missingId = "miv";
      CircleMultiImageViewLayout miv = rootView.findViewById(R.id.miv);
      if (miv == null) {
        break missingView;
      }

      // The layout's root must be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new StubCircleItemMultiImgBinding((LinearLayout) rootView, miv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

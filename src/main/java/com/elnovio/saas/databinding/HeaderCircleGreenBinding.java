/*
 * Inflates or wraps the header_circle_green layout and keeps typed references to its head view and
 * nickname text, so callers do not look them up again. Both inflate overloads lead into bind,
 * which checks each required child before it builds the immutable holder.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class HeaderCircleGreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeadView2 ivHead;

  @NonNull
  public final TextView tvNick;

  private HeaderCircleGreenBinding(@NonNull FrameLayout rootView, @NonNull HeadView2 ivHead,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCircleGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCircleGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the view is added to
    // the parent only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.header_circle_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCircleGreenBinding bind(@NonNull View rootView) {
    String id;
    // The labeled block lets each failed lookup jump straight to the throw while recording which
    // field was missing; reaching the constructor means both views were found.
    missingId: {
      HeadView2 ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        id = "ivHead";
        break missingId;
      }

      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        id = "tvNick";
        break missingId;
      }

      return new HeaderCircleGreenBinding((FrameLayout) rootView, ivHead, tvNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

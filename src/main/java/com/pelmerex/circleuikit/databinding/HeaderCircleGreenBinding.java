/*
 * Binds the header_circle_green layout, a FrameLayout root with a HeadView2 and a TextView.
 * inflate builds the tree and passes it to bind. bind resolves iv_head, then tv_nick, and either
 * returns the holder or throws, naming the missing view.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;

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
    // Inflates with attachToRoot false and attaches only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_circle_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCircleGreenBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // Each break carries missingId to the throw; with both views absent, iv_head is checked first,
    // so the message names ivHead.
    missingId: {
      id = R.id.iv_head;
      missingId = "ivHead";
      // The assignment casts to HeadView2, so a view with this id of any other class throws
      // ClassCastException.
      HeadView2 ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new HeaderCircleGreenBinding((FrameLayout) rootView, ivHead, tvNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
